package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import ib.player.R;
import ib.player.base.NameIndexPair;
import util.functional.TriFunction;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of the settings screen: one icon and label per entry (NameIndexPair: label, icon drawable).
 * Focus and click both go to listener.invoke(entry, position, clicked); the "update now" entry is
 * drawn in the highlight colour.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<NameIndexPair> items;
    public final String updateLabel;
    public final TriFunction listener;
    public int selectedIndex = 0;

    public SettingsAdapter(ArrayList<NameIndexPair> items, String updateLabel, TriFunction listener) {
        this.items = items;
        this.updateLabel = updateLabel;
        this.listener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
        Holder holder = (Holder) row;
        NameIndexPair entry = items.get(position);
        holder.icon.setImageResource(entry.index);
        holder.title.setText(entry.name);
        holder.title.setTextColor(holder.itemView.getResources().getColor(
                entry.name.equals(updateLabel) ? 2131099793 : 2131099787));
        holder.itemView.setOnClickListener(v -> listener.invoke(entry, position, Boolean.TRUE));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(entry, position, Boolean.FALSE);
            }
        });
        if (position == selectedIndex) {
            // A row may be bound before it is on screen, where it cannot take the focus yet; asked once
            // a refresh, so that a row scrolled back into view does not take it again
            selectedIndex = -1;
            holder.itemView.post(holder.itemView::requestFocus);
        }
    }
}
