package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth, not served). It shows no
 * authorisation page: getLoginToken answers as a phone with a SIM would, first 600001 (page shown),
 * then 600000 with a token naming the SIM's number ("token-" + {@link #simNumber}); with no SIM
 * (simNumber null) it reports 600007. Results arrive on the main thread.
 */
public class PhoneNumberAuthHelper {
    /** The number of the SIM in this device; null means no SIM. */
    public static String simNumber = "13800000001";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }

    public void setAuthSDKInfo(String secret) { }

    public void setUIClickListener(AuthUIControlClickListener l) { }

    public void getLoginToken(Context context, int timeout) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = simNumber;
        if (number == null) {
            main.post(() -> { if (listener != null) listener.onTokenFailed(ret("600007", "no SIM", null)); });
            return;
        }
        String token = "token-" + number;
        main.post(() -> { if (listener != null) listener.onTokenSuccess(ret("600001", "page shown", null)); });
        main.post(() -> { if (listener != null) listener.onTokenSuccess(ret("600000", "ok", token)); });
    }

    public void quitLoginPage() { }

    private static String ret(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
