package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for the carrier one-key login SDK (not served): clicks on its authorisation page. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
