package com.garrera.guitok.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.base.LifecycleHooks;
import app.media.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ApplicationObserverTest {
    private final List<String> hookCalls = new ArrayList<>();
    private final LifecycleHooks hook = new LifecycleHooks() {
        @Override public void onPrepare() { hookCalls.add("pause"); }
        @Override public void onRelease() { hookCalls.add("resume"); }
    };

    @Before
    public void server() throws Exception {
        BackendStandIn.start();
        // observers is static and shared, so the hook is removed again after each test.
        ApplicationObserver.observers.add(hook);
    }

    @After
    public void removeHook() {
        ApplicationObserver.observers.remove(hook);
    }

    @Test
    public void foregroundSignsInAndBackgroundSignsOutWithTheTimeBetween() throws Exception {
        int signIns = BackendStandIn.bodiesOf("signIn").size();
        int signOuts = BackendStandIn.bodiesOf("signOut").size();
        ApplicationObserver.INSTANCE.onStart();
        awaitCalls("signIn", signIns);
        // Waits, up to about 5 s, for the sign-in to store key_sign_time, the start from which the
        // sign-out duration is measured.
        for (int i = 0; i < 250 && Preferences.get("key_sign_time", 0L) == 0L; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // More than a second passes before the stop, so the duration sent must reach at least 1.
        Thread.sleep(1100);
        ApplicationObserver.INSTANCE.onStop();
        awaitCalls("signOut", signOuts);
        assertEquals("Android", BackendStandIn.bodiesOf("signIn").get(signIns).get("osName").getAsString());
        assertTrue(BackendStandIn.bodiesOf("signOut").get(signOuts).get("duration").getAsInt() >= 1);
        // onStart is expected to reach only onRelease and onStop only onPrepare, giving exactly
        // this order.
        assertEquals(List.of("resume", "pause"), hookCalls);
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for at most 250 rounds, until the call has
     * more bodies than before.
     */
    private static void awaitCalls(String name, int before) throws InterruptedException {
        for (int i = 0; i < 250 && BackendStandIn.bodiesOf(name).size() <= before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(name + " reached the server", BackendStandIn.bodiesOf(name).size() > before);
    }
}
