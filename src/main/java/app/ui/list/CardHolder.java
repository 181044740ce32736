package app.ui.list;

import android.view.View;
import android.widget.TextView;

import ib.player.R;

import v1.X_2;

public final class CardHolder extends X_2 {
    public final TextView title;
    public final View card;

    public CardHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.card = itemView.findViewById(R.id.card);
    }
}
