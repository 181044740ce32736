// Stand-in for a library internal: Media3's VideoRendererEventListener.EventDispatcher renderedFirstFrame runnable; named only by library-copy kinds of merged classes, no job of the app reaches it.
package video;

import android.view.Surface;

import support.Holder;

public final class FirstFrameRunnable implements Runnable {
    public FirstFrameRunnable(Holder dispatcher, Surface surface, long renderTimeMs) {
    }

    @Override
    public void run() {
    }
}
