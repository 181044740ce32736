// Stand-in for a library internal: Media3's SphericalGLSurfaceView.VideoSurfaceListener; named only by library-copy kinds of merged classes, no job of the app reaches it.
package video;

import android.view.Surface;

public interface VideoSurfaceListener {
    void onVideoSurfaceDestroyed(Surface surface);
}
