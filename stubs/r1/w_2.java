// Stand-in for a library internal: Media3's PlayerControlViewLayoutManager (g resetHideCallbacks, q/r the overflow show and hide animators); named only by library-copy kinds of merged classes, no job of the app reaches it.
package r1;

import android.animation.ValueAnimator;

public class w_2 {
    public final ValueAnimator q = new ValueAnimator();
    public final ValueAnimator r = new ValueAnimator();

    public void g() {
    }
}
