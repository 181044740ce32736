/*
 * Holds a channel row's title and logo views. Both stay null here until CheckboxListAdapter's
 * channel mode assigns them.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ChannelItemHolder extends ViewHolder {
    public TextView titleView;
    public ImageView logoView;

    public ChannelItemHolder(View itemView) {
        super(itemView);
    }
}
