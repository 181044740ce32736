// Stand-in for a library internal: Media3's MediaSource.MediaPeriodId under a short name; named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.media3.exoplayer.source;

public final class E {
}
