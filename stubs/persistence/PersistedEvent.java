// Stand-in for a library internal: datatransport's PersistedEvent; named only by library-copy kinds of merged classes, no job of the app reaches it.
package persistence;

import transport.DeliveryContext;
import transport.StoredEvent;

public final class PersistedEvent {
    public final long id;
    public final DeliveryContext context;
    public final StoredEvent event;

    public PersistedEvent(long id, DeliveryContext context, StoredEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
