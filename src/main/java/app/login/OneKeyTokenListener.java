/*
 * Receives the token callbacks of PhoneNumberAuthHelper for OneKeyLoginActivity; both callbacks
 * get the raw JSON result string. A failure closes the loading dialog, parses the JSON into a
 * TokenRet, shows a message chosen by its code, finishes the activity and detaches this listener
 * from the helper. On success, code 600001 is only logged; 600000 passes the token to the
 * activity's loginWithToken and then detaches the listener. Detaching needs the activity's
 * phoneNumberAuthHelper to be set; otherwise it throws.
 */
package app.login;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.login.OneKeyLoginActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.Objects;

import app.media.ToastHolder;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class OneKeyTokenListener implements TokenResultListener {

    /**
     * Provides dismissDialog, finish, loginWithToken and the helper this listener detaches from.
     */
    public final OneKeyLoginActivity activity;

    @Override
    public void onTokenFailed(String p0) {
        Intrinsics.checkNotNullParameter(p0, "s");
        Timber.tag("OneKeyLoginActivity").d(Intrinsics.stringPlus("获取token失败：", p0));
        // Closed before parsing, so the dialog goes away even if the JSON can't be read.
        activity.dismissDialog();
        try {
            /// 转换返回的token合法性信息并打印在界面
            TokenRet tokenRet = TokenRet.fromJson(p0);
            String code = tokenRet.getCode();
            // The generic message is still built from getCode(), so with no code its text ends in
            // "null".
            if (code == null) {
                String message = Intrinsics.stringPlus("一键登录失败，错误码", tokenRet.getCode());
                try {
                    if (!TextUtils.isEmpty(message)) {
                        // Shared-toast pattern: one Toast in ToastHolder is reused, and display
                        // errors are logged rather than thrown.
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                        }
                        Toast toast = ToastHolder.toast;
                        Intrinsics.checkNotNull(toast);
                        toast.setDuration(0);
                        toast.setText(message);
                        toast.show();
                    }
                } catch (Exception e) {
                    Log.e("ToastUtils", "error", e);
                }
            } else {
                // Listed codes map to fixed messages, 700000 shows nothing, and any other code
                // shows the generic failure text with the code appended.
                switch (code) {
                    case "700000":
                        /// 该返回码不提示
                        break;
                    case "600005":
                        /// 手机终端不安全
                        try {
                            if (!TextUtils.isEmpty("一键登录失败，手机终端不安全")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                toast.setDuration(0);
                                toast.setText("一键登录失败，手机终端不安全");
                                toast.show();
                            }
                        } catch (Exception e) {
                            Log.e("ToastUtils", "error", e);
                        }
                        break;
                    case "600007":
                        try {
                            if (!TextUtils.isEmpty("一键登录失败，SIM卡无法检测")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                toast.setDuration(0);
                                toast.setText("一键登录失败，SIM卡无法检测");
                                toast.show();
                            }
                        } catch (Exception e) {
                            Log.e("ToastUtils", "error", e);
                        }
                        break;
                    case "600008":
                        try {
                            if (!TextUtils.isEmpty("一键登录失败，请开启移动网络后重试")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                toast.setDuration(0);
                                toast.setText("一键登录失败，请开启移动网络后重试");
                                toast.show();
                            }
                        } catch (Exception e) {
                            Log.e("ToastUtils", "error", e);
                        }
                        break;
                    case "600009":
                        try {
                            if (!TextUtils.isEmpty("一键登录失败，无法判运营商")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                toast.setDuration(0);
                                toast.setText("一键登录失败，无法判运营商");
                                toast.show();
                            }
                        } catch (Exception e) {
                            Log.e("ToastUtils", "error", e);
                        }
                        break;
                    default: {
                        String message = Intrinsics.stringPlus("一键登录失败，错误码", tokenRet.getCode());
                        try {
                            if (!TextUtils.isEmpty(message)) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(MyApp.Companion.getContext(), "", 0);
                                }
                                Toast toast = ToastHolder.toast;
                                Intrinsics.checkNotNull(toast);
                                toast.setDuration(0);
                                toast.setText(message);
                                toast.show();
                            }
                        } catch (Exception e) {
                            Log.e("ToastUtils", "error", e);
                        }
                        break;
                    }
                }
            }
            // Runs for every parsed result, 700000 included, so each failure that gets this far
            // closes the one-key screen.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the listener is detached even when parsing failed.
        PhoneNumberAuthHelper phoneNumberAuthHelper = activity.phoneNumberAuthHelper;
        if (phoneNumberAuthHelper != null) {
            phoneNumberAuthHelper.setAuthListener(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberAuthHelper");
            throw null;
        }
    }

    @Override
    public void onTokenSuccess(String p0) {
        // Only codes 600001 and 600000 are acted on; any other code is ignored and leaves the
        // listener attached.
        Intrinsics.checkNotNullParameter(p0, "s");
        try {
            TokenRet tokenRet = TokenRet.fromJson(p0);
            // areEqual accepts a null code without throwing, so a result with no code matches
            // neither branch.
            if (Intrinsics.areEqual("600001", tokenRet.getCode())) {
                // The listener stays attached after this code, ready for a later callback.
                Timber.tag("OneKeyLoginActivity").d(Intrinsics.stringPlus("唤起授权页成功：", p0));
            } else if (Intrinsics.areEqual("600000", tokenRet.getCode())) {
                Timber.tag("OneKeyLoginActivity").d(Intrinsics.stringPlus("获取token成功：", tokenRet.getCode()));
                /// 获取到该token后就可以请求服务器端进行一键登录
                OneKeyLoginActivity oneKeyLoginActivity = activity;
                // A null token fails checkNotNullExpressionValue, is caught and printed below, and
                // no login starts.
                String token = tokenRet.getToken();
                Intrinsics.checkNotNullExpressionValue(token, "tokenRet.token");
                Objects.requireNonNull(oneKeyLoginActivity);
                Intrinsics.checkNotNullParameter(token, "token");
                // The login runs as LoginWithTokenAction in this activity's lifecycle scope.
                oneKeyLoginActivity.loginWithToken(token);
                // Detached only after loginWithToken has been called.
                PhoneNumberAuthHelper phoneNumberAuthHelper = activity.phoneNumberAuthHelper;
                if (phoneNumberAuthHelper != null) {
                    phoneNumberAuthHelper.setAuthListener(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberAuthHelper");
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OneKeyTokenListener(OneKeyLoginActivity activity) {
        this.activity=activity;
    }

}
