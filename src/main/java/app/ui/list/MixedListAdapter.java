/*
 * Adapter with two modes fixed at construction: mode 0 lists names from an ArrayList of
 * NameIndexPair held in data, while every other mode lists catch-up guide entries from epgs, with
 * data holding a Context. Callers set the public data and epgs fields before binding. The mode
 * decides both the holder type created and how data is read.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.ClickListener;
import ib.player.R;
import ib.player.base.NameIndexPair;
import ib.player.base.helper.AppHelper;
import ib.player.models.CatchUpEpg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import ib.player.base.helper.DeviceUtils;

public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    /**
     * Meaning depends on viewType: a list of NameIndexPair in mode 0, a Context otherwise.
     */
    public Object data;
    public Object epgs;

    public MixedListAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // Mode 0 does no null check, so data must be set before the list asks for its
                // count.
                return ((ArrayList) data).size();
            default:
                List list = (List) this.epgs;
                // A null epgs list counts as empty instead of failing.
                return list == null ? 0 : list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                TitleViewHolder holder = (TitleViewHolder) viewHolder;
                NameIndexPair pair = (NameIndexPair) ((ArrayList) this.data).get(position);
                holder.title.setText(pair.name);
                // Click code 1 tells the shared ClickListener which handler serves this name row.
                holder.itemView.setOnClickListener(new ClickListener(this, position, 1));
                return;
            default:
                EpgHolder epgHolder = (EpgHolder) viewHolder;
                Context context = (Context) this.data;
                CatchUpEpg epg = (CatchUpEpg) ((List) this.epgs).get(position);
                TextView titleView = epgHolder.title;
                TextView timeView = epgHolder.time;
                titleView.setText(DeviceUtils.formatText(epg.getTitle()));
                // Any failure while formatting is swallowed, leaving the time view's existing text
                // unchanged.
                try {
                    // Timestamps are in seconds and Calendar needs milliseconds, so 90 becomes
                    // 90000.
                    long startMs = epg.getStart_timestamp() * 1000L;
                    Calendar startCal = Calendar.getInstance();
                    startCal.setTimeInMillis(startMs);
                    // The pattern is taken from AppHelper for this context; start and end render
                    // joined by " ~ ", such as "12:00 ~ 13:30".
                    String startStr = new SimpleDateFormat(AppHelper.getTimeFormat(context)).format(startCal.getTime());
                    long endMs = epg.getStop_timestamp() * 1000L;
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTimeInMillis(endMs);
                    String endStr = new SimpleDateFormat(AppHelper.getTimeFormat(context)).format(endCal.getTime());
                    timeView.setText(startStr + " ~ " + endStr);
                } catch (Exception e) {
                }
                // The first entry gets its own text color and requests focus, so the guide opens
                // on it; the else branch recolors other rows, which also resets a recycled row
                // that was once at position 0.
                if (position == 0) {
                    titleView.setTextColor(context.getResources().getColor(2131100566));
                    timeView.setTextColor(context.getResources().getColor(2131100566));
                    epgHolder.itemView.requestFocus();
                    return;
                } else {
                    titleView.setTextColor(context.getResources().getColor(2131100558));
                    timeView.setTextColor(context.getResources().getColor(2131100558));
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // Switches on the adapter's fixed mode and ignores the view type argument, since each
        // instance shows one kind of row.
        switch (this.viewType) {
            case 0:
                View view = com.google.android.material.datepicker.e_2.a(group, 2131624035, group, false);
                TitleViewHolder holder = new TitleViewHolder(view);
                holder.title = (TextView) view.findViewById(R.id.layout_series_category_menu);
                return holder;
            default:
                View view2 = com.google.android.material.datepicker.e_2.a(group, 2131624038, group, false);
                EpgHolder epgHolder = new EpgHolder(view2);
                epgHolder.time = (TextView) view2.findViewById(R.id.layout_epg_iptv_time);
                epgHolder.title = (TextView) view2.findViewById(R.id.layout_series_category_menu);
                return epgHolder;
        }
    }
}
