/*
 * Creates the home binding through the static create method. create has mapBindings fill a 30-slot
 * array from VIEWS_WITH_IDS, casts the slots to view types, and hands eighteen of them to the base
 * constructor by position. The private constructor only forwards its arguments, so create is the
 * single place where slots are chosen. After construction, create clears slot 0's tag, calls
 * setRootTag, sets mDirtyFlags to 1 under the binding's lock and requests a rebind. X then clears
 * the flags, Y reports whether they are non-zero, and invalidateAll repeats the set-and-request
 * step.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * DataBinding class for the home screen layout (fragment_home).
 *
 * Responsibilities:
 * - Holds references to views in the home screen layout (fragment_home).
 * - Provides lifecycle methods for view binding and cleanup.
 */
public final class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Keys for the views that need IDs.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Keys are distinct, and the values run from 1 to 29 once each; a repeated key would
        // overwrite its earlier slot, because SparseIntArray.put replaces the value. Slot 0 has no
        // key and is read as the root ConstraintLayout.
        VIEWS_WITH_IDS.put(2131427784, 1);
        VIEWS_WITH_IDS.put(2131427789, 2);
        VIEWS_WITH_IDS.put(2131428377, 3);
        VIEWS_WITH_IDS.put(2131428374, 4);
        VIEWS_WITH_IDS.put(2131427765, 5);
        VIEWS_WITH_IDS.put(2131427767, 6);
        VIEWS_WITH_IDS.put(2131427766, 7);
        VIEWS_WITH_IDS.put(2131428376, 8);
        VIEWS_WITH_IDS.put(2131427509, 9);
        VIEWS_WITH_IDS.put(2131428383, 10);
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
    }

    /**
     * Dirty flags; non-zero while bindings are pending.
     */
    public long mDirtyFlags = -1L; // Indicates that there are pending changes

    /**
     * Constructor for the binding class.
     *
     * @param rootView The root view of the home screen layout (fragment_home).
     */
    public static FragmentHomeBindingImpl create(View rootView) {

        // The count 30 covers slots 0 to 29, one more than the highest value in VIEWS_WITH_IDS,
        // and bindings[29] is read below.
        final Object[] bindings = mapBindings(null, rootView, 30, null, VIEWS_WITH_IDS);
        // Every cast here runs at create time, so a slot holding a view of a different type makes
        // create throw ClassCastException.
        TextView mIndexText = (TextView) bindings[25];
        AppCompatButton mPlayButton = (AppCompatButton) bindings[29];
        AppCompatButton mFavEditorButton = (AppCompatButton) bindings[28];
        TextView mChannelNumber = (TextView) bindings[9];
        TextView mChannelNameText = (TextView) bindings[21];
        TextView mCategoryNameText = (TextView) bindings[26];
        TextView mMetaLabText = (TextView) bindings[24];
        Guideline mLeftGuideline = (Guideline) bindings[5];
        Guideline mLeftGuideline1 = (Guideline) bindings[7];
        Guideline mLeftGuideline2 = (Guideline) bindings[6];
        ImageView mChannelIcon = (ImageView) bindings[1];
        ImageView mChannelLogo = (ImageView) bindings[14];
        ImageView mFavoriteIcon = (ImageView) bindings[15];
        ImageView mMetaLabIcon = (ImageView) bindings[23];
        ImageView mFavSubtitleIcon = (ImageView) bindings[2];
        ImageView mFavTitleIcon = (ImageView) bindings[12];
        LinearLayout mChannelMetaHeader = (LinearLayout) bindings[27];
        LinearLayout mLeftLayout = (LinearLayout) bindings[22];
        LinearLayout mLeftLiveLayout = (LinearLayout) bindings[20];
        TextView mCopyCategoryText = (TextView) bindings[11];
        TextView mCopyChannelText = (TextView) bindings[19];
        TextView mCopyNameText = (TextView) bindings[17];
        TextView mCopyFavoriteText = (TextView) bindings[16];
        TextView mCopyLanguageText = (TextView) bindings[18];
        TextView mMetaFavoriteTitle = (TextView) bindings[13];
        Guideline mRightGuideline = (Guideline) bindings[4];
        Guideline mRightGuideline2 = (Guideline) bindings[8];
        Guideline mRightGuideline3 = (Guideline) bindings[3];
        // Arguments map by position onto the base fields, not by name. For example, mIndexText
        // from slot 25 becomes castText, mChannelNumber from slot 9 becomes categoryTitle,
        // bindings[10] becomes rowList, and mChannelMetaHeader from slot 27 becomes
        // movieInfoLayout.
        FragmentHomeBindingImpl binding = new FragmentHomeBindingImpl(rootView,
                mIndexText,
                mChannelNumber,
                mChannelNameText,
                mCategoryNameText,
                mMetaLabText,
                mChannelIcon,
                mChannelLogo,
                mFavoriteIcon,
                mFavTitleIcon,
                mLeftLayout,
                mCopyCategoryText,
                mCopyChannelText,
                mCopyNameText,
                mCopyFavoriteText,
                mCopyLanguageText,
                mMetaFavoriteTitle,
                (RecyclerView) bindings[10],
                mChannelMetaHeader);

        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(rootView);
        // The flag is set under the binding's own lock, the same monitor that X, Y and
        // invalidateAll use. Because this happens before requestRebind, Y returns true from here
        // until X clears it.
        synchronized (binding) {
            binding.mDirtyFlags = 0x1L;
        }
        binding.requestRebind();
        return binding;
    }

    /**
     * Only create calls this constructor, and it only forwards its eighteen views; all slot
     * selection and rebind setup live in create.
     */
    private FragmentHomeBindingImpl(View rootView
            , TextView mIndexText
            , TextView mChannelNumber
            , TextView mChannelNameText
            , TextView mCategoryNameText
            , TextView mMetaLabText
            , ImageView mChannelIcon
            , ImageView mChannelLogo
            , ImageView mFavoriteIcon
            , ImageView mFavTitleIcon
            , LinearLayout mLeftLayout
            , TextView mCopyCategoryText
            , TextView mCopyChannelText
            , TextView mCopyNameText
            , TextView mCopyFavoriteText
            , TextView mCopyLanguageText
            , TextView mMetaFavoriteTitle
            , RecyclerView rowList
            , LinearLayout mChannelMetaHeader) {
        super(rootView, mIndexText, mChannelNumber, mChannelNameText, mCategoryNameText, mMetaLabText, mChannelIcon, mChannelLogo, mFavoriteIcon, mFavTitleIcon, mLeftLayout, mCopyCategoryText, mCopyChannelText, mCopyNameText, mCopyFavoriteText, mCopyLanguageText, mMetaFavoriteTitle, rowList, mChannelMetaHeader);
    }

    /**
     * Clears all flags under the lock; after this, Y returns false until invalidateAll or create
     * sets the flag again.
     */
    @Override
    public final void X() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Reads the flags under the same lock that X and invalidateAll write under, so it sees their
     * latest value.
     */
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
     * Sets the flag to 1 before requesting the rebind, the same order as create, so Y is already
     * true when requestRebind runs.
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

    /**
     * Returns false for every field change; no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
