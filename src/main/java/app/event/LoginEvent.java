package app.event;

/** Posted on EventBus when the signed-in user changes (login, logout, saved profile). */
public final class LoginEvent {
    public final boolean isSuccess;

    public LoginEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
