/*
 * Drives one RecyclerView whose row type is fixed by kind when the adapter is built.
 * onCreateViewHolder picks the holder class, and onBindViewHolder fills the row from items. Each
 * bind attaches fresh click, focus, touch or long-press listener objects that carry this adapter,
 * the row's position and its model. Those listeners and the screen code work back through the
 * public fields and methods here, such as selectedPosition, setData, notifyPosition and
 * onItemFocusChange. A change of selection shows only once the affected rows are bound again.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import app.focus.ActionHandler;
import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;
import app.ui.list.CardHolder;
import app.ui.list.ChannelHolder;
import app.ui.list.ChannelLongClickListener;
import app.ui.list.CreditFocusListener;
import app.ui.list.CreditHolder;
import app.ui.list.CreditTouchListener;
import app.ui.list.FocusChangeHandler;
import ib.player.R;
import ib.player.models.CatchupModel;
import ib.player.models.EPGChannel;
import ib.player.models.MovieCreditModel;
import ib.player.models.Season;

import io.realm.RealmResults;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Single-choice list, merged for several screens; the kind says which:
 * 0 catch-up days (CatchupModel, listener = the catch-up screen's TriFunction),
 * 1 cast credits (MovieCreditModel, listener/screen = the credits screen),
 * 2 channels (EPGChannel, listener = an ActionHandler: 1 live TV, 2 catch-up, 3 channel search),
 * 4 seasons of a series (Season, listener = SelectionHandler).
 * The selected row is marked; a click selects it and tells the listener, focus tells it too
 * (clicked FALSE), and a long press on a channel toggles its favourite.
 */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life: it decides both the holder type and the bind branch, so items
     * must hold the model class that branch casts to.
     */
    public final int kind;
    public Context context;
    public List items;
    /**
     * -1 marks no row, since positions start at 0.
     */
    public int selectedPosition = -1;
    public Object listener;
    public Object screen;

    /**
     * Leaves context, items and listener null; until items is set the list shows no rows.
     */
    public ListAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Channel-list form: kind is always 2 here, whichever screen builds it.
     */
    public ListAdapter(Context context, RealmResults items, int selectedPosition, ActionHandler listener) {
        this.kind = 2;
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /** Shows a new list with the given row marked as selected. */
    public final void setData(int selectedPosition, RealmResults items) {
        this.selectedPosition = selectedPosition;
        this.items = items;
        // Both fields change before the redraw, so every row is bound again against the new list;
        // setData(2, results) marks row 2 and unmarks the old one.
        notifyDataSetChanged();
    }

    /** notifyItemChanged, under the name the live screen's code calls it by. */
    public final void notifyPosition(int position) {
        // Rebinds only that row, which recomputes its look from selectedPosition; to move the
        // mark, change selectedPosition, then call this for both the old and the new position.
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty rather than failing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Kind 1 and the default share one layout but wrap it in different holders; kind 0, kind 4
        // and any other kind get a CardHolder.
        switch (this.kind) {
            case 1:
                return new CreditHolder(inflater.inflate(R.layout.item_list_card, parent, false));
            case 2:
                return new ChannelHolder(inflater.inflate(R.layout.row_live_channel, parent, false));
            default:
                return new CardHolder(inflater.inflate(R.layout.item_list_card, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Recycled rows keep whatever the last bind set, so each branch sets text, state and
        // listeners again; the listeners keep the position as of this bind.
        switch (this.kind) {
            case 0: {
                CardHolder holder = (CardHolder) viewHolder;
                CatchupModel day = (CatchupModel) this.items.get(position);
                holder.title.setText(day.getName());
                markSelected(holder, position);
                // The number given to each listener picks which of that listener's own branches
                // handles this row.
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
            case 2: {
                ChannelHolder holder = (ChannelHolder) viewHolder;
                EPGChannel channel = (EPGChannel) this.items.get(position);
                holder.number.setText(channel.getNum());
                holder.title.setText(channel.getName());
                // With selectedPosition 3, row 3 gets the first colour and every other row the
                // second; channel rows mark the selection by colour alone, without activating a
                // card.
                holder.title.setTextColor(itemView.getResources().getColor(position == this.selectedPosition ? 2131100558 : 2131100564));
                // The placeholder shows while the icon loads and again when loading fails.
                Glide.with(itemView.getContext()).load(channel.getStream_icon()).placeholder(R.drawable.live_channel_placeholder)
                        .error(R.drawable.live_channel_placeholder).into(holder.icon);
                // Resource 0 clears the image, so a recycled row does not keep another channel's
                // star or padlock.
                holder.favorite.setImageResource(channel.is_favorite() ? R.drawable.filled_favorite : 0);
                holder.lock.setImageResource(channel.is_locked() ? R.drawable.padlock_closed : 0);
                itemView.setOnClickListener(new ItemClickListener(this, position, channel, 11));
                itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder, position, channel, 7));
                itemView.setOnLongClickListener(new ChannelLongClickListener(this, channel, position));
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
        // Colour and the card's activated state change together, for the card rows of kind 0 and
        // the default kind.
        boolean selected = position == this.selectedPosition;
        holder.title.setTextColor(holder.itemView.getResources().getColor(selected ? 2131100558 : 2131100564));
        holder.card.setActivated(selected);
    }

    /** Focus of a catch-up day: highlights the row and reports the day as focused, not clicked. */
    public final void onItemFocusChange(CardHolder holder, int position, boolean hasFocus) {
        // Losing focus only clears the highlight. Only gaining focus reports to the listener,
        // which is cast to TriFunction, so this suits only adapters whose listener is one.
        holder.title.setSelected(hasFocus);
        holder.itemView.setBackgroundResource(hasFocus ? 2131231173 : android.R.color.transparent);
        if (hasFocus) {
            ((util.functional.TriFunction) this.listener).invoke(this.items.get(position), position, Boolean.FALSE);
        }
    }
}
