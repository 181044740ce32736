// Stand-in for a library internal: Media3's MediaCodecInfo (codec name, secure); named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package y0;

public final class CodecConfig {
    public String name;
    public boolean secure;
}
