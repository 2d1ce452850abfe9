/*
 * Lifecycle observer whose only handler is bound to ON_DESTROY, so it runs when the observed
 * lifecycle owner is destroyed.
 */
package com.garrera.guitok.helper.keyboardevent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class KeyboardVisibilityEvent$setEventListener$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        throw null;
    }
}
