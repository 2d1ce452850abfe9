package com.garrera.guitok;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;

/**
 * Robolectric's ValueAnimator shadow with a working getFrameDelay(), by which the viewer's
 * auto-scroll paces its steps. The real method reaches Choreographer.getFrameDelay(), which
 * Robolectric 4.18.1 binds to ShadowChoreographer.getFrameDelay() returning a Duration, so the call
 * fails; this answers Robolectric's own frame delay in milliseconds. robolectric.properties
 * registers it for the tests and the start.
 */
@Implements(ValueAnimator.class)
public class ShadowFrameDelayValueAnimator extends ShadowValueAnimator {

    @Implementation
    protected static long getFrameDelay() {
        return ShadowChoreographer.getFrameDelay().toMillis();
    }
}
