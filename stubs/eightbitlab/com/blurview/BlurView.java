// Stand-in for BlurView (eightbitlab.com.blurview.BlurView, Dimezis): the library is not served by
// the package registries here. It blurs nothing: the view shows its overlay colour behind its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.blur.BlurViewController;

public class BlurView extends FrameLayout {
    public int overlayColor;
    public BlurViewController blurController;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayColor = 0x99000000;
        blurController = new BlurViewController(overlayColor, this, null);
    }
}
