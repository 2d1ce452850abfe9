/*
 * Handles the two login buttons, chosen by type: 0 sends a WeChat authorization request through
 * the activity's IWXAPI, and any other value opens OneKeyLoginActivity. Either action runs only
 * while the agreement check view is selected; otherwise a short toast asks the user to agree
 * first. Every toast reuses the one Toast kept in ToastHolder, which is created on first use with
 * the application context and has its text replaced each time.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.login.LoginActivity;
import com.garrera.guitok.fun.login.OneKeyLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.internal.Intrinsics;
import app.media.ToastHolder;
import app.ui.binding.ActivityLoginBinding;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0 selects WeChat login; every other value selects one-key login.
     */
    public final int type;
    public final ActivityLoginBinding binding;
    public final LoginActivity activity;
    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                // Kotlin null checks on the captured binding and activity; a null throws before
                // any UI work.
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                /// 判断是否勾选了协议
                if (binding.agreementCheck.isSelected()){
                    IWXAPI api = activity.api;
                    // api is a lateinit property: reading it unset throws
                    // UninitializedPropertyAccessException, so the throw after it is never
                    // reached.
                    if (api == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("api");
                        throw null;
                    }
                    // Without the WeChat client the request can't be sent, so only a toast is
                    // shown and the click ends here.
                    if (!api.isWXAppInstalled()) {
                        try {
                            if (!TextUtils.isEmpty("您还未安装微信客户端")) {
                                if (ToastHolder.toast == null) {
                                    // Created once and kept; setDuration(0) is Toast.LENGTH_SHORT.
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                toast.setDuration(0);
                                toast.setText("您还未安装微信客户端");
                                toast.show();
                            }
                        } catch (Exception e) {
                            // A failure while showing the toast is logged and swallowed rather
                            // than thrown from the click.
                            Log.e("ToastUtils", "error", e);
                        }
                        return;
                    }

                    /// 向tencent发起微信登录请求
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for access to the user's profile; state comes back with
                    // the authorization response so it can be matched to this request.
                    req.scope = "snsapi_userinfo";
                    req.state = "guitok_wx_login";
                    IWXAPI api2 = activity.api;
                    if (api2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("api");
                        throw null;
                    }
                    api2.sendReq(req);
                } else {
                    try {
                        if (!TextUtils.isEmpty("请勾选同意后再进行登录")) {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNull(toast);
                            toast.setDuration(0);
                            toast.setText("请勾选同意后再进行登录");
                            toast.show();
                        }
                    } catch (Exception e) {
                        Log.e("ToastUtils", "error", e);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (binding.agreementCheck.isSelected()){
                /// 跳转到一键登录界面
                    activity.startActivity(new Intent(activity, OneKeyLoginActivity.class));
                }else{
                    try {
                        if (!TextUtils.isEmpty("请勾选同意后再进行登录")) {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                            }
                            Toast toast = ToastHolder.toast;
                            Intrinsics.checkNotNull(toast);
                            toast.setDuration(0);
                            toast.setText("请勾选同意后再进行登录");
                            toast.show();
                        }
                    } catch (Exception e) {
                        Log.e("ToastUtils", "error", e);
                    }
                }
                break;
        }
    }

    /**
     * binding supplies the agreement state, activity supplies api and starts screens, and type
     * picks the action.
     */
    public LoginClickListener(ActivityLoginBinding binding, LoginActivity activity, int type) {
        this.type=type;
        this.binding=binding;
        this.activity=activity;
    }
}
