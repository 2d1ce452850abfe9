package com.garrera.guitok.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.garrera.guitok.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.BackendStandIn;

/**
 * The start command of the README: the stand-in server, then the app as Android starts it (MyApp,
 * then the launcher SplashActivity) under Robolectric, through the privacy dialog to MainActivity's
 * home tab. Prints the screen's texts, writes a screenshot and ends with "N passed, N failed".
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    public static void main(String[] args) {
        // Robolectric draws real pixels only with its native graphics, which it ships for x86_64.
        boolean pixels = System.getProperty("os.arch").matches("amd64|x86_64") || System.getProperty("os.name").startsWith("Mac");
        if (pixels) System.setProperty("robolectric.graphicsMode", "NATIVE");
        Result result = JUnitCore.runClasses(StartProgram.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.out.println((result.getRunCount() - result.getFailureCount()) + " passed, " + result.getFailureCount() + " failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = startToHome();
        // covers and avatars arrive from the media host on Glide's threads
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("Screen (MainActivity, home tab):");
        printTexts(screen, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("screenshot", "target/start-screenshot.png")).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        } else {
            System.out.println("Screenshot: needs Robolectric's native graphics (x86_64 or Mac)");
        }
    }

    /** Starts the program as Android does and returns MainActivity once its home tab shows the server's data. */
    static MainActivity startToHome() throws Exception {
        BackendStandIn.start();
        // Robolectric's media player plays what it is told about: every clip the app opens lasts 3 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue("privacy dialog on the first start", privacy != null && privacy.isShowing());
        privacy.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView ranks = main.findViewById(R.id.rankRecycler);
        for (int i = 0; i < 100 && (ranks.getAdapter() == null || ranks.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("ranks from the server on the home tab", ranks.getAdapter() != null && ranks.getAdapter().getItemCount() > 0);
        return main;
    }

    static void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
