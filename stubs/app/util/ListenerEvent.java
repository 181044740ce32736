// Stand-in for a library internal: Media3's ListenerSet.Event; named only by a library-copy kind of
// app.focus.FocusRunnable, no job of the app reaches it.
package app.util;

public interface ListenerEvent {

    void invoke(Object listener);
}
