/*
 * Opens one of the login screen's two policy pages in SimpleWebViewActivity, passing the page name
 * and address as the "title" and "url" extras. Type 0 opens the user agreement, and any other
 * value opens the privacy policy.
 */
package app.login;

import android.content.Intent;

import com.garrera.guitok.fun.SimpleWebViewActivity;
import com.garrera.guitok.fun.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyOpenListener implements Runnable {

    public final int type;
    public final LoginActivity activity;

    @Override
    public final void run() {
        switch (type){
            case 0:
                LoginActivity loginActivity = activity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Started from the login activity's own context, so the page opens on top of the
                // login screen.
                Intent intent = new Intent(loginActivity, SimpleWebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://www.appvendor.example/app/protocol");
                loginActivity.startActivity(intent);
                break;
            default:
                LoginActivity loginActivity2 = activity;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                Intent intent2 = new Intent(loginActivity2, SimpleWebViewActivity.class);
                intent2.putExtra("title", "隐私协议");
                intent2.putExtra("url", "https://www.appvendor.example/app/privacy");
                loginActivity2.startActivity(intent2);
                break;
        }
    }

    public PolicyOpenListener(LoginActivity activity, int type) {
        this.type=type;
        this.activity=activity;
    }
}
