// Stand-in for a library internal: Media3's DefaultMediaSourceFactory under a short name (its subtitle parser factory c); named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.media3.exoplayer.source;

import androidx.media3.common.Format;

public final class r_2 {
    public final SubtitleParsers c = new SubtitleParsers();

    public static final class SubtitleParsers {
        public boolean supportsFormat(Format format) {
            return false;
        }

        public Object k(Format format) {
            return null;
        }
    }
}
