// Stand-in for a library internal: datatransport's Priority; named only by library-copy kinds of merged classes, no job of the app reaches it.
package priorities;

public enum DeliveryPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
