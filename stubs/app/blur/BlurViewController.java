// Stand-in for BlurView's blur controller (BlurView's PreDrawBlurController, called
// app.blur.BlurViewController in this tree): the BlurView library is not served by the package
// registries here. It draws no blur; it paints the overlay colour on the view while enabled.
package app.blur;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.render.BlurRenderer;

public final class BlurViewController {
    public final int overlayColor;
    public final View blurView;
    public final ViewGroup rootView;
    public Drawable backgroundDrawable;
    public BlurRenderer algorithm;
    public float blurRadius;
    public boolean blurEnabled;

    public BlurViewController(int overlayColor, View blurView, ViewGroup rootView) {
        this.overlayColor = overlayColor;
        this.blurView = blurView;
        this.rootView = rootView;
        blurView.setBackgroundColor(overlayColor);
    }

    public void setAutoUpdate(boolean autoUpdate) {
    }

    public void destroy() {
    }
}
