/*
 * Implements FragmentSeriesDetailsBinding with a constructor that takes already-cast views and
 * only delegates to the superclass. Building the slot array, tagging the root and scheduling a
 * rebind are left to the caller, through the public static mapBindings overload and public
 * versions of setRootTag and requestRebind. sViewsWithIds supplies slots 1 to 30 for that mapping.
 * The binding has no variables or observable fields, so its flag methods only clear, test or set
 * mDirtyFlags under the instance lock.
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

import ib.player.base.view.LiveHorizontalGridView;

public final class FragmentSeriesDetailsBindingImpl extends FragmentSeriesDetailsBinding {

    /**
     * Thirty entries plus the root in slot 0 give a 31-slot array when passed to the static
     * mapBindings overload.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427784, 1);
        sViewsWithIds.put(2131427789, 2);
        sViewsWithIds.put(2131428377, 3);
        sViewsWithIds.put(2131427868, 4);
        sViewsWithIds.put(2131427468, 5);
        sViewsWithIds.put(2131428305, 6);
        sViewsWithIds.put(2131427767, 7);
        sViewsWithIds.put(2131427818, 8);
        sViewsWithIds.put(2131428274, 9);
        sViewsWithIds.put(2131427835, 10);
        sViewsWithIds.put(2131428304, 11);
        sViewsWithIds.put(2131427785, 12);
        sViewsWithIds.put(2131427786, 13);
        sViewsWithIds.put(2131428302, 14);
        sViewsWithIds.put(2131428300, 15);
        sViewsWithIds.put(2131428303, 16);
        sViewsWithIds.put(2131428298, 17);
        sViewsWithIds.put(2131428145, 18);
        sViewsWithIds.put(2131427568, 19);
        sViewsWithIds.put(2131427864, 20);
        sViewsWithIds.put(2131427788, 21);
        sViewsWithIds.put(2131427713, 22);
        sViewsWithIds.put(2131427410, 23);
        sViewsWithIds.put(2131427589, 24);
        sViewsWithIds.put(2131427856, 25);
        sViewsWithIds.put(2131427487, 26);
        sViewsWithIds.put(2131427496, 27);
        sViewsWithIds.put(2131427474, 28);
        sViewsWithIds.put(2131428117, 29);
        sViewsWithIds.put(2131428113, 30);
    }
    /**
     * No initializer, so the field starts at 0. hasPendingBindings returns false after
     * construction until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    /**
     * Receives views that are already cast and forwards them in the same positional order the
     * superclass assigns to its fields.
     */
    public FragmentSeriesDetailsBindingImpl(View root, TextView subtitleText, ImageButton closeButton,
                                   AppCompatButton firstButton, AppCompatButton secondButton,
                                   AppCompatButton thirdButton, TextView extraText, TextView timeText,
                                   TextView titleText, ImageView statusImage, ImageView iconImage,
                                   ImageView logoImage, ImageView thumbImage, ImageView badgeImage,
                                   LinearLayout controlsLayout, LiveHorizontalGridView channelList,
                                   LiveHorizontalGridView categoryList, ScrollView scrollView, TextView hintText,
                                   TextView nameText, TextView errorText, TextView infoText, TextView detailText,
                                   TextView footerText, TextView durationText) {
        super(root, subtitleText, closeButton, firstButton, secondButton, thirdButton, extraText, timeText,
                titleText, statusImage, iconImage, logoImage, thumbImage, badgeImage, controlsLayout, channelList,
                categoryList, scrollView, hintText, nameText, errorText, infoText, detailText, footerText,
                durationText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so executing bindings only resets the flag to 0 under
                // the lock.
                mDirtyFlags = 0x0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // For example, the flag is 0 right after construction (false), 1 after invalidateAll
        // (true) and 0 after executeBindings (false).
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
            // Sets the single pending bit, then schedules a rebind outside the monitor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    /**
     * Supplies null for the binding component and the included-layouts table. Because it is
     * public, code outside this class can build the slot array; pass 31 to cover sViewsWithIds and
     * the root.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View root) {
        // Widened to public so callers can tag the root after building the binding; the behaviour
        // is the superclass's.
        super.setRootTag(root);
    }

    @Override
    public void requestRebind() {
        // Widened to public so callers can schedule a rebind after construction.
        super.requestRebind();
    }

    /** setRootTag, for the binding mapper in another package. */
    public final void d0(View root) {
        setRootTag(root);
    }

    /** requestRebind, for the binding mapper in another package. */
    public final void c0() {
        requestRebind();
    }
}
