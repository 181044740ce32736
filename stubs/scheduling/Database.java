// Stand-in for a library internal: datatransport's SchemaManager database; named only by library-copy kinds of merged classes, no job of the app reaches it.
package scheduling;

public class Database {
}
