/*
 * Concrete binding for the settings layout that binds no variables and observes no fields. Its
 * only state is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero. The static table maps view ids to slot
 * indexes for mapBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Maps each listed view id to a slot index, 1 to 11, that mapBindings uses when it collects
     * views from the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131427789, 1);
        sViewsWithIds.put(2131428377, 2);
        sViewsWithIds.put(2131427711, 3);
        sViewsWithIds.put(2131428305, 4);
        sViewsWithIds.put(2131427922, 5);
        sViewsWithIds.put(2131427485, 6);
        sViewsWithIds.put(2131427497, 7);
        sViewsWithIds.put(2131428335, 8);
        sViewsWithIds.put(2131428364, 9);
        sViewsWithIds.put(2131428119, 10);
        sViewsWithIds.put(2131428100, 11);
    }
    /**
     * Zero means clean. invalidateAll sets bit 1, and executeBindings resets the flags to zero.
     */
    public long mDirtyFlags;

    public FragmentSettingsBindingImpl(View root, AppCompatButton firstButton, AppCompatButton secondButton,
                               RecyclerView itemList, TextView subtitleText, TextView titleText,
                               TextView footerText) {
        super(root, firstButton, secondButton, itemList, subtitleText, titleText, footerText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // There are no expressions to write to views, so clearing the flags is the whole
                // binding pass; afterwards hasPendingBindings returns false.
                mDirtyFlags = 0x0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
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
            // The flag is set before requestRebind so that the scheduled executeBindings and any
            // hasPendingBindings call see pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so any variable is accepted but none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Passes no binding component and no include layouts, only the root, slot count and id
        // table.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
