/*
 * Holds a cast row's title and logo views. Both stay null until CheckboxListAdapter's cast mode
 * assigns them after construction.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CastHolder extends ViewHolder {
    public TextView titleView;
    public ImageView logoView;

    public CastHolder(View itemView) {
        super(itemView);
    }
}
