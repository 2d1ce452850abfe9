package app.preview;

import android.app.Activity;

import com.garrera.guitok.fun.SimpleWebViewActivity;

/** Opens the membership agreement page from the agreement link on the VIP screen. */
public final class ProtocolHandler implements Runnable {
    public final Activity activity;

    public ProtocolHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SimpleWebViewActivity.start(activity, "会员协议", "https://www.vendor.example/app/vip_protocol");
    }
}
