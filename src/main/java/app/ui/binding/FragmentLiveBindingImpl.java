/*
 * Binds the live layout through a public constructor that takes the root and sixteen already
 * resolved views and forwards them by position to FragmentLiveBinding. The constructor reads
 * neither VIEWS_WITH_IDS nor the static mapBindings overload. That overload passes a caller's
 * root, count and table on to the five-argument mapBindings. mDirtyFlags is the only state,
 * guarded by the object's lock: invalidateAll sets it to 1 and requests a rebind, X clears it, and
 * Y reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.base.view.LiveVerticalGridView;

public final class FragmentLiveBindingImpl extends FragmentLiveBinding {

    /**
     * Keys for the views that need IDs.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Values run from 2 to 28, so slot 1 has no key. The keys are distinct, and the pairs are
        // the same as in FragmentLiveMobileBindingImpl's table.
        VIEWS_WITH_IDS.put(2131427708, 2);
        VIEWS_WITH_IDS.put(2131427789, 3);
        VIEWS_WITH_IDS.put(2131428377, 4);
        VIEWS_WITH_IDS.put(2131428379, 5);
        VIEWS_WITH_IDS.put(2131428380, 6);
        VIEWS_WITH_IDS.put(2131427770, 7);
        VIEWS_WITH_IDS.put(2131427769, 8);
        VIEWS_WITH_IDS.put(2131428305, 9);
        VIEWS_WITH_IDS.put(2131427857, 10);
        VIEWS_WITH_IDS.put(2131427936, 11);
        VIEWS_WITH_IDS.put(2131427629, 12);
        VIEWS_WITH_IDS.put(2131428107, 13);
        VIEWS_WITH_IDS.put(2131427858, 14);
        VIEWS_WITH_IDS.put(2131427937, 15);
        VIEWS_WITH_IDS.put(2131427630, 16);
        VIEWS_WITH_IDS.put(2131428108, 17);
        VIEWS_WITH_IDS.put(2131428094, 18);
        VIEWS_WITH_IDS.put(2131427807, 19);
        VIEWS_WITH_IDS.put(2131428342, 20);
        VIEWS_WITH_IDS.put(2131427865, 21);
        VIEWS_WITH_IDS.put(2131428338, 22);
        VIEWS_WITH_IDS.put(2131427835, 23);
        VIEWS_WITH_IDS.put(2131428112, 24);
        VIEWS_WITH_IDS.put(2131427871, 25);
        VIEWS_WITH_IDS.put(2131427470, 26);
        VIEWS_WITH_IDS.put(2131427474, 27);
        VIEWS_WITH_IDS.put(2131427522, 28);
    }

    /**
     * Not initialized, so it starts at 0, and Y returns false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    @Override
    public final void X() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parameter names differ from the base fields, and arguments map only by position; for
     * example, inputActionsLayout becomes confirmButton, mVideoStats becomes listView and
     * mExtGridText becomes statusText.
     */
    public FragmentLiveBindingImpl(View rootView,
                               AppCompatButton inputActionsLayout,
                               AppCompatButton cancelActionButton,
                               EditText rightLayoutEdit,
                               EditText rightLayoutEdit1,
                               View baseSkinBg,
                               ConstraintLayout rightLayoutContainer,
                               ImageView mRightLogo,
                               ImageView mRightMenuToggle,
                               ConstraintLayout mFooterLayout,
                               PlayerView mLatestVideoPlayer,
                               LiveVerticalGridView mCategoryGridView,
                               LiveVerticalGridView mChannelGridView,
                               RecyclerView mVideoStats,
                               TextView mStreamFormatText,
                               TextView mDrmFormatText,
                               TextView mExtGridText) {
        super(rootView, inputActionsLayout, cancelActionButton, rightLayoutEdit, rightLayoutEdit1,
                baseSkinBg, rightLayoutContainer, mRightLogo, mRightMenuToggle, mFooterLayout,
                mLatestVideoPlayer, mCategoryGridView, mChannelGridView, mVideoStats,
                mStreamFormatText, mDrmFormatText, mExtGridText);
    }

    /**
     * Sets the flag before requestRebind, so Y already returns true while the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the caller's root, slot count and table to the five-argument mapBindings, with null
     * as the first and fourth arguments.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    /**
     * Delegates to the superclass unchanged; invalidateAll reaches the superclass through this
     * override.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
