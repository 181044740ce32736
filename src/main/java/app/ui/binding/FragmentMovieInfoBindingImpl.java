/*
 * Turns a ConstraintLayout-rooted view tree into a FragmentMovieInfoBinding and keeps one dirty
 * flag for the base ViewDataBinding machinery. The static create method runs mapBindings over the
 * tree with VIEWS_WITH_IDS and casts the returned slots to their view types. It passes a subset of
 * those views to the private constructor, then tags the root, marks the binding dirty and requests
 * a rebind. The layout holds no variables or observable fields, so the remaining methods only set,
 * clear or test mDirtyFlags. Every method here touches that flag under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ib.player.base.view.LiveHorizontalGridView;

/**
 * DataBinding implementation for the Settings screen layout.
 *
 * This class is responsible for:
 * - Referencing views in the settings screen layout.
 * - Tracking pending bindings through synchronized dirty flags.
 */
public final class FragmentMovieInfoBindingImpl extends FragmentMovieInfoBinding {

    /**
     * Keys for the views that need IDs.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each entry pairs a view id that mapBindings looks for in the tree with a slot index in
        // the array it returns. Slots 1 to 30 come from this table and slot 0 holds the root,
        // which is why create asks for 31 slots. Changing an index here means changing the
        // matching cast in create.
        VIEWS_WITH_IDS.put(2131427784, 1);
        VIEWS_WITH_IDS.put(2131427789, 2);
        VIEWS_WITH_IDS.put(2131428377, 3);
        VIEWS_WITH_IDS.put(2131427868, 4);
        VIEWS_WITH_IDS.put(2131427468, 5);
        VIEWS_WITH_IDS.put(2131428305, 6);
        VIEWS_WITH_IDS.put(2131427767, 7);
        VIEWS_WITH_IDS.put(2131427818, 8);
        VIEWS_WITH_IDS.put(2131428274, 9);
        VIEWS_WITH_IDS.put(2131427835, 10);
        VIEWS_WITH_IDS.put(2131428304, 11);
        VIEWS_WITH_IDS.put(2131427785, 12);
        VIEWS_WITH_IDS.put(2131427786, 13);
        VIEWS_WITH_IDS.put(2131428302, 14);
        VIEWS_WITH_IDS.put(2131428300, 15);
        VIEWS_WITH_IDS.put(2131428303, 16);
        VIEWS_WITH_IDS.put(2131428298, 17);
        VIEWS_WITH_IDS.put(2131428145, 18);
        VIEWS_WITH_IDS.put(2131427568, 19);
        VIEWS_WITH_IDS.put(2131427864, 20);
        VIEWS_WITH_IDS.put(2131427788, 21);
        VIEWS_WITH_IDS.put(2131427713, 22);
        VIEWS_WITH_IDS.put(2131427410, 23);
        VIEWS_WITH_IDS.put(2131427589, 24);
        VIEWS_WITH_IDS.put(2131427856, 25);
        VIEWS_WITH_IDS.put(2131427487, 26);
        VIEWS_WITH_IDS.put(2131427496, 27);
        VIEWS_WITH_IDS.put(2131427474, 28);
        VIEWS_WITH_IDS.put(2131427508, 29);
        VIEWS_WITH_IDS.put(2131428122, 30);
    }
    /**
     * Dirty flags; non-zero while bindings are pending.
     */
    public long mDirtyFlags = -1L; // Default state: everything dirty

