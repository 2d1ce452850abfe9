package http;

/**
 * Where a request's outcome is reported.
 */
public interface Request {
    interface Callback {
        void onError(Throwable throwable);

        void onFailure(int code, String msg);
    }
}
