// Stand-in for a library internal: androidx.core's AutoScrollHelper.ClampedScroller; named only by a
// library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package scroll;

public final class ScrollAnimator {

    public long startTime;
    public long stopTime;
    public long lastDeltaTime;
    public float stopValue;
    public long rampDownDuration;
    public float velocity;

    public float valueAt(long currentTime) {
        return 0f;
    }
}
