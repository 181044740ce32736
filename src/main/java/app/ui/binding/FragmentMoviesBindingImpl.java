/*
 * Turns a ConstraintLayout-rooted guide view tree into a FragmentMoviesBinding with one dirty
 * flag. The static create method runs mapBindings with VIEWS_WITH_IDS over 32 slots and casts each
 * slot to its expected type. It passes a subset of the views to the private constructor, clears
 * the root's tag, tags the root with the binding and requests a rebind. The layout has no
 * variables or observable fields, so X, Y and invalidateAll only clear, test or set mDirtyFlags,
 * each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ib.player.base.view.CustomSpinner;
import ib.player.base.view.LiveVerticalGridView;

/**
 * DataBinding implementation for the GuideScreen layout.
 *
 * Notes:
 * - Contains references to views in the guide screen layout.
 * - Tracks pending bindings through synchronized dirty flags.
 */
public final class FragmentMoviesBindingImpl extends FragmentMoviesBinding {

    /**
     * Keys for the views that need IDs.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 to 31 come from these entries and slot 0 is the root ConstraintLayout, giving
        // the 32 that create passes to mapBindings. Each index must match the cast of the same
        // slot in create.
        VIEWS_WITH_IDS.put(2131427784, 1);
        VIEWS_WITH_IDS.put(2131427789, 2);
        VIEWS_WITH_IDS.put(2131428377, 3);
        VIEWS_WITH_IDS.put(2131427765, 4);
        VIEWS_WITH_IDS.put(2131428305, 5);
        VIEWS_WITH_IDS.put(2131428375, 6);
        VIEWS_WITH_IDS.put(2131427767, 7);
        VIEWS_WITH_IDS.put(2131427766, 8);
        VIEWS_WITH_IDS.put(2131428376, 9);
        VIEWS_WITH_IDS.put(2131428107, 10);
        VIEWS_WITH_IDS.put(2131428274, 11);
        VIEWS_WITH_IDS.put(2131427835, 12);
        VIEWS_WITH_IDS.put(2131428304, 13);
        VIEWS_WITH_IDS.put(2131427785, 14);
        VIEWS_WITH_IDS.put(2131427786, 15);
        VIEWS_WITH_IDS.put(2131428302, 16);
        VIEWS_WITH_IDS.put(2131428300, 17);
        VIEWS_WITH_IDS.put(2131428303, 18);
        VIEWS_WITH_IDS.put(2131428298, 19);
        VIEWS_WITH_IDS.put(2131428145, 20);
        VIEWS_WITH_IDS.put(2131427568, 21);
        VIEWS_WITH_IDS.put(2131427864, 22);
        VIEWS_WITH_IDS.put(2131427788, 23);
        VIEWS_WITH_IDS.put(2131427713, 24);
        VIEWS_WITH_IDS.put(2131427410, 25);
        VIEWS_WITH_IDS.put(2131427589, 26);
        VIEWS_WITH_IDS.put(2131427856, 27);
        VIEWS_WITH_IDS.put(2131427487, 28);
        VIEWS_WITH_IDS.put(2131427482, 29);
        VIEWS_WITH_IDS.put(2131428114, 30);
        VIEWS_WITH_IDS.put(2131428178, 31);
    }
    /**
     * Dirty flags; non-zero while bindings are pending.
     */
    public long mDirtyFlags = -1L; // Indicates that there are pending changes

