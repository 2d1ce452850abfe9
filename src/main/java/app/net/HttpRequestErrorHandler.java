package app.net;

import kotlin.jvm.internal.Intrinsics;

import http.Request;

import logging.Logger;

public final class HttpRequestErrorHandler implements Request.Callback {
    @Override
    public void onError(Throwable throwable) {
        Logger.tag("HttpRequest")
            .log(
                4,
                null,
                "发生错误"
            );
        // The stack trace is printed to standard error, apart from the tagged log entry.
        throwable.printStackTrace();
    }

    @Override
    public void onFailure(
        int errorCode,
        String msg
    ) {
        // The message must be non-null; the code and message are logged together.
        Intrinsics.checkNotNullParameter(msg, "msg");

        Logger.tag("HttpRequest")
            .print("业务失败 " + errorCode + " - " + msg);
    }
}
