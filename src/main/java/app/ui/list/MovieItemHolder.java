/*
 * Holds a movie row's title and icon views, looked up once in the constructor.
 * CheckboxListAdapter's default mode wraps its layout in this holder and binds both fields.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MovieItemHolder extends ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;

    public MovieItemHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(2131428338);
        this.iconView = (ImageView) itemView.findViewById(2131427818);
    }
}
