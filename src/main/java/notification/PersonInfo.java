package notification;

/** A person a notification is about, as the legacy uri that older systems keep. */
public final class PersonInfo {
    public String uri;
}
