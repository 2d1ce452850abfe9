package app.event;

/** EventBus event of the reply box on the comments page (CommentMeFragment subscribes). */
public final class ReplySendEvent {
}
