// Stand-in for BlurView's blur algorithm (a RenderScript/RenderEffect blur, called
// app.render.BlurRenderer in this tree): the BlurView library is not served by the package
// registries here, so nothing is blurred.
package app.render;

import android.content.Context;

public final class BlurRenderer {
    public BlurRenderer(Context context) {
    }
}
