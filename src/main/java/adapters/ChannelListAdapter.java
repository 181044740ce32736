package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.focus.ActionHandler;
import ib.player.R;
import ib.player.models.EPGChannel;

import io.realm.RealmResults;

/**
 * The live channel list: number, logo, name, favourite and lock marks; the playing channel is
 * highlighted. A click selects the row and hands the channel to the listener.
 */
public final class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.Holder> {
    public final Context context;
    public RealmResults items;
    public int selectedPosition;
    public final ActionHandler listener;

    public ChannelListAdapter(Context context, RealmResults items, int selectedPosition, ActionHandler listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /** Shows a new channel list with the given row marked as playing. */
    public final void updateItems(int selectedPosition, RealmResults items) {
        this.selectedPosition = selectedPosition;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_live_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EPGChannel channel = (EPGChannel) items.get(position);
        holder.number.setText(channel.getNum());
        holder.title.setText(channel.getName());
        Glide.with(context).load(channel.getStream_icon()).placeholder(R.drawable.live_channel_placeholder)
                .error(R.drawable.live_channel_placeholder).into(holder.icon);
        holder.favorite.setImageResource(channel.is_favorite() ? R.drawable.filled_favorite : 0);
        holder.lock.setImageResource(channel.is_locked() ? R.drawable.padlock_closed : 0);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#553F51B5") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(view -> {
            int previous = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            listener.handle(channel, selectedPosition, Boolean.TRUE, Boolean.FALSE);
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final ImageView icon;
        public final TextView title;
        public final ImageView favorite;
        public final ImageView lock;

        public Holder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.channel_number);
            icon = itemView.findViewById(R.id.channel_icon);
            title = itemView.findViewById(R.id.channel_title);
            favorite = itemView.findViewById(R.id.channel_favorite);
            lock = itemView.findViewById(R.id.channel_lock);
        }
    }
}
