// Stand-in for a library internal: datatransport's SQLiteEventStore as its dagger factory builds it; named only by library-copy kinds of merged classes, no job of the app reaches it.
package scheduling;

import contentinfo.InstanceProvider;

public class DatabaseComponent {
    public DatabaseComponent(Database database, InstanceProvider provider) {
    }
}
