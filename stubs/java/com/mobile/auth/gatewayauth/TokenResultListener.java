package com.mobile.auth.gatewayauth;

/** Stand-in for the carrier one-key login SDK (not served): the token result callback. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
