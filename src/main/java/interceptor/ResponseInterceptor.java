package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a failed exchange (no connection, timeout, HTTP error status) into an envelope
 * {code, message} with a non-zero code, so the caller gets an error result instead of an exception.
 */
public final class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        try {
            response = chain.proceed(chain.request());
        } catch (IOException e) {
            return envelope(chain, null, -1, String.valueOf(e));
        }
        if (response.isSuccessful()) {
            return response;
        }
        response.close();
        return envelope(chain, response, response.code(), response.message());
    }

    private static Response envelope(Chain chain, Response failed, int code, String message) {
        String json = "{\"code\":" + code + ",\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "'") + "\"}";
        Response.Builder builder = failed != null ? failed.newBuilder() : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1);
        return builder.code(200).message("OK")
            .body(ResponseBody.create(json, MediaType.get("application/json")))
            .build();
    }
}
