// Stand-in for a library internal: an unidentified relay of library events to its sink; named only
// by a library-copy kind of app.focus.FocusRunnable, no job of the app reaches it.
package app.events;

public final class EventRelay {

    public Sink sink;

    public interface Sink {
        void deliver(int position, Object data);
    }
}
