// Stand-in for a library internal: Firebase's event subscriber (EventHandler); named only by library-copy kinds of merged classes, no job of the app reaches it.
package events;

public interface EventSink {
    void dispatchEvent(Event event);
}
