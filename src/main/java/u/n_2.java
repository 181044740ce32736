package u;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * ConstraintSet under the name the optimizer gave it: the live screen moves its guidelines through
 * these members (GUIDE "Names and the floor"). Each member hands on to the real one.
 */
public class n_2 extends ConstraintSet {

    /** clone. */
    public final void c(ConstraintLayout layout) {
        clone(layout);
    }

    /** setGuidelinePercent. */
    public final void k(int guidelineId, float ratio) {
        setGuidelinePercent(guidelineId, ratio);
    }

    /** applyTo. */
    public final void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
