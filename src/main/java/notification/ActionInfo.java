package notification;

/** An action button of a notification (the update notification has none). */
public final class ActionInfo {
}
