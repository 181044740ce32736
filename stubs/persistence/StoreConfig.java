// Stand-in for a library internal: datatransport's EventStoreConfig; named only by library-copy kinds of merged classes, no job of the app reaches it.
package persistence;

public final class StoreConfig {
    public int loadBatchSize;
}
