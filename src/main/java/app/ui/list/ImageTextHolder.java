/*
 * Holds an image, a title and a badge view for one row. The constructor sets none of them, so the
 * creator must assign all three.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageTextHolder extends ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public ImageView badgeView;

    public ImageTextHolder(View itemView) {
        super(itemView);
    }
}
