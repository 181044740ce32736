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

public abstract class FragmentLiveBinding extends androidx.databinding.e_2 {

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

    public static final int NO_ID = 0;

    /**
     * Constructor for the base player screen binding.
     *
     * @param rootView       Root view of the layout.
     * @param confirmButton  Confirm button.
     * @param cancelButton   Cancel button.
     * @param searchInput    Search input field.
     * @param nameInput      Name input field.
     * @param divider        Divider line.
     * @param contentLayout  Main content layout.
     * @param logoImage      Logo image.
     * @param closeImage     Close button image.
     * @param footerLayout   Footer layout.
     * @param playerView     Media player view.
     * @param channelGrid    Channel list grid view.
     * @param categoryGrid   Category grid view.
     * @param listView       Generic list view.
     * @param titleText      Title text.
     * @param subtitleText   Subtitle text.
     * @param statusText     Status text.
     */
    public FragmentLiveBinding(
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
            TextView statusText
    ) {
        super((Object) null /* bindingComponent */, rootView, NO_ID);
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


}
