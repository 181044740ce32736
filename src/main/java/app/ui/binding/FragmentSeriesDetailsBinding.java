/*
 * Holds final public references to the views of a series details layout. The views include three
 * AppCompatButtons, an ImageButton, a ScrollView and two horizontal grids. A subclass passes them
 * in, and the constructor assigns them to fields by position after giving the superclass the root,
 * a null binding component and a local field count of 0.
 */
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

public abstract class FragmentSeriesDetailsBinding extends ViewDataBinding {
    /**
     * Blank static final assigned exactly once in the static block below; its value is 0.
     */
    public static final int DEFAULT_VALUE;
    public final TextView castText;
    public final ImageButton closeButton;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final TextView plotText;
    public final TextView directorText;
    public final TextView genreText;
    public final ImageView backdropImage;
    public final ImageView ratingBadge;
    public final ImageView logoImage;
    public final ImageView thumbImage;
    public final ImageView badgeImage;
    public final LinearLayout genreLayout;
    /**
     * channelList and categoryList share a type, so swapping their arguments compiles and silently
     * exchanges the two grids.
     */
    public final LiveHorizontalGridView channelList;
    public final LiveHorizontalGridView categoryList;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView ageText;
    public final TextView qualityText;
    public final TextView seasonsText;
    public final TextView ratingText;
    public final TextView yearText;
    public final TextView durationText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The mapping is positional, and most parameter names do not match their fields. subtitleText
     * becomes castText, hintText becomes titleText, nameText becomes ageText and errorText becomes
     * qualityText. Only a few, such as closeButton and durationText, keep their names.
     */
    public FragmentSeriesDetailsBinding(View root, TextView subtitleText, ImageButton closeButton,
                               AppCompatButton firstButton, AppCompatButton secondButton,
                               AppCompatButton thirdButton, TextView extraText, TextView timeText,
                               TextView titleText, ImageView statusImage, ImageView iconImage,
                               ImageView logoImage, ImageView thumbImage, ImageView badgeImage,
                               LinearLayout controlsLayout, LiveHorizontalGridView channelList,
                               LiveHorizontalGridView categoryList, ScrollView scrollView, TextView hintText,
                               TextView nameText, TextView errorText, TextView infoText, TextView detailText,
                               TextView footerText, TextView durationText) {
        // The superclass receives the root before the fields are set; 0 means no observable local
        // fields.
        super(null, root, 0);
        this.castText = subtitleText;
        this.closeButton = closeButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.plotText = extraText;
        this.directorText = timeText;
        this.genreText = titleText;
        this.backdropImage = statusImage;
        this.ratingBadge = iconImage;
        this.logoImage = logoImage;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.genreLayout = controlsLayout;
        this.channelList = channelList;
        this.categoryList = categoryList;
        this.scrollView = scrollView;
        this.titleText = hintText;
        this.ageText = nameText;
        this.qualityText = errorText;
        this.seasonsText = infoText;
        this.ratingText = detailText;
        this.yearText = footerText;
        this.durationText = durationText;
    }
}
