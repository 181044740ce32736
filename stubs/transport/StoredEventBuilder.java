// Stand-in for a library internal: datatransport's EventInternal.Builder; named only by library-copy kinds of merged classes, no job of the app reaches it.
package transport;

public final class StoredEventBuilder {
    public StoredEventBuilder addMetadata(String name, String value) {
        return this;
    }

    public StoredEvent build() {
        return new StoredEvent();
    }
}
