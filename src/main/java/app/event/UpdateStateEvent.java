package app.event;

/** Posted on EventBus when a background app update starts or ends (AppUpdater.updateInProgress). */
public final class UpdateStateEvent {
}
