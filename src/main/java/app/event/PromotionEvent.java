package app.event;

/** Posted on EventBus after the free VIP promotion was joined. */
public final class PromotionEvent {
}
