// Stand-in for a library internal: Media3's ListenerSet.Event, named by merged classes' library-copy kinds; no job of the app reaches it.
package events;

public interface ListenerEvent {
    void invoke(Object listener);
}
