// Stand-in for a library internal: Media3's MediaCodecAdapter.Factory; named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package y0;

import java.io.IOException;

import D5.DecoderInput;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(DecoderInput decoderInput) throws IOException;
}
