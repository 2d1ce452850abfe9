package interceptor;

import java.io.IOException;

import app.avatar.UserManager;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the backend who is calling: the signed-in user's pk (empty for a guest).
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
            .header("pk", UserManager.getInstance().getPk())
            .build());
    }
}
