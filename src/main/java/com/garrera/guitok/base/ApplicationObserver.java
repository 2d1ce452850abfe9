/*
 * Singleton lifecycle observer that reacts to the app moving to the foreground and the background.
 * On start it logs, launches a sign-in coroutine on the main dispatcher in the global scope, then
 * calls onRelease on every registered hook. On stop it does the same with sign-out and onPrepare.
 * The hooks live in a shared static list that callers add to directly.
 */
package com.garrera.guitok.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.LifecycleHooks;
import app.base.SignInCoroutineKt;
import app.base.SignOutCoroutineKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import timber.log.Timber;

public final class ApplicationObserver implements LifecycleObserver {
    public static final ApplicationObserver INSTANCE = new ApplicationObserver();

    /**
     * Plain unsynchronized list that is iterated during each event, so adding or removing a hook
     * from inside a callback makes the loop throw ConcurrentModificationException.
     */
    public static final List<LifecycleHooks> observers = new ArrayList<>();

    private ApplicationObserver() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Timber.tag("ApplicationObserver").i("应用前台");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> SignInCoroutineKt.signInToServer(c));
        if (observers.isEmpty()) {
            return;
        }
        for (LifecycleHooks listener : observers) {
            listener.onRelease();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        Timber.tag("ApplicationObserver").i("应用后台");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> SignOutCoroutineKt.signOutToServer(c));
        if (observers.isEmpty()) {
            return;
        }
        for (LifecycleHooks listener : observers) {
            listener.onPrepare();
        }
    }

}
