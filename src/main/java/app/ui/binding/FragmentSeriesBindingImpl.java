/*
 * Builds a FragmentSeriesBinding from a ConstraintLayout-rooted view tree using the slot table
 * sViewsWithIds. The public constructor runs mapBindings over 32 slots and hands the array to a
 * private constructor. That constructor casts slots into the superclass call, type-checks the
 * remaining slots, tags the root and marks one dirty bit before requesting a rebind. With no
 * variables or observable fields, executeBindings only clears the bit, hasPendingBindings tests it
 * and invalidateAll sets it again, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public final class FragmentSeriesBindingImpl extends FragmentSeriesBinding {

    /**
     * Slots 1 to 31 come from this table, and slot 0 is the root, so mapBindings is asked for 32
     * slots. Each index must agree with the cast of that slot in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427784, 1);
        sViewsWithIds.put(2131427789, 2);
        sViewsWithIds.put(2131428377, 3);
        sViewsWithIds.put(2131427765, 4);
        sViewsWithIds.put(2131428305, 5);
        sViewsWithIds.put(2131428375, 6);
        sViewsWithIds.put(2131427767, 7);
        sViewsWithIds.put(2131427766, 8);
        sViewsWithIds.put(2131428376, 9);
        sViewsWithIds.put(2131428107, 10);
        sViewsWithIds.put(2131428274, 11);
        sViewsWithIds.put(2131427835, 12);
        sViewsWithIds.put(2131428304, 13);
        sViewsWithIds.put(2131427785, 14);
        sViewsWithIds.put(2131427786, 15);
        sViewsWithIds.put(2131428302, 16);
        sViewsWithIds.put(2131428300, 17);
        sViewsWithIds.put(2131428303, 18);
        sViewsWithIds.put(2131428298, 19);
        sViewsWithIds.put(2131428145, 20);
        sViewsWithIds.put(2131427568, 21);
        sViewsWithIds.put(2131427864, 22);
        sViewsWithIds.put(2131427788, 23);
        sViewsWithIds.put(2131427713, 24);
        sViewsWithIds.put(2131427410, 25);
        sViewsWithIds.put(2131427589, 26);
        sViewsWithIds.put(2131427856, 27);
        sViewsWithIds.put(2131427487, 28);
        sViewsWithIds.put(2131427482, 29);
        sViewsWithIds.put(2131428118, 30);
        sViewsWithIds.put(2131428178, 31);
    }
    /**
     * Starts with all bits set and is narrowed to 1 at the end of construction.
     */
    public long mDirtyFlags = -1L;

    /**
     * Java requires this(...) to come first, so the slot array is built inside the argument and
     * passed along. That lets the private constructor cast slots directly in its own super call.
     */
    public FragmentSeriesBindingImpl(View root) {
        this(root, mapBindings(null, root, 32, null, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(View root, Object[] bindings) {
        // The casts are positional and must match FragmentSeriesBinding's parameter order. A
        // missing view gives a null field; a view of the wrong type throws ClassCastException
        // here.
        super(root
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (ib.player.base.view.LiveVerticalGridView) bindings[10]
            , (ib.player.base.view.LiveVerticalGridView) bindings[30]
            , (ib.player.base.view.CustomSpinner) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // views without a field are still type-checked
        AppCompatButton leftButton = (AppCompatButton) bindings[29];
        AppCompatButton rightButton = (AppCompatButton) bindings[28];
        Guideline centerGuideline = (Guideline) bindings[4];
        Guideline startGuideline = (Guideline) bindings[8];
        Guideline topGuideline = (Guideline) bindings[7];
        ImageView markerImage = (ImageView) bindings[23];
        ImageView headerImage = (ImageView) bindings[2];
        LinearLayout buttonsLayout = (LinearLayout) bindings[27];
        LinearLayout logoContainer = (LinearLayout) bindings[20];
        Guideline bottomGuideline = (Guideline) bindings[6];
        Guideline endGuideline = (Guideline) bindings[9];
        Guideline leftGuideline = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after super has returned, because the tag stores this fully built binding on the
        // root.
        setRootTag(root);
        synchronized(this) {
            // One pending bit is enough to make hasPendingBindings return true until
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        // Scheduled after the flag is set so that the pass sees pending work.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so a rebind only resets the flag under the lock.
                mDirtyFlags = 0x0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // For example, the value is 1 after construction (true) and 0 after executeBindings
        // (false).
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment is used instead of OR-ing because only one bit exists; requestRebind runs
            // after the monitor is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }
}
