// Stand-in for a library internal: Media3's DrmSessionEventListener; named only by a library-copy
// kind of app.focus.FocusRunnable, no job of the app reaches it.
package app.drm;

public interface DrmSessionEventListener {

    void onDrmSessionAcquired(int windowIndex, Object mediaPeriodId, int state);
}
