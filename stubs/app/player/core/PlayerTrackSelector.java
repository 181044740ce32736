// Stand-in for a library internal: Media3's DefaultTrackSelector; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.player.core;

import androidx.media3.common.AudioAttributes;

public final class PlayerTrackSelector {
    public final Object lock = new Object();
    public SelectorParameters parameters = new SelectorParameters();
    public boolean deviceIsTv;
    public SpatializerHelper spatializerHelper;
    public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
}
