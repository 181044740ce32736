// Stand-in for a library internal: Media3's VideoSink.VideoSinkException; named only by library-copy kinds of merged classes, no job of the app reaches it.
package video;

import androidx.media3.common.Format;

public class SinkException extends Exception {
    public Format format;
}
