package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base of layout fragment_home (detail panel of the focused poster and the rows below it).
 */
public abstract class DataBindingBase extends ViewDataBinding {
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
    public final TextView nameText;
    public final TextView ageText;
    public final TextView countryText;
    public final TextView durationText;
    public final TextView ratingText;
    public final TextView yearText;
    public final RecyclerView rowList;

    public DataBindingBase(View root, TextView castText, TextView categoryTitle, TextView plotText, TextView directorText, TextView genreText, ImageView backdropImage, ImageView mpaaImage, ImageView ratingImage, ImageView favoriteIcon, LinearLayout genreLayout, TextView nameText, TextView ageText, TextView countryText, TextView durationText, TextView ratingText, TextView yearText, RecyclerView rowList) {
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
        this.nameText = nameText;
        this.ageText = ageText;
        this.countryText = countryText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.yearText = yearText;
        this.rowList = rowList;
    }
}
