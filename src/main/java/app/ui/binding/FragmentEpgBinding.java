/*
 * Binds the programme-guide layout's views to typed fields: the flipper, the action and channel
 * images, the channel name, the day and programme grids, and the title, time, duration and
 * description views. The constructor fills the fields from the array that mapBindings builds by
 * id, marks the binding dirty and requests a rebind. The flag in mDirtyFlags is the only state,
 * and every read and write of it holds the object's lock. There are no variables to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import ib.player.R;
import ib.player.base.view.LiveHorizontalGridView;
import ib.player.base.view.LiveVerticalGridView;

/**
 * Data binding of layout fragment_epg (catch-up programme guide of one channel).
 */
public final class FragmentEpgBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the bindings array, from 1 to 14. Slot 0 holds the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flipper, 1);
        sViewsWithIds.put(R.id.actionView, 2);
        sViewsWithIds.put(R.id.channelIcon, 3);
        sViewsWithIds.put(R.id.channelName, 4);
        sViewsWithIds.put(R.id.dayList, 5);
        sViewsWithIds.put(R.id.epgList, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.timeRow, 8);
        sViewsWithIds.put(R.id.startTimeText, 9);
        sViewsWithIds.put(R.id.endTimeText, 10);
        sViewsWithIds.put(R.id.durationRow, 11);
        sViewsWithIds.put(R.id.durationText, 12);
        sViewsWithIds.put(R.id.descriptionScroll, 13);
        sViewsWithIds.put(R.id.descriptionText, 14);
    }

    public final ViewFlipper flipper;
    public final ImageView actionView;
    public final ImageView channelIcon;
    public final TextView channelName;
    public final LiveHorizontalGridView dayList;
    public final LiveVerticalGridView epgList;
    public final TextView titleText;
    public final LinearLayout timeRow;
    public final TextView startTimeText;
    public final TextView endTimeText;
    public final LinearLayout durationRow;
    public final TextView durationText;
    public final ScrollView descriptionScroll;
    public final TextView descriptionText;

    /**
     * -1 before construction, then 1 until executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentEpgBinding(View root) {
        // A size of 15 is the root plus the fourteen ids above. A new view needs both an entry in
        // sViewsWithIds and a larger size.
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private FragmentEpgBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // Each cast must match the view type declared in the layout for that id, or construction
        // fails with ClassCastException.
        this.flipper = (ViewFlipper) bindings[1];
        this.actionView = (ImageView) bindings[2];
        this.channelIcon = (ImageView) bindings[3];
        this.channelName = (TextView) bindings[4];
        this.dayList = (LiveHorizontalGridView) bindings[5];
        this.epgList = (LiveVerticalGridView) bindings[6];
        this.titleText = (TextView) bindings[7];
        this.timeRow = (LinearLayout) bindings[8];
        this.startTimeText = (TextView) bindings[9];
        this.endTimeText = (TextView) bindings[10];
        this.durationRow = (LinearLayout) bindings[11];
        this.durationText = (TextView) bindings[12];
        this.descriptionScroll = (ScrollView) bindings[13];
        this.descriptionText = (TextView) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the flag under the lock that hasPendingBindings also takes keeps the two in
        // step.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The only work is clearing the flag, so no view is changed during a rebind.
        synchronized (this) {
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
        // Marks the binding dirty again and schedules a rebind, which in turn only clears the
        // flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
