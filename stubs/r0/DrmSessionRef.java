// Stand-in for a library internal: Media3's LoudnessCodecController; named only by the library-copy kinds of t4.ApiRequest, no job of the app reaches it.
package r0;

public final class DrmSessionRef {
}
