// Stand-in for a library internal: Media3's DefaultAnalyticsCollector (releaseInternal: event 1028, listener set release); named only by library-copy kinds of merged classes, no job of the app reaches it.
package analytics;

public class AnalyticsDispatcher {
    public final Listeners listeners = new Listeners();

    public PlaybackEventTime currentEventTime() {
        return new PlaybackEventTime();
    }

    public void sendEvent(PlaybackEventTime eventTime, int eventFlag, EventAction event) {
    }

    public static class Listeners {
        public void release() {
        }
    }
}
