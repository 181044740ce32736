package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ib.player.base.view.CustomSpinner;
import ib.player.base.view.LiveVerticalGridView;

public abstract class LivePlayerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView statusText;
    public final TextView nameText;
    public final TextView channelText;
    public final TextView detailText;
    public final ImageView previewImage;
    public final ImageView badgeImage;
    public final ImageView thumbImage;
    public final ImageView logoImage;
    public final LinearLayout controlsLayout;
    public final LiveVerticalGridView categoryGrid;
    public final LiveVerticalGridView channelGrid;
    public final CustomSpinner qualitySpinner;
    public final TextView infoText;
    public final TextView centerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView extraText;
    public final TextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    public LivePlayerBinding(View root, TextView statusText, TextView nameText, TextView channelText,
                             TextView detailText, ImageView previewImage, ImageView badgeImage,
                             ImageView thumbImage, ImageView logoImage, LinearLayout controlsLayout,
                             LiveVerticalGridView categoryGrid, LiveVerticalGridView channelGrid,
                             CustomSpinner qualitySpinner, TextView infoText, TextView centerText,
                             TextView subtitleText, TextView titleText, TextView timeText,
                             TextView extraText, TextView footerText) {
        super(null, root, 0);
        this.statusText = statusText;
        this.nameText = nameText;
        this.channelText = channelText;
        this.detailText = detailText;
        this.previewImage = previewImage;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.logoImage = logoImage;
        this.controlsLayout = controlsLayout;
        this.categoryGrid = categoryGrid;
        this.channelGrid = channelGrid;
        this.qualitySpinner = qualitySpinner;
        this.infoText = infoText;
        this.centerText = centerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.extraText = extraText;
        this.footerText = footerText;
    }
}
