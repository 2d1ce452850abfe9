/*
 * Runnable picked by an integer kind and handed to runOnUiThread, so its toast work happens on the
 * UI thread. Kind 0 shows a short failure toast through the single Toast kept in ToastHolder. That
 * Toast is created from the application instance on first use and reused afterwards, so new text
 * replaces the old. Any other kind does nothing.
 */
package app.base;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garrera.guitok.base.MyApp;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.media.ToastHolder;

public final class ToastRunnable implements Runnable {
    public static final ToastRunnable SHOW_FAILURE = new ToastRunnable(0);
    public static final ToastRunnable NOOP = new ToastRunnable(1);

    // region "field"
    public final int kind;

    public ToastRunnable(int kind) {
        this.kind = kind;
    }
    // endregion

    // region "util"

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    String msg = "下载失败";
                    // The message is a non-empty constant, so this check always passes for kind 0.
                    if (!TextUtils.isEmpty(msg)) {
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(MyApp.InstanceAccessor.getInstance(), "", Toast.LENGTH_SHORT);
                        }
                        Toast t = ToastHolder.toast;
                        Intrinsics.checkNotNull(t);
                        t.setDuration(Toast.LENGTH_SHORT);
                        t.setText(msg);
                        t.show();
                    }
                } catch (Exception e) {
                    // Any Exception from building or showing the toast is logged here instead of
                    // escaping run.
                    Log.e("ToastUtils", "error", e);
                }
                return;
            }
            default: {
                Unit instance = Unit.INSTANCE;
                return;
            }
        }
    }
    // endregion
}
