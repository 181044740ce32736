// Stand-in for a library internal: Media3's SphericalGLSurfaceView (surface, its texture, surface listeners); named only by library-copy kinds of merged classes, no job of the app reaches it.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSurfaceHost {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final Object listeners = new CopyOnWriteArrayList<VideoSurfaceListener>();
}
