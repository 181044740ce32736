// Stand-in for a library internal: Media3's MediaCodecAdapter.Configuration (codec info, format, surface, crypto, loudness controller); named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package D5;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import r0.DrmSessionRef;
import y0.CodecConfig;

public final class DecoderInput {
    public CodecConfig config;
    public MediaFormat format;
    public Surface surface;
    public MediaCrypto crypto;
    public DrmSessionRef drmSession;
}
