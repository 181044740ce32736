// Stand-in for a library internal: Media3's DefaultMediaSourceFactory.UnknownSubtitlesExtractor under a short name; named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;

import extract.StreamExtractor;

public final class q_2 implements StreamExtractor {
    public q_2(Format format) {
    }
}
