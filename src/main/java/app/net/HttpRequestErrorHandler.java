/*
 * Request callback that only logs: thrown errors get a fixed info message under tag HttpRequest
 * plus a stack trace, and business failures log their code and message.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;

import http.Request;

import timber.log.Timber;

public final class HttpRequestErrorHandler implements Request.Callback {
    @Override
    public void onError(Throwable throwable) {
        Timber.tag("HttpRequest")
            .i("发生错误");
        throwable.printStackTrace();
    }

    @Override
    public void onFailure(
        int errorCode,
        String msg
    ) {
        Intrinsics.checkNotNullParameter(msg, "msg");

        Timber.tag("HttpRequest")
            .i("业务失败 " + errorCode + " - " + msg);
    }
}
