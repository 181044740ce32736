// Stand-in for a library internal: Media3's DefaultTrackSelector.TrackInfo.Factory; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.player.core;

import androidx.media3.common.TrackGroup;

import lists.FixedList;

public interface TrackInfoFactory {
    FixedList selectVideoTracks(int rendererIndex, TrackGroup group, int[] supports);
}
