package support;

import android.app.Activity;
import android.content.Intent;

import com.garrera.guitok.fun.MainActivity;

/**
 * Posted by the splash screen once analytics is set up: opens the main screen and closes the
 * splash.
 */
public final class SplashTask implements Runnable {
    private final Activity activity;

    public SplashTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
