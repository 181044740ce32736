// Stand-in for a library internal: datatransport's SQLiteEventStore; named only by library-copy kinds of merged classes, no job of the app reaches it.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import health.DropReason;

import java.util.ArrayList;

import transport.DeliveryContext;

public final class EventStore {
    public final StoreConfig config = new StoreConfig();

    public ArrayList loadEvents(SQLiteDatabase db, DeliveryContext context, int limit) {
        return new ArrayList();
    }

    public SQLiteDatabase getDb() {
        return null;
    }

    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            list.append(list.length() > 1 ? "," : "").append(id);
        }
        return list.append(')').toString();
    }

    public void recordLogEventDropped(long count, DropReason reason, String logSource) {
    }
}
