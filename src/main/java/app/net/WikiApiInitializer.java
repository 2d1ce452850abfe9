/*
 * Zero-argument function object whose invoke builds the WikiApi Retrofit service from ApiClient's
 * shared Retrofit; ServiceLocator invokes it once for wikiApi.
 */
package app.net;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import wiki.WikiApi;

public final class WikiApiInitializer extends Lambda implements Function0 {
    public static final WikiApiInitializer instance;

    @Override
    public Object invoke() {
        Object service = ApiClient.instance.getRetrofit().create(WikiApi.class);
        return (WikiApi) service;
    }

    public WikiApiInitializer() {
        super(0);
    }

    static {
        WikiApiInitializer wikiApiInitializer = new WikiApiInitializer();
        instance = wikiApiInitializer;
    }
}
