// Stand-in for a library internal: datatransport's TransportContext; named only by library-copy kinds of merged classes, no job of the app reaches it.
package transport;

import priorities.DeliveryPriority;

public final class DeliveryContext {
    public DeliveryPriority priority = DeliveryPriority.DEFAULT;

    public DeliveryContext withPriority(DeliveryPriority priority) {
        DeliveryContext context = new DeliveryContext();
        context.priority = priority;
        return context;
    }
}
