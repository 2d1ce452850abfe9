package app.event;

/** Posted on EventBus when WeChat reports a finished VIP payment (WXPayEntryActivity). */
public final class VipPayEvent {
}
