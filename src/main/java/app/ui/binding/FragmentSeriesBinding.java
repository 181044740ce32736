/*
 * Holds final public references to the views of a series layout. A subclass supplies the views,
 * and the constructor assigns them to fields by position after passing the root to the superclass
 * with no binding component and no local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ib.player.base.view.CustomSpinner;
import ib.player.base.view.LiveVerticalGridView;

public abstract class FragmentSeriesBinding extends ViewDataBinding {
    /**
     * A blank static final, so Java requires the static block below to assign it exactly once; it
     * holds 0.
     */
    public static final int DEFAULT_VALUE;
    public final TextView castText;
    public final TextView plotText;
    public final TextView directorText;
    public final TextView genreText;
    public final ImageView backdropImage;
    public final ImageView badgeImage;
    public final ImageView thumbImage;
    public final ImageView favoriteIcon;
    public final LinearLayout genreLayout;
    public final LiveVerticalGridView categoryList;
    public final LiveVerticalGridView seriesGrid;
    public final CustomSpinner sortSpinner;
    public final TextView nameText;
    public final TextView centerText;
    public final TextView subtitleText;
    public final TextView seasonsText;
    public final TextView ratingText;
    public final TextView extraText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Fields are filled by position, and many parameter names differ from their fields. statusText
     * becomes castText, nameText becomes plotText and footerText becomes titleText, while the
     * field nameText takes infoText. Trace by position, not by name.
     */
    public FragmentSeriesBinding(View root, TextView statusText, TextView nameText, TextView channelText,
                             TextView detailText, ImageView previewImage, ImageView badgeImage,
                             ImageView thumbImage, ImageView logoImage, LinearLayout controlsLayout,
                             LiveVerticalGridView categoryGrid, LiveVerticalGridView channelGrid,
                             CustomSpinner qualitySpinner, TextView infoText, TextView centerText,
                             TextView subtitleText, TextView titleText, TextView timeText,
                             TextView extraText, TextView footerText) {
        // null means no custom binding component, and 0 is the count of observable local fields.
        super(null, root, 0);
        this.castText = statusText;
        this.plotText = nameText;
        this.directorText = channelText;
        this.genreText = detailText;
        this.backdropImage = previewImage;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.favoriteIcon = logoImage;
        this.genreLayout = controlsLayout;
        this.categoryList = categoryGrid;
        this.seriesGrid = channelGrid;
        this.sortSpinner = qualitySpinner;
        this.nameText = infoText;
        this.centerText = centerText;
        this.subtitleText = subtitleText;
        this.seasonsText = titleText;
        this.ratingText = timeText;
        this.extraText = extraText;
        this.titleText = footerText;
    }
}
