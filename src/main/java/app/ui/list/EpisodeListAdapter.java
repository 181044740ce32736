/*
 * Adapter for a season's episodes. Each row shows a code, title, duration, watch progress and
 * poster, plus click and focus listeners. The public fields context, episodes and progresses are
 * read on every bind, so they must be set before the list is shown. After changing selectedIndex,
 * a caller must rebind rows for the indicator and focus to move. The poster URL depends on the
 * shared preference "is_m3u".
 */
package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ib.player.R;
import ib.player.models.EpisodeModel;
import ib.player.pages.series.SelectionHandler;
import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List episodes;
    /**
     * The row at this position shows the indicator and requests focus each time it is bound. It
     * defaults to 0, the first row.
     */
    public int selectedIndex;
    /**
     * Zero-based; the displayed season is this value plus 1.
     */
    public int seasonNumber;
    public SelectionHandler callback;
    /**
     * Parallel to episodes by position. Values are percentages, because the bar's max is set to
     * 100.
     */
    public List progresses;

    @Override
    public final int getItemCount() {
        List list = this.episodes;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeHolder holder2 = (EpisodeHolder) holder;
        EpisodeModel episode = (EpisodeModel) this.episodes.get(position);
        TextView code = holder2.code;
        ImageView selectedIndicator = holder2.selectedIndicator;
        View itemView = holder2.itemView;
        TextView duration = holder2.duration;
        ProgressBar progress = holder2.progress;
        // The episode number comes from the row position, not the model. Example: seasonNumber 0
        // and position 2 give "S1 .E3".
        code.setText(String.format("S%d .E%d", Integer.valueOf(seasonNumber + 1), Integer.valueOf(position + 1)));
        holder2.title.setText(episode.getTitle());
        // "0h 0m" is the marker for an unknown duration; it hides the duration view below.
        String durationStr = "0h 0m";
        if (episode.getInfo() != null && episode.getInfo().getDuration() != null) {
            // The duration is split on ":". "01:05:30" gives "1h 5m 30s", "1:20" gives "1h 20m"
            // and "45" gives "45m". Four or more parts keep the marker.
            String[] parts = episode.getInfo().getDuration().split(":");
            try {
                if (parts.length == 3) {
                    durationStr = Integer.parseInt(parts[0]) + "h " + Integer.parseInt(parts[1]) + "m " + Integer.parseInt(parts[2]) + "s";
                } else if (parts.length == 2) {
                    durationStr = Integer.parseInt(parts[0]) + "h " + Integer.parseInt(parts[1]) + "m";
                } else if (parts.length == 1) {
                    durationStr = Integer.parseInt(parts[0]) + "m";
                }
            } catch (NumberFormatException ex) {
                // Any non-numeric part resets the text to the marker, so the duration is hidden.
                durationStr = "0h 0m";
            }
        }
        // "0:0" also yields exactly the marker and is hidden, while "00:00:00" gives "0h 0m 0s"
        // and is shown.
        if (durationStr.equals("0h 0m")) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            duration.setVisibility(8);
        } else {
            duration.setVisibility(0);
            duration.setText(durationStr);
        }
        // With no entry for this row the bar is GONE. A progress of 0 makes it INVISIBLE (4),
        // which keeps its space.
        if (progresses != null && progresses.size() > position) {
            int prog = (Integer) progresses.get(position);
            if (prog > 0) {
                progress.setVisibility(0);
                progress.setMax(100);
                progress.setProgress(prog);
            } else {
                progress.setVisibility(4);
            }
        } else {
            progress.setVisibility(8);
        }

        new com.google.gson.j_2();
        // The preference is read on each bind. If the read throws, isM3u stays false.
        SharedPreferences prefs = context.getSharedPreferences("PREF", 0);
        boolean isM3u = false;
        try {
            isM3u = prefs.getBoolean("is_m3u", false);
        } catch (Exception e) {}
        String imageUrl;
        // Playlist mode always uses the stream icon. Otherwise the info image is used, falling
        // back to the stream icon when info is missing.
        if (isM3u) {
            imageUrl = episode.getStream_icon();
        } else if (episode.getInfo() != null) {
            imageUrl = episode.getInfo().getMovie_image();
        } else {
            imageUrl = episode.getStream_icon();
        }

        // The poster is not loaded here. The pre-draw listener receives this adapter, the holder
        // and the URL, and handles loading.
        holder2.poster.getViewTreeObserver().addOnPreDrawListener(new PosterPreDrawListener(this, holder2, imageUrl));

        // The trailing 5 and 3 select this adapter's behaviour in the shared listener classes.
        itemView.setOnClickListener(new ItemClickListener(this, episode, position, 5));
        itemView.setOnFocusChangeListener(new ItemFocusListener(this, episode, position, holder2, 3));

        if (selectedIndex == position) {
            // Focus moves to the selected row whenever it is bound, including after scrolling.
            itemView.requestFocus();
            selectedIndicator.setVisibility(0);
        } else {
            selectedIndicator.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view lookups run once per holder here, so each bind only sets content.
        View view = com.google.android.material.datepicker.e_2.a(parent, 2131624039, parent, false);
        EpisodeHolder holder = new EpisodeHolder(view);
        holder.title = (TextView) view.findViewById(R.id.layout_series_category_menu);
        holder.code = (TextView) view.findViewById(R.id.layout_episode_code);
        holder.selectedIndicator = (ImageView) view.findViewById(R.id.layout_episode_selected);
        holder.poster = (ImageView) view.findViewById(R.id.layout_episode_poster);
        holder.duration = (TextView) view.findViewById(R.id.layout_episode_duration);
        holder.progress = (ProgressBar) view.findViewById(R.id.episode_recents_progress);
        return holder;
    }
}
