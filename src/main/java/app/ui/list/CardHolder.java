/*
 * Holds the title text and card view of a list row, looked up by id once when the holder is built
 * so binding code can reuse them without searching again.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import ib.player.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View card;

    public CardHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.card = itemView.findViewById(R.id.card);
    }
}
