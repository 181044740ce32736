/*
 * Supplies edge-specific geometry and gesture tests for a side sheet. Every method switches on
 * edge, using case 0 for a left-edge sheet and the default branch for a right-edge one. The
 * methods read fields m, l, n, o and k from the shared SideSheetBehavior. getMinOffset and
 * getMaxOffset set the range that isPastHalfway, getOffsetRatio and getAnchorOffset build on, so
 * changing either bound shifts all three.
 */
package app.sidesheet;

import common.CodecUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallback extends CodecUtils {
    // 0 for a sheet on the left edge, any other value for the right edge
    public final int edge;
    public final SideSheetBehavior behavior;


    /**
     * Stores the given behavior and edge without checking them, so any edge value other than 0
     * gets the right-edge results.
     */
    public SideSheetCallback(SideSheetBehavior sideSheetBehavior, int i) {
        super();
        this.edge = i;
        this.behavior = sideSheetBehavior;
    }



    @Override
    public final boolean isFlingTowardHidden(float f) {
        // A left sheet treats positive velocity as heading toward hidden and a right sheet treats
        // negative velocity that way, so a velocity of zero counts as neither.
        return switch (this.edge) {
            case 0 -> f > 0.0f;
            default -> f < 0.0f;
        };
    }

    @Override
    public final boolean isPastHalfway(View view) {
        return switch (this.edge) {
            // On the left edge, with min -300 and max 0 the cutoff is (0 - -300) / 2 = 150, so a
            // view whose right side is under 150 is past halfway.
            case 0 -> view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default -> view.getLeft() > (getMaxOffset() + this.behavior.m) / 2;
        };
    }

    @Override
    public final boolean isFlingHorizontal(float f, float f2) {
        return switch (this.edge) {
            // Both edges share this single branch: a fling counts as horizontal only when its x
            // speed is greater than its y speed and also above 500.
            default -> Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
        };
    }

    @Override
    public final boolean isOverThreshold(View view, float f) {
        return switch (this.edge) {
            case 0 -> Math.abs(((float) view.getLeft()) + (this.behavior.k * f)) > 0.5f;
            default -> Math.abs(((float) view.getRight()) + (this.behavior.k * f)) > 0.5f;
        };
    }

    @Override
    public final void applyMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.edge) {
            case 0:
                // Margins change only while i is at most m; a larger i leaves the params untouched
                // on either edge.
                if (i <= this.behavior.m) {
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                if (i <= this.behavior.m) {
                    marginLayoutParams.rightMargin = this.behavior.m - i;
                    return;
                }
                return;
        }

    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return switch (this.edge) {
            case 0 -> marginLayoutParams.leftMargin;
            default -> marginLayoutParams.rightMargin;
        };
    }

    @Override
    public final float getOffsetRatio(int i) {
        return switch (this.edge) {
            case 0 -> {
                float minOffset = (float) getMinOffset();
                // On the left edge, with min -300 and max 0, i = -150 gives (-150 + 300) / 300 =
                // 0.5. Equal bounds make this a float division by zero, which yields NaN or
                // infinity instead of throwing.
                yield ((float) i - minOffset) / (((float) getMaxOffset()) - minOffset);
            }
            default -> (((float) this.behavior.m) - ((float) i)) / (((float) this.behavior.m) - ((float) getMaxOffset()));
        };
    }

    @Override
    public final int getMaxOffset() {
        return switch (this.edge) {
            // Math.max keeps both results at 0 or above.
            case 0 -> Math.max(0, this.behavior.n + this.behavior.o);
            default -> Math.max(0, (this.behavior.m - this.behavior.l) - this.behavior.o);
        };
    }

    @Override
    public final int getMinOffset() {
        return switch (this.edge) {
            case 0 -> (-this.behavior.l) - this.behavior.o;
            default -> this.behavior.m;
        };
    }

    @Override
    public final int getInnerMargin() {
        return switch (this.edge) {
            case 0 -> this.behavior.o;
            default -> this.behavior.m;
        };
    }

    @Override
    public final int getAnchorOffset() {
        return switch (this.edge) {
            case 0 -> -this.behavior.l;
            default -> getMaxOffset();
        };
    }

    @Override
    public final int getEdgeOffset(View view) {
        return switch (this.edge) {
            case 0 -> view.getRight() + this.behavior.o;
            default -> view.getLeft() - this.behavior.o;
        };
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return switch (this.edge) {
            case 0 -> coordinatorLayout.getLeft();
            default -> coordinatorLayout.getRight();
        };
    }

    @Override
    public final int getDirection() {
        return switch (this.edge) {
            case 0 -> 1;
            default -> 0;
        };
    }

}
