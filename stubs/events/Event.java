// Stand-in for a library internal: Firebase's Event of the event bus; named only by library-copy kinds of merged classes, no job of the app reaches it.
package events;

public final class Event {
}
