// Stand-in for a library internal: Media3's DefaultTrackSelector.SpatializerWrapperV32; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.player.core;

import android.media.Spatializer;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;

public final class SpatializerHelper {
    public boolean supported;
    public Spatializer spatializer;

    public boolean canBeSpatialized(AudioAttributes audioAttributes, Format format) {
        return false;
    }
}
