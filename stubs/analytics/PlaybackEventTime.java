// Stand-in for a library internal: Media3's AnalyticsListener.EventTime; named only by library-copy kinds of merged classes, no job of the app reaches it.
package analytics;

public final class PlaybackEventTime {
}
