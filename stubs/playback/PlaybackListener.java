// Stand-in for a library internal: Media3's AnalyticsListener, named by merged classes' library-copy kinds; no job of the app reaches it.
package playback;

public interface PlaybackListener {
    void onEvent(String name);
}
