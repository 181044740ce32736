// Stand-in for a library internal: Media3's DefaultTrackSelector.Parameters; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.player.core;

public final class SelectorParameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
    public boolean constrainAudioChannelCount = true;
}
