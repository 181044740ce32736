package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ib.player.R;

/** A cast member card of the credits list: name and card frame. */
public final class CreditHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View card;

    public CreditHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.card = itemView.findViewById(R.id.card);
    }
}
