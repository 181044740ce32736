// Stand-in for a library internal: Media3's MediaCodecVideoRenderer; named only by library-copy kinds of merged classes, no job of the app reaches it.
package video;

import android.view.Surface;

import androidx.media3.common.Format;

import support.Holder;

public class VideoRenderer {
    public Exception pendingError;
    public Surface surface;
    public Holder eventDispatcher;
    public boolean renderedFirstFrame;

    public Exception createRendererException(Throwable cause, Format format, int errorCode) {
        return new Exception(cause);
    }

    public void work(int a, int b) {
    }
}
