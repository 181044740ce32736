// Stand-in for a library internal: datatransport's SQLiteEventStore.Function; named only by library-copy kinds of merged classes, no job of the app reaches it.
package persistence;

public interface DbFunction {
    Object apply(Object value);
}
