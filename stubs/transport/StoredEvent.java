// Stand-in for a library internal: datatransport's EventInternal; named only by library-copy kinds of merged classes, no job of the app reaches it.
package transport;

public final class StoredEvent {
    public StoredEventBuilder toBuilder() {
        return new StoredEventBuilder();
    }
}
