// Stand-in for a library internal: Media3's SubtitleExtractor; named only by library-copy kinds of merged classes, no job of the app reaches it.
package captions;

import androidx.media3.common.Format;

import extract.StreamExtractor;

public final class SubtitleStreamExtractor implements StreamExtractor {
    public SubtitleStreamExtractor(Object parser, Format format) {
    }
}
