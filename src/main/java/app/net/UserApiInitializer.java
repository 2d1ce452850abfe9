/*
 * Zero-argument function object that creates the login ApiService from ApiClient's shared
 * Retrofit; ServiceLocator invokes its static instance once to fill userApi.
 */
package app.net;

import app.login.ApiService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UserApiInitializer extends Lambda implements Function0 {
    public static final UserApiInitializer instance;

    @Override
    public Object invoke() {
        Object service = ApiClient.instance.getRetrofit().create(ApiService.class);
        return (ApiService) service;
    }

    public UserApiInitializer() {
        super(0);
    }

    static {
        UserApiInitializer userApiInitializer = new UserApiInitializer();
        instance = userApiInitializer;
    }
}
