package app.gestures;

/**
 * Tap target of TouchListener's tap-timing kind: repeatedTap tells onTap whether this tap came
 * within 300 ms of the previous one.
 */
public abstract class TapHandler {
    public long lastTapTime;
    public boolean repeatedTap;

    public abstract void onTap();
}
