// Stand-in for a library internal: Media3's DrmSessionEventListener.EventDispatcher (its window
// index and media period); named only by a library-copy kind of app.focus.FocusRunnable, no job of
// the app reaches it.
package app.drm;

public final class DrmEventDispatcher {

    public int windowIndex;
    public Object mediaPeriodId;
}
