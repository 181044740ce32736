// Stand-in for a library internal: Media3's MediaCodecAdapter; named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package y0;

public interface CodecAdapter {
}
