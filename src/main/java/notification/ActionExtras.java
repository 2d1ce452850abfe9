package notification;

/** Guards the building of action bundles. */
public final class ActionExtras {
    public static final Object lock = new Object();
}