    /**
     * Constructor for FragmentMoviesBindingImpl.
     *
     * @param rootView Root view of the layout.
     */
    public static FragmentMoviesBindingImpl create(View rootView) {

        // The nulls are the binding component and the included-layouts table. A listed view that
        // is missing from the tree leaves a null slot, and the cast then gives a null reference
        // rather than an exception.
        final Object[] bindings = mapBindings(null, rootView, 32, null, VIEWS_WITH_IDS);
        // A cast fails with ClassCastException if the layout puts a different view type in that
        // slot. For example, slot 25 must be a TextView and slot 29 an AppCompatButton.
        TextView guideTitleText = (TextView) bindings[25];
        AppCompatButton confirmButton = (AppCompatButton) bindings[29];
        AppCompatButton cancelButton = (AppCompatButton) bindings[28];
        TextView guideSubtitleText = (TextView) bindings[21];
        TextView guideDescriptionText = (TextView) bindings[26];
        TextView guideTimeText = (TextView) bindings[24];
        Guideline leftGuide = (Guideline) bindings[4];
        Guideline centerGuide = (Guideline) bindings[8];
        Guideline bottomLeftGuide = (Guideline) bindings[7];
        ImageView guidePosterImage = (ImageView) bindings[1];
        ImageView guideThumbnailImage = (ImageView) bindings[14];
        ImageView guideLogoImage = (ImageView) bindings[15];
        ImageView overlayImage = (ImageView) bindings[23];
        ImageView sideImage = (ImageView) bindings[2];
        ImageView guideIconImage = (ImageView) bindings[12];
        LinearLayout menuLayout = (LinearLayout) bindings[27];
        LinearLayout guideControlsLayout = (LinearLayout) bindings[22];
        LiveVerticalGridView categoryVerticalView = (LiveVerticalGridView) bindings[10];
        // optionsGridView from slot 30 is passed in the position the superclass names
        // channelVerticalView, so it ends up in rightGrid.
        LiveVerticalGridView optionsGridView = (LiveVerticalGridView) bindings[30];
        LinearLayout headerLayout = (LinearLayout) bindings[20];
        // Slot 31 is the highest index, which is why the array needs 32 entries; adding a view
        // beyond it means raising that count.
        CustomSpinner guideSpinner = (CustomSpinner) bindings[31];
        TextView guideNameText = (TextView) bindings[11];
        TextView guideValueText = (TextView) bindings[19];
        TextView guideStatusText = (TextView) bindings[17];
        TextView centerActionsText = (TextView) bindings[16];
        TextView guideLabelText = (TextView) bindings[18];
        TextView guideHintText = (TextView) bindings[13];
        TextView guideFooterText = (TextView) bindings[5];
        Guideline bottomCenterGuide = (Guideline) bindings[6];
        Guideline topGuide = (Guideline) bindings[9];
        Guideline rightGuide = (Guideline) bindings[3];
        // The order is positional and must match FragmentMoviesBinding's constructor. Several
        // arguments share the TextView or ImageView type, so a swap compiles and silently
        // mislabels fields.
        FragmentMoviesBindingImpl binding = new FragmentMoviesBindingImpl(
                rootView,
                guideTitleText,
                guideSubtitleText,
                guideDescriptionText,
                guideTimeText,
                guidePosterImage,
                guideThumbnailImage,
                guideLogoImage,
                guideIconImage,
                guideControlsLayout,
                categoryVerticalView,
                optionsGridView,
                guideSpinner,
                guideNameText,
                guideValueText,
                guideStatusText,
                centerActionsText,
                guideLabelText,
                guideHintText,
                guideFooterText);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding needs a fully built instance, so it follows the
        // constructor call.
        binding.setRootTag(rootView);
        // Narrows the initializer's all-ones value to a single pending bit, so Y reports true
        // until X runs.
        synchronized (binding) {
            binding.mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is scheduled so that the pass finds work pending.
        binding.requestRebind();
        return binding;
    }

    /**
     * Private, so every instance comes through create and gets the root tag and dirty flag set
     * there.
     */
    private FragmentMoviesBindingImpl(View rootView
            , TextView guideTitleText
            , TextView guideSubtitleText
            , TextView guideDescriptionText
            , TextView guideTimeText
            , ImageView guidePosterImage
            , ImageView guideThumbnailImage
            , ImageView guideLogoImage
            , ImageView guideIconImage
            , LinearLayout guideControlsLayout
            , LiveVerticalGridView categoryVerticalView
            , LiveVerticalGridView optionsGridView
            , CustomSpinner guideSpinner
            , TextView guideNameText
            , TextView guideValueText
            , TextView guideStatusText
            , TextView centerActionsText
            , TextView guideLabelText
            , TextView guideHintText
            , TextView guideFooterText) {
        // The superclass stores each view by position; keep this list in the same order as the
        // parameters above.
        super(rootView, guideTitleText, guideSubtitleText, guideDescriptionText, guideTimeText, guidePosterImage, guideThumbnailImage, guideLogoImage, guideIconImage, guideControlsLayout, categoryVerticalView, optionsGridView, guideSpinner, guideNameText, guideValueText, guideStatusText, centerActionsText, guideLabelText, guideHintText, guideFooterText);
    }

    /**
     * Clears the dirty flags; this layout has no bound expressions to evaluate.
     */
    @Override
    public final void X() {
        // The lock keeps the 64-bit store atomic and makes it visible to Y called from another
        // thread.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Checks if there are pending bindings.
     *
     * @return True if there are pending bindings; otherwise, false.
     */
    @Override
    public final boolean Y() {
        // For example, the value is 1 after create (true), 0 after X (false), and 1 again after
        // invalidateAll (true).
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is the whole flag set, so plain assignment is enough. requestRebind is
            // called outside the monitor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value, returning true so callers treat every variable as
        // handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever marks this binding dirty.
        return false;
    }
}
