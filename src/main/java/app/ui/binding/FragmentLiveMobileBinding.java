/*
 * Holds final references to sixteen views of one layout and offers a static inflate that passes a
 * fixed integer to inflateInternal. The constructor stores each view by position. Its parameters
 * list categoryGrid before channelGrid, the reverse of the field order, so callers must follow the
 * parameter list rather than the field list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.base.view.LiveVerticalGridView;

/**
 * Base DataBinding class for the player overlay layout.
 * Holds references to the views of the layout.
 */
public abstract class FragmentLiveMobileBinding extends androidx.databinding.e_2 {

    /**
     * Passed as the third argument to the e_2 constructor, where it is labeled the local field
     * count. A value of 0 matches the subclass's onFieldChange returning false for every field.
     */
    public static final int NO_ID = 0;

    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;

    public final EditText searchInput;
    public final EditText nameInput;

    public final View divider;

    public final ConstraintLayout contentLayout;

    public final ImageView logoImage;
    public final ImageView closeImage;

    public final ConstraintLayout footerLayout;

    public final PlayerView playerView;

    public final LiveVerticalGridView channelGrid;
    public final LiveVerticalGridView categoryGrid;

    public final RecyclerView listView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;


    /**
     * Pairs of EditTexts, AppCompatButtons, ImageViews, ConstraintLayouts and
     * LiveVerticalGridViews, plus three TextViews, share types. Swapping any of those arguments
     * still compiles but stores the views under each other's fields.
     */
    public FragmentLiveMobileBinding(
            View rootView,
            AppCompatButton confirmButton,
            AppCompatButton cancelButton,
            EditText searchInput,
            EditText nameInput,
            View divider,
            ConstraintLayout contentLayout,
            ImageView logoImage,
            ImageView closeImage,
            ConstraintLayout footerLayout,
            PlayerView playerView,
            LiveVerticalGridView categoryGrid,
            LiveVerticalGridView channelGrid,
            RecyclerView listView,
            TextView titleText,
            TextView subtitleText,
            TextView statusText) {

        super(/* bindingComponent */ null,
                /* root */ rootView,
                /* localFieldCount */ NO_ID);

        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.nameInput = nameInput;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
        this.playerView = playerView;
        this.channelGrid = channelGrid;
        this.categoryGrid = categoryGrid;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * Hands the inflater, parent, attach flag and component straight to inflateInternal together
     * with the fixed integer, and returns the result as this type.
     */
    public static FragmentLiveMobileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
                                                   boolean attachToRoot, Object component) {
        return inflateInternal(inflater, 2131624017, root, attachToRoot, component);
    }
}
