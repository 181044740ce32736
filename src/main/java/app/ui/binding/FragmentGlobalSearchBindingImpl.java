/*
 * Builds the search binding from an inflated root. The public constructor has mapBindings fill a
 * 10-slot array using sViewsWithIds, and the private constructor casts slots 1 to 9, in order,
 * into the base fields. mDirtyFlags, guarded by the object's lock, is the only state: construction
 * and invalidateAll set it to 1 and request a rebind, X clears it, and Y reports whether it is
 * non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import ib.player.base.view.LiveHorizontalGridView;

import ib.player.R;

/**
 * Data binding of layout fragment_global_search (search over live, movies and series).
 */
public final class FragmentGlobalSearchBindingImpl extends FragmentGlobalSearchBinding {

    /**
     * Each value is the slot the private constructor reads for that key; for example,
     * R.id.movieGrid maps to 7, so bindings[7] is cast to LiveHorizontalGridView and stored as
     * movieGrid. Slot 0 has no key and is read as the root View.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchInput, 1);
        sViewsWithIds.put(R.id.headerButton, 2);
        sViewsWithIds.put(R.id.searchTitle, 3);
        sViewsWithIds.put(R.id.liveTvTitle, 4);
        sViewsWithIds.put(R.id.liveTvGrid, 5);
        sViewsWithIds.put(R.id.moviesTitle, 6);
        sViewsWithIds.put(R.id.movieGrid, 7);
        sViewsWithIds.put(R.id.seriesTitle, 8);
        sViewsWithIds.put(R.id.seriesGrid, 9);
    }

    /**
     * Starts at -1, which is non-zero, so Y reports pending work until X runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentGlobalSearchBindingImpl(View root) {
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private FragmentGlobalSearchBindingImpl(View root, Object[] bindings) {
        super(root
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LiveHorizontalGridView) bindings[5]
            , (TextView) bindings[6]
            , (LiveHorizontalGridView) bindings[7]
            , (TextView) bindings[8]
            , (LiveHorizontalGridView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set before requestRebind, so Y returns true from this point until X clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void X() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean Y() {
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
        // Accepts every variable id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
