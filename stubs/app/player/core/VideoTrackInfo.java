// Stand-in for a library internal: Media3's DefaultTrackSelector.VideoTrackInfo; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.player.core;

import androidx.media3.common.TrackGroup;

public final class VideoTrackInfo {
    public VideoTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, SelectorParameters parameters,
                          int formatSupport, int mixedMimeTypeAdaptationSupport, boolean isSuitableForViewport) {
    }
}
