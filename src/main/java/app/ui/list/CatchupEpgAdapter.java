/*
 * Adapter that shows a list of CatchUpEpg programmes as rows. setItems swaps in a new list and
 * redraws every row. onBindViewHolder formats each start time, colours the row at
 * nowPlayingPosition, and attaches click and focus listeners that carry this adapter, the position
 * and the programme. Callers must set nowPlayingPosition and then call a notify method for the
 * colour change to appear.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;
import ib.player.R;
import ib.player.base.helper.DeviceUtils;
import ib.player.models.CatchUpEpg;
import util.functional.TriFunction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Programmes of one catch-up day: start time and title. The programme on air is coloured; a
 * click or focus hands the programme to the callback (clicked TRUE / FALSE).
 */
public final class CatchupEpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();
    /**
     * Starts at -1, which matches no position, so no row is coloured until it is set.
     */
    public int nowPlayingPosition = -1;
    public TriFunction callback;
    /**
     * The default locale is fixed when the adapter is created; format uses that formatter's time
     * zone.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public final void setItems(List items) {
        // The list is kept as given, not copied. Null is allowed because getItemCount then returns
        // 0.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatchupEpgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catchup_epg, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CatchupEpgHolder holder = (CatchupEpgHolder) viewHolder;
        CatchUpEpg epg = (CatchUpEpg) this.items.get(position);
        // Start timestamps are in seconds and Date needs milliseconds. Example: 3600 becomes
        // 3,600,000 ms, which shows as 01:00 when the time zone is UTC.
        holder.time.setText(this.timeFormat.format(new Date(epg.getStart_timestamp() * 1000L)));
        holder.title.setText(DeviceUtils.formatText(epg.getTitle()));
        // One colour is picked per row and applied to both texts. Both are set on every bind
        // because recycled holders keep their old colour.
        int color = holder.itemView.getResources().getColor(position == this.nowPlayingPosition ? 2131100566 : 2131100558);
        holder.time.setTextColor(color);
        holder.title.setTextColor(color);
        // The trailing 9 and 5 select the behaviour of the shared listener classes for this list.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, epg, 9));
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, epg, position, holder, 5));
    }

    public static final class CatchupEpgHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView title;

        public CatchupEpgHolder(View itemView) {
            super(itemView);
            this.time = (TextView) itemView.findViewById(R.id.catchup_time);
            this.title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
