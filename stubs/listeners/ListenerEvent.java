// Stand-in for a library internal: Media3's ListenerSet.Event; named only by library-copy kinds of merged classes, no job of the app reaches it.
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
