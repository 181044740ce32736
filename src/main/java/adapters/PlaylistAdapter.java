package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ib.player.R;
import ib.player.models.AppInfoModel;
import util.functional.TriFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlist grid of the playlist screen: one tile per saved playlist and, when showAdd, a last
 * tile labelled addLabel. Click and focus hand (playlist or null, position, clicked) to
 * clickListener; the add tile's position equals the number of playlists.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.Holder> {
    public List items = new ArrayList();
    public int selectedPosition = -1;
    public TriFunction clickListener;
    public boolean showAdd;
    public String addLabel;

    /** Shows the current items again. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size() + (this.showAdd ? 1 : 0);
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        AppInfoModel.UrlModel url = position < this.items.size() ? (AppInfoModel.UrlModel) this.items.get(position) : null;
        holder.title.setText(url != null ? url.getName() : this.addLabel);
        holder.card.setActivated(position == this.selectedPosition);
        holder.itemView.setOnClickListener(view -> this.clickListener.invoke(url, holder.getBindingAdapterPosition(), Boolean.TRUE));
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            holder.card.setSelected(hasFocus);
            if (hasFocus) {
                this.clickListener.invoke(url, holder.getBindingAdapterPosition(), Boolean.FALSE);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View card;
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.card);
            this.title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
