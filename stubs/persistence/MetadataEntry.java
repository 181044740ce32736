// Stand-in for a library internal: datatransport's SQLiteEventStore.Metadata; named only by library-copy kinds of merged classes, no job of the app reaches it.
package persistence;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
