// Stand-in for a library internal: Media3 MediaCodecUtil's MediaCodecListCompat; named only by library-copy kinds of merged classes, no job of the app reaches it.
package codecs;

import android.media.MediaCodecInfo;

public interface CodecProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSupported();

    boolean supportsFeature(String feature, String mime, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
