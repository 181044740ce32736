package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;
import app.ui.list.CardHolder;
import app.ui.list.CreditFocusListener;
import app.ui.list.CreditHolder;
import app.ui.list.CreditTouchListener;
import app.ui.list.FocusChangeHandler;
import ib.player.R;
import ib.player.models.CatchupModel;
import ib.player.models.MovieCreditModel;
import ib.player.models.Season;

import java.util.List;

/**
 * Single-choice card list, merged for three screens; the kind says which:
 * 0 catch-up days (CatchupModel, listener = the catch-up screen's TriFunction),
 * 1 cast credits (MovieCreditModel, listener/screen = the credits screen),
 * 4 seasons of a series (Season, listener = SelectionHandler).
 * The selected row is marked; a click selects it and tells the listener.
 */
public final class ListAdapter extends RecyclerView.Adapter {
    public final int kind;
    public Context context;
    public List items;
    public int selectedPosition = -1;
    public Object listener;
    public Object screen;

    public ListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_card, parent, false);
        return this.kind == 1 ? new CreditHolder(view) : new CardHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        switch (this.kind) {
            case 0: {
                CardHolder holder = (CardHolder) viewHolder;
                CatchupModel day = (CatchupModel) this.items.get(position);
                holder.title.setText(day.getName());
                markSelected(holder, position);
                itemView.setOnClickListener(new ItemClickListener(this, position, day, 4));
                itemView.setOnFocusChangeListener(new FocusChangeHandler(this, holder, position, 0));
                return;
            }
            case 1: {
                CreditHolder holder = (CreditHolder) viewHolder;
                MovieCreditModel credit = (MovieCreditModel) this.items.get(position);
                holder.title.setText(credit.getTitle());
                itemView.setOnClickListener(new ItemClickListener(this, position, credit, 7));
                itemView.setOnFocusChangeListener(new CreditFocusListener(this, holder, credit, 0));
                itemView.setOnTouchListener(new CreditTouchListener(this, holder, credit, 0));
                return;
            }
            default: {
                CardHolder holder = (CardHolder) viewHolder;
                Season season = (Season) this.items.get(position);
                holder.title.setText(season.getName());
                markSelected(holder, position);
                itemView.setOnClickListener(new ItemClickListener(this, position, season, 16));
                itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder, position, season, 12));
                return;
            }
        }
    }

    private void markSelected(CardHolder holder, int position) {
        boolean selected = position == this.selectedPosition;
        holder.title.setTextColor(holder.itemView.getResources().getColor(selected ? 2131100558 : 2131100564));
        holder.card.setActivated(selected);
    }

    /** Focus of a catch-up day: highlights the row and reports the day as focused, not clicked. */
    public final void onItemFocusChange(CardHolder holder, int position, boolean hasFocus) {
        holder.title.setSelected(hasFocus);
        holder.itemView.setBackgroundResource(hasFocus ? 2131231173 : android.R.color.transparent);
        if (hasFocus) {
            ((util.functional.TriFunction) this.listener).invoke(this.items.get(position), position, Boolean.FALSE);
        }
    }
}
