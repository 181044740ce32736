/*
 * Holds the views of one channel row. The constructor looks up the number, logo, name, favourite
 * and lock views once, so that each bind reuses these references instead of searching the row
 * again.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ib.player.R;

import androidx.recyclerview.widget.RecyclerView;

/** A channel row of ListAdapter's channel kind: number, logo, name, favourite and lock marks. */
public final class ChannelHolder extends RecyclerView.ViewHolder {
    public final TextView number;
    public final ImageView icon;
    public final TextView title;
    public final ImageView favorite;
    public final ImageView lock;

    public ChannelHolder(View itemView) {
        super(itemView);
        // Every lookup runs against the row inflated for this holder, so the fields stay tied to
        // that row as it is recycled.
        this.number = (TextView) itemView.findViewById(R.id.channel_number);
        this.icon = (ImageView) itemView.findViewById(R.id.channel_icon);
        this.title = (TextView) itemView.findViewById(R.id.channel_title);
        this.favorite = (ImageView) itemView.findViewById(R.id.channel_favorite);
        this.lock = (ImageView) itemView.findViewById(R.id.channel_lock);
    }
}
