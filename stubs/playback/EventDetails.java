// Stand-in for a library internal: Media3's AnalyticsListener.EventTime, named by merged classes' library-copy kinds; no job of the app reaches it.
package playback;

public final class EventDetails {
}
