/*
 * Holds a series row's title and logo views. Both stay null until CheckboxListAdapter's series
 * mode assigns them after construction.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SeriesItemHolder extends ViewHolder {
    public TextView titleView;
    public ImageView logoView;

    public SeriesItemHolder(View itemView) {
        super(itemView);
    }
}
