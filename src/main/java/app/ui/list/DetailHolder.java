/*
 * Holds a detail row's cover, title, subtitle and four icon views. The constructor assigns none of
 * them, so each stays null until its creator sets it.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DetailHolder extends ViewHolder {
    public ImageView cover;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView ratingIcon;
    public ImageView badgeIcon;
    public ImageView favoriteIcon;
    public ImageView arrowIcon;

    public DetailHolder(View itemView) {
        super(itemView);
    }
}
