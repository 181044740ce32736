// Stand-in for a library internal: Media3's AnalyticsListener as its collector calls it; named only by library-copy kinds of merged classes, no job of the app reaches it.
package analytics;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaLoadData;

import playback.EventSet;

public interface PlaybackListener {
    void onEvents(Player player, EventSet events);

    void onDownstreamFormatChanged(PlaybackEventTime eventTime, MediaLoadData loadData);
}
