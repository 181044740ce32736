// Stand-in for a library internal: Media3's DefaultTrackSelector.TextTrackInfo; named only by library-copy kinds of merged classes, no job of the app reaches it.
package app.player.core;

import androidx.media3.common.TrackGroup;

public final class TextTrackInfo {
    public TextTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, SelectorParameters parameters,
                         int trackFormatSupport, String selectedAudioLanguage) {
    }
}
