/*
 * Holds final references to twenty-four views of one layout: buttons, text labels, images, a
 * LinearLayout, a LiveHorizontalGridView and a ScrollView. The constructor stores each argument in
 * a field by position. Six parameters carry names different from their fields, so callers must
 * follow the parameter order rather than the names. The class has no behavior beyond storing the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import ib.player.base.view.LiveHorizontalGridView;

/**
 * Base class for the Settings screen layout.
 * <p>
 * Responsibilities:
 * - Declare references to UI components in the settings layout.
 * - Facilitate view binding for the settings screen.
 */
public abstract class FragmentMovieInfoBinding extends androidx.databinding.e_2 {

    /**
     * Passed as the third e_2 constructor argument, which is labeled there as the local field
     * count.
     */
    public static final int NO_ID = 0;

    public final TextView backText;
    public final ImageButton closeButton;
    public final AppCompatButton okButton;
    public final AppCompatButton cancelButton;
    /**
     * These three AppCompatButton fields come from adjacent parameters, so their arguments can be
     * swapped without a compile error.
     */
    public final AppCompatButton helpButton;

    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;

    public final TextView summaryText;

    public final ImageView iconImage;
    public final ImageView arrowImage;
    public final ImageView checkImage;
    public final ImageView badgeImage;

    public final ImageView logoImage;

    public final LinearLayout actionsLayout;

    public final LiveHorizontalGridView channelGrid;

    public final ScrollView scrollView;

    /**
     * The seven TextView parameters from headerText through counterText sit in a row and likewise
     * still compile when swapped.
     */
    public final TextView headerText;
    public final TextView footerText;

    public final TextView infoText;
    public final TextView timeText;

    public final TextView dateText;

    public final TextView durationText;
    public final TextView counterText;


    /**
     * Constructor for the base settings screen binding; stores the given views.
     */
    public FragmentMovieInfoBinding(View rootView,
                             TextView backText,
                             ImageButton closeButton,
                             AppCompatButton okButton,
                             AppCompatButton cancelButton,
                             AppCompatButton helpButton,
                             TextView nameText,
                             TextView valueText,
                             TextView descText,
                             TextView metaText,
                             ImageView iconImage,
                             ImageView arrowImage,
                             ImageView checkImage,
                             ImageView boxImage,
                             ImageView bgImage,
                             LinearLayout actionsLayout,
                             LiveHorizontalGridView buttonBar,
                             ScrollView scrollView,
                             TextView headerText,
                             TextView footerText,
                             TextView infoText,
                             TextView timeText,
                             TextView dateText,
                             TextView durationText,
                             TextView counterText
                             ) {
        // Every field is assigned only after this call returns, so code run inside it sees them
        // all as null.
        super(/* bindingComponent */ null,
                /* root */ rootView,
                /* localFieldCount */ NO_ID);
        this.backText = backText;
        this.closeButton = closeButton;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.helpButton = helpButton;
        // nameText, descText and metaText are stored as labelText, hintText and summaryText; only
        // the position of each argument decides its field.
        this.labelText = nameText;
        this.valueText = valueText;
        this.hintText = descText;
        this.summaryText = metaText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.checkImage = checkImage;
        // boxImage, bgImage and buttonBar are stored the same way, as badgeImage, logoImage and
        // channelGrid.
        this.badgeImage = boxImage;
        this.logoImage = bgImage;
        this.actionsLayout = actionsLayout;
        this.channelGrid = buttonBar;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.counterText = counterText;
    }
}
