/*
 * Zero-argument function object whose invoke creates the HomeService Retrofit service from
 * ApiClient's shared Retrofit. ServiceLocator calls its single static instance once while
 * initializing.
 */
package app.net;

import app.task.HomeService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HomeApiInitializer extends Lambda implements Function0 {
    public static final HomeApiInitializer instance;

    @Override
    public Object invoke() {
        Object service = ApiClient.instance.getRetrofit().create(HomeService.class);
        return (HomeService) service;
    }

    public HomeApiInitializer() {
        super(0);
    }

    static {
        HomeApiInitializer homeApiInitializer = new HomeApiInitializer();
        instance = homeApiInitializer;
    }
}
