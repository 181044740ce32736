// Stand-in for a library internal: Media3's SynchronousMediaCodecAdapter (a started codec and its loudness controller); named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package p5;

import android.media.MediaCodec;

import r0.DrmSessionRef;
import y0.CodecAdapter;

public final class CodecWrapper implements CodecAdapter {
    public final MediaCodec codec;
    public final DrmSessionRef drmSession;

    public CodecWrapper(MediaCodec codec, DrmSessionRef drmSession) {
        this.codec = codec;
        this.drmSession = drmSession;
    }
}
