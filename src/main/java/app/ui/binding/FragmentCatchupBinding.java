/*
 * Binds the catch-up layout's views to typed fields. The constructor maps views by id into an
 * array and casts slots 1 to 8 into fields. It then marks the binding dirty and requests a rebind.
 * With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import ib.player.base.view.LiveHorizontalGridView;
import ib.player.base.view.LiveVerticalGridView;

import androidx.databinding.ViewDataBinding;

import ib.player.R;

/**
 * Data binding of layout fragment_catch_up (catch-up categories, channels, days, programmes and the
 * programme's details).
 */
public final class FragmentCatchupBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.channelList, 1);
        sViewsWithIds.put(R.id.epgList, 2);
        sViewsWithIds.put(R.id.descriptionScroll, 3);
        sViewsWithIds.put(R.id.categoryList, 4);
        sViewsWithIds.put(R.id.dayList, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.timeText, 7);
        sViewsWithIds.put(R.id.descriptionText, 8);
    }

    public final LiveVerticalGridView channelList;
    public final LiveVerticalGridView epgList;
    public final ScrollView descriptionScroll;
    public final LiveVerticalGridView categoryList;
    public final LiveHorizontalGridView dayList;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView descriptionText;

    /**
     * Starts at -1, and the constructor sets it to 1. Zero means no rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentCatchupBinding(View root) {
        // A size of 9 is the root plus the eight ids above. Adding a view needs a new slot entry
        // and a larger size.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private FragmentCatchupBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.channelList = (LiveVerticalGridView) bindings[1];
        this.epgList = (LiveVerticalGridView) bindings[2];
        this.descriptionScroll = (ScrollView) bindings[3];
        this.categoryList = (LiveVerticalGridView) bindings[4];
        this.dayList = (LiveHorizontalGridView) bindings[5];
        this.titleText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[7];
        this.descriptionText = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flag is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so no variable is ever rejected.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
