// Stand-in for a library internal: datatransport's TransportContext; named only by library-copy kinds of merged classes, no job of the app reaches it.
package transport;

public final class TransportContext {
}