    /**
     * Constructor for FragmentMovieInfoBindingImpl.
     *
     * @param rootView The root view of the settings screen layout.
     */
    public static FragmentMovieInfoBindingImpl create(View rootView) {

        // mapBindings walks rootView and fills a 31-slot array; the two nulls are the binding
        // component and the included-layouts table. If a listed view is absent from the tree, its
        // slot stays null, and the cast below yields a null field instead of failing.
        final Object[] bindings = mapBindings(null, rootView, 31, null, VIEWS_WITH_IDS);
        // Each cast throws ClassCastException if the view in that slot has another type, so the
        // slot numbers must stay in step with VIEWS_WITH_IDS and the layout. For example, slot 23
        // must hold a TextView and slot 5 an ImageButton.
        TextView backText = (TextView) bindings[23];
        ImageButton closeButton = (ImageButton) bindings[5];
        AppCompatButton okButton = (AppCompatButton) bindings[28];
        AppCompatButton cancelButton = (AppCompatButton) bindings[26];
        AppCompatButton helpButton = (AppCompatButton) bindings[27];
        TextView labelText = (TextView) bindings[29];
        TextView valueText = (TextView) bindings[19];
        TextView hintText = (TextView) bindings[24];
        TextView summaryText = (TextView) bindings[22];
        Guideline leftGuideline = (Guideline) bindings[7];
        ImageView iconImage = (ImageView) bindings[1];
        ImageView arrowImage = (ImageView) bindings[12];
        ImageView checkImage = (ImageView) bindings[13];
        ImageView overlayImage = (ImageView) bindings[21];
        ImageView sideImage = (ImageView) bindings[2];
        ImageView badgeImage = (ImageView) bindings[8];
        ImageView logoImage = (ImageView) bindings[10];
        LinearLayout menuLayout = (LinearLayout) bindings[25];
        LinearLayout actionsLayout = (LinearLayout) bindings[20];
        LinearLayout headerLayout = (LinearLayout) bindings[4];
        LiveHorizontalGridView channelGrid = (LiveHorizontalGridView) bindings[30];
        ScrollView scrollView = (ScrollView) bindings[18];
        TextView headerText = (TextView) bindings[9];
        TextView footerText = (TextView) bindings[17];
        TextView infoText = (TextView) bindings[15];
        TextView timeText = (TextView) bindings[14];
        TextView dateText = (TextView) bindings[16];
        TextView durationText = (TextView) bindings[11];
        TextView counterText = (TextView) bindings[6];
        Guideline topGuideline = (Guideline) bindings[3];
        // The arguments are positional and are forwarded to the superclass in the same order.
        // Swapping two arguments of the same type, such as two TextViews, compiles but puts the
        // views in the wrong fields.
        FragmentMovieInfoBindingImpl binding = new FragmentMovieInfoBindingImpl(
                rootView,
                backText,
                closeButton,
                okButton,
                cancelButton,
                helpButton,
                labelText,
                valueText,
                hintText,
                summaryText,
                iconImage,
                arrowImage,
                checkImage,
                badgeImage,
                logoImage,
                actionsLayout,
                channelGrid,
                scrollView,
                headerText,
                footerText,
                infoText,
                timeText,
                dateText,
                durationText,
                counterText);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later.
        // It needs the finished instance, so it comes after construction.
        binding.setRootTag(rootView);
        // The field initializer set all 64 bits (-1); storing 1 under the lock leaves a single
        // pending bit, so Y keeps returning true until X clears it.
        synchronized (binding) {
            binding.mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind pass; the flag is set first so that the pass
        // sees pending work.
        binding.requestRebind();
        return binding;
    }

    /**
     * Private, so instances come only from create, which is also where the root tag and dirty flag
     * are set.
     */
    private FragmentMovieInfoBindingImpl(View rootView
            , TextView backText
            , ImageButton closeButton
            , AppCompatButton okButton
            , AppCompatButton cancelButton
            , AppCompatButton helpButton
            , TextView labelText
            , TextView valueText
            , TextView hintText
            , TextView summaryText
            , ImageView iconImage
            , ImageView arrowImage
            , ImageView checkImage
            , ImageView badgeImage
            , ImageView logoImage
            , LinearLayout actionsLayout
            , LiveHorizontalGridView channelGrid
            , ScrollView scrollView
            , TextView headerText
            , TextView footerText
            , TextView infoText
            , TextView timeText
            , TextView dateText
            , TextView durationText
            , TextView counterText) {
        // The superclass assigns each view to its public field by position, so this argument order
        // must match FragmentMovieInfoBinding's constructor.
        super(rootView, backText, closeButton, okButton, cancelButton, helpButton, labelText, valueText, hintText, summaryText, iconImage, arrowImage, checkImage, badgeImage, logoImage, actionsLayout, channelGrid, scrollView, headerText, footerText, infoText, timeText, dateText, durationText, counterText);
    }

    /**
     * Clears the dirty flags; this layout has no bound expressions to evaluate.
     */
    @Override
    public final void X() {
        // Storing the long under the lock makes the 64-bit write atomic and visible to Y on other
        // threads.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Checks if the binding has any pending updates.
     *
     * @return True while the dirty flags are non-zero.
     */
    @Override
    public final boolean Y() {
        // For example, a binding fresh from create holds 1, so this returns true. After X stores 0
        // it returns false until invalidateAll stores 1 again.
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
            // Assigning 1 rather than OR-ing is enough because only one flag bit is used.
            // requestRebind runs after the monitor is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId, so callers are told every variable was accepted even
        // though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }
}
