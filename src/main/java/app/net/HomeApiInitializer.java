package app.net;

import app.task.GuitokService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Called by ServiceLocator to build ServiceLocator.homeApi from ApiClient's Retrofit instance.
 */
public final class HomeApiInitializer extends Lambda implements Function0 {
    public static final HomeApiInitializer instance;

    @Override
    public Object invoke() {
        Object service = ApiClient.instance.getRetrofit().create(GuitokService.class);
        return (GuitokService) service;
    }

    public HomeApiInitializer() {
        super(0);
    }

    static {
        HomeApiInitializer homeApiInitializer = new HomeApiInitializer();
        instance = homeApiInitializer;
    }
}
