/*
 * Records playback statistics on a MoviePlayerActivity as display text: bitrate, DRM scheme, video
 * resolution and a session label. Each is written into an activity field whenever the stats
 * listener reports a change, and nothing here reads them back.
 */
package app.player.callbacks;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import analytics.PlaybackEventInfo;
import analytics.PlaybackStatsListener;
import ib.player.pages.movie.MoviePlayerActivity;

public final class MoviePlayerAnalyticsListener implements PlaybackStatsListener {
   public final MoviePlayerActivity activity;

   public MoviePlayerAnalyticsListener(MoviePlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBitrateChanged(PlaybackEventInfo eventInfo, int loadTime, long bytesLoaded, long bitrate) {
      // A bitrate of zero or less keeps the previous text; otherwise integer division by 1000
      // turns 800000 into "800 Kb/s".
      if (bitrate > 0L) {
         MoviePlayerActivity target = this.activity;
         StringBuilder builder = new StringBuilder();
         builder.append(bitrate / 1000L);
         builder.append(" Kb/s");
         target.bitrate = builder.toString();
      }
   }

   @Override
   public final void onDrmSessionAcquired() {
      Log.d("ExoPlayer", "DRM Session Acquired");

      // Only the first track format of each group is checked, and when several groups carry DRM
      // data the last one wins; schemeType itself may be null.
      for(Tracks.Group group : this.activity.player.getCurrentTracks().getGroups()) {
         DrmInitData drmInitData = group.getTrackFormat(0).drmInitData;
         if (drmInitData != null) {
            this.activity.drmScheme = drmInitData.schemeType;
         }
      }
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
      // A 1280 by 720 video gives "1280x720".
      MoviePlayerActivity target = this.activity;
      StringBuilder builder = new StringBuilder();
      builder.append(videoSize.width);
      builder.append('x');
      builder.append(videoSize.height);
      target.videoResolution = builder.toString();
   }

   @Override
   public final void setSessionLabel(String label) {
      this.activity.sessionLabel = label;
   }
}
