package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import ib.player.base.view.LiveHorizontalGridView;

public abstract class ChannelGuideBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView subtitleText;
    public final ImageButton closeButton;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final TextView extraText;
    public final TextView timeText;
    public final TextView titleText;
    public final ImageView statusImage;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final ImageView thumbImage;
    public final ImageView badgeImage;
    public final LinearLayout controlsLayout;
    public final LiveHorizontalGridView channelList;
    public final LiveHorizontalGridView categoryList;
    public final ScrollView scrollView;
    public final TextView hintText;
    public final TextView nameText;
    public final TextView errorText;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView durationText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChannelGuideBinding(View root, TextView subtitleText, ImageButton closeButton,
                               AppCompatButton firstButton, AppCompatButton secondButton,
                               AppCompatButton thirdButton, TextView extraText, TextView timeText,
                               TextView titleText, ImageView statusImage, ImageView iconImage,
                               ImageView logoImage, ImageView thumbImage, ImageView badgeImage,
                               LinearLayout controlsLayout, LiveHorizontalGridView channelList,
                               LiveHorizontalGridView categoryList, ScrollView scrollView, TextView hintText,
                               TextView nameText, TextView errorText, TextView infoText, TextView detailText,
                               TextView footerText, TextView durationText) {
        super(null, root, 0);
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.extraText = extraText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.statusImage = statusImage;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.controlsLayout = controlsLayout;
        this.channelList = channelList;
        this.categoryList = categoryList;
        this.scrollView = scrollView;
        this.hintText = hintText;
        this.nameText = nameText;
        this.errorText = errorText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.durationText = durationText;
    }
}
