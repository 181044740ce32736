package app.ui.list;

import android.view.View;
import android.widget.TextView;

import v1.X_2;

import ib.player.R;

/** A cast member card of the credits list: name and card frame. */
public final class CreditHolder extends X_2 {
    public final TextView title;
    public final View card;

    public CreditHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.card = itemView.findViewById(R.id.card);
    }
}
