// Stand-in for a library internal: a Media3 ListenerSet.Event lambda of DefaultAnalyticsCollector (kind); named only by library-copy kinds of merged classes, no job of the app reaches it.
package analytics;

public class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
