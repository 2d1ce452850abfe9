/*
 * When invoked, builds the SheetApi Retrofit service from ApiClient's shared Retrofit; the static
 * block creates the one shared instance.
 */
package app.net;

import app.belrazo.async.SheetApi;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Passed to Lazies.lazy to build ServiceLocator.belraZoApi from ApiClient's Retrofit instance.
 */
public final class BelraZoApiInitializer extends Lambda implements Function0 {
    public static final BelraZoApiInitializer instance;

    @Override
    public Object invoke() {
        Object service = ApiClient.instance.getRetrofit().create(SheetApi.class);
        return (SheetApi) service;
    }

    public BelraZoApiInitializer() {
        // Arity 0 tells Kotlin's Lambda that invoke takes no arguments.
        super(0);
    }

    static {
        BelraZoApiInitializer belraZoApiInitializer = new BelraZoApiInitializer();
        instance = belraZoApiInitializer;
    }
}
