/*
 * Holds final public references to the views of a movies layout, which a subclass looks up and
 * passes in. The constructor hands the root to the superclass with no binding component and a
 * local field count of NO_ID (0). It then assigns each view parameter to a field by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ib.player.base.view.CustomSpinner;
import ib.player.base.view.LiveVerticalGridView;

public abstract class FragmentMoviesBinding extends androidx.databinding.e_2 {

    // Text info
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView descriptionText;

    // Images
    public final ImageView posterImage;
    public final ImageView thumbnailImage;
    public final ImageView logoImage;
    public final ImageView iconImage;

    // Button bar
    public final LinearLayout controlsLayout;

    // Grids
    public final LiveVerticalGridView leftGrid;
    /**
     * Receives the tenth-and-eleventh grid arguments in order: leftGrid takes categoryVerticalView
     * and rightGrid takes channelVerticalView.
     */
    public final LiveVerticalGridView rightGrid;

    // Spinner
    public final CustomSpinner sortSpinner;

    public final TextView nameText;
    public final TextView valueText;

    public final TextView statusText;
    public final TextView countText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView footerText;

    /**
     * Also passed as the local field count to the superclass; zero means no observable fields are
     * tracked.
     */
    public static final int NO_ID = 0;

    /**
     * Fields are filled by parameter position, not by declaration order. guideDescriptionText is
     * the third parameter even though timeText is declared before descriptionText, and
     * centerActionsText becomes countText. Callers must pass views in parameter order.
     */
    public FragmentMoviesBinding(View rootView,
                                  TextView guideTitleText,
                                  TextView guideSubtitleText,
                                  TextView guideDescriptionText,
                                  TextView guideTimeText,
                                  ImageView guidePosterImage,
                                  ImageView guideThumbnailImage,
                                  ImageView guideLogoImage,
                                  ImageView guideIconImage,
                                  LinearLayout guideControlsLayout,
                                  LiveVerticalGridView categoryVerticalView,
                                  LiveVerticalGridView channelVerticalView,
                                  CustomSpinner guideSpinner,
                                  TextView guideNameText,
                                  TextView guideValueText,
                                  TextView guideStatusText,
                                  TextView centerActionsText,
                                  TextView guideLabelText,
                                  TextView guideHintText,
                                  TextView guideFooterText) {

        // The superclass gets the root before any field is set; null means no custom binding
        // component.
        super(/* bindingComponent */ null,
                /* rootView */ rootView,
                /* localFieldCount */ NO_ID);

        this.titleText = guideTitleText;
        this.subtitleText = guideSubtitleText;
        this.descriptionText = guideDescriptionText;
        this.timeText = guideTimeText;

        this.posterImage = guidePosterImage;
        this.thumbnailImage = guideThumbnailImage;
        this.logoImage = guideLogoImage;
        this.iconImage = guideIconImage;

        this.controlsLayout = guideControlsLayout;

        this.leftGrid = categoryVerticalView;
        this.rightGrid = channelVerticalView;

        this.sortSpinner = guideSpinner;

        this.nameText = guideNameText;
        this.valueText = guideValueText;

        this.statusText = guideStatusText;
        // countText is the one field whose parameter name does not share its suffix, so search for
        // centerActionsText when tracing where it comes from.
        this.countText = centerActionsText;
        this.labelText = guideLabelText;
        this.hintText = guideHintText;
        this.footerText = guideFooterText;
    }
}
