/*
 * Decides whether an audio Format may be chosen by PlayerTrackSelector. When channel-count
 * constraining is on and deviceIsTv is false, formats with more than two channels are rejected
 * unless the platform spatializer is available, enabled and able to spatialize them, with Dolby
 * formats handled as the inline rule below describes. All selector state is read while holding the
 * selector's lock.
 */
package app.player.core;

import androidx.media3.common.Format;

import functions.Condition;

import util.CommonUtil;

/**
 * Condition whose apply receives a Format; the owning selector supplies every setting the check
 * reads.
 */
public final class AudioPassthroughFilter implements Condition {
   public final PlayerTrackSelector owner;

   public AudioPassthroughFilter(PlayerTrackSelector owner) {
      this.owner = owner;
   }

   @Override
   public final boolean apply(Object value) {
      PlayerTrackSelector selector = this.owner;
      Format format = (Format)value;
      boolean allowed = true;
      // The selector's parameters, helper and audio attributes are all read while holding
      // selector.lock.
      synchronized (selector.lock) {
         if (selector.parameters.constrainAudioChannelCount && !selector.deviceIsTv) {
            int channelCount = format.channelCount;
            // An unknown count (-1) and mono or stereo always pass; for example 6 channels enters
            // the check while 2 does not.
            if (channelCount != -1 && channelCount > 2) {
               String sampleMimeType = format.sampleMimeType;
               boolean dolby = false;
               if (sampleMimeType != null) {
                  switch (sampleMimeType) {
                     case "audio/eac3-joc":
                     case "audio/ac3":
                     case "audio/ac4":
                     case "audio/eac3":
                        dolby = true;
                        break;
                     default:
                        break;
                  }
               }

               SpatializerHelper helper = selector.spatializerHelper;
               // Spatialization only counts on SDK 32 or newer when a helper exists and reports
               // support; otherwise the Dolby rule alone decides.
               boolean spatializationSupported = CommonUtil.sdkInt >= 32 && helper != null && helper.supported;
               // Multichannel audio is kept only if it can be spatialized; Dolby formats also pass when spatialization is unsupported.
               if ((!dolby || spatializationSupported)
                     && (!spatializationSupported || !helper.spatializer.isAvailable() || !helper.spatializer.isEnabled()
                        || !helper.canBeSpatialized(selector.audioAttributes, format))) {
                  allowed = false;
               }
            }
         }
      }

      return allowed;
   }
}
