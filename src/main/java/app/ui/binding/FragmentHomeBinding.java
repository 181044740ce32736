/*
 * Holds final references to eighteen views of one layout: eleven TextViews, four ImageViews, two
 * LinearLayouts and one RecyclerView. The constructor assigns each argument to its field by
 * position, and the class has no behavior of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base of layout fragment_home (detail panel of the focused poster and the rows below it).
 */
public abstract class FragmentHomeBinding extends e_2 {
    public final TextView castText;
    public final TextView categoryTitle;
    public final TextView plotText;
    public final TextView directorText;
    public final TextView genreText;
    public final ImageView backdropImage;
    public final ImageView mpaaImage;
    public final ImageView ratingImage;
    public final ImageView favoriteIcon;
    public final LinearLayout genreLayout;
    public final TextView titleText;
    public final TextView ageText;
    public final TextView qualityText;
    public final TextView lengthText;
    public final TextView ratingText;
    public final TextView yearText;
    public final RecyclerView rowList;
    public final LinearLayout movieInfoLayout;

    /**
     * Many parameters share a type, so swapping two TextView or ImageView arguments still compiles
     * but stores each view under the other's field.
     */
    public FragmentHomeBinding(View root, TextView castText, TextView categoryTitle, TextView plotText, TextView directorText, TextView genreText, ImageView backdropImage, ImageView mpaaImage, ImageView ratingImage, ImageView favoriteIcon, LinearLayout genreLayout, TextView titleText, TextView ageText, TextView qualityText, TextView lengthText, TextView ratingText, TextView yearText, RecyclerView rowList, LinearLayout movieInfoLayout) {
        // Receives null, the root and 0; the subclass's onFieldChange returns false for every
        // field.
        super(null, root, 0);
        this.castText = castText;
        this.categoryTitle = categoryTitle;
        this.plotText = plotText;
        this.directorText = directorText;
        this.genreText = genreText;
        this.backdropImage = backdropImage;
        this.mpaaImage = mpaaImage;
        this.ratingImage = ratingImage;
        this.favoriteIcon = favoriteIcon;
        this.genreLayout = genreLayout;
        this.titleText = titleText;
        this.ageText = ageText;
        this.qualityText = qualityText;
        this.lengthText = lengthText;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.rowList = rowList;
        this.movieInfoLayout = movieInfoLayout;
    }
}
