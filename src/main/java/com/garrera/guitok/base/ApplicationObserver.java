package com.garrera.guitok.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import appstate.LifecycleHooks;
import appstate.SignInCoroutine;
import appstate.SignOutCoroutine;

import coroutines.AppScope;

import dispatchers.MainDispatcherHolder;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import runtime.CoroutineLauncher;

/**
 * Singleton observer. On foreground it launches a sign-in coroutine and on background a sign-out
 * coroutine. It launches each before any registered hook is called.
 */
public final class ApplicationObserver implements LifecycleObserver {
    public static final ApplicationObserver INSTANCE = new ApplicationObserver();

    /**
     * Shared plain ArrayList iterated on every start and stop event. A hook must not add or remove
     * entries during its callback, or iteration throws ConcurrentModificationException.
     */
    public static final List<LifecycleHooks> observers = new ArrayList<>();

    private ApplicationObserver() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Logger.tag("ApplicationObserver").log(4, null, "应用前台");
        CoroutineLauncher.launch(AppScope.INSTANCE, MainDispatcherHolder.dispatcher, null, new SignInCoroutine(null), 2, null);
        if (observers.isEmpty()) {
            return;
        }
        for (LifecycleHooks listener : observers) {
            listener.onRelease();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        Logger.tag("ApplicationObserver").log(4, null, "应用后台");
        CoroutineLauncher.launch(AppScope.INSTANCE, MainDispatcherHolder.dispatcher, null, new SignOutCoroutine(null), 2, null);
        if (observers.isEmpty()) {
            return;
        }
        for (LifecycleHooks listener : observers) {
            listener.onPrepare();
        }
    }

}
