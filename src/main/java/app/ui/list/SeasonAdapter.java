/*
 * Lists the episodes of one season in one of two row styles fixed at construction: mode 0 shows
 * cards with a selection indicator and a focus listener, any other mode shows tiles marked by an
 * icon and background. Each row is labelled from seasonNumber and its position, both zero-based,
 * and loads a poster whose URL source depends on the is_m3u preference. Mode 0 also needs the
 * context to be a SeriesPlayerActivity.
 */
package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ib.player.R;
import ib.player.models.EpisodeModel;
import ib.player.pages.series.SeriesPlayerActivity;
import app.image.ImageLoader;
import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads every field set by callers; episodes, context and selectedIndex must be assigned before
 * the list binds rows.
 */
public final class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    /**
     * Zero-based season index; labels add one before showing it.
     */
    public int seasonNumber;
    public List episodes;
    public int selectedIndex;
    public Context context;
    public Object listener;

    public SeasonAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                List list = this.episodes;
                return list == null ? 0 : list.size();
            default:
                List list2 = this.episodes;
                // A null episode list counts as empty in both modes.
                return list2 == null ? 0 : list2.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                SeriesCardHolder cardHolder = (SeriesCardHolder) holder;
                EpisodeModel episode = (EpisodeModel) this.episodes.get(position);
                TextView title = cardHolder.title;
                ImageView indicator = cardHolder.indicator;
                View itemView = cardHolder.itemView;
                // Both numbers are shown one-based: seasonNumber 0 at position 2 gives "S1 .E3".
                title.setText(String.format("S%d .E%d", Integer.valueOf(seasonNumber + 1), Integer.valueOf(position + 1)));
                // Mode 0 requires the context to be a SeriesPlayerActivity, or this cast throws.
                SeriesPlayerActivity context = (SeriesPlayerActivity) this.context;
                new com.google.gson.j_2();
                SharedPreferences prefs = context.getSharedPreferences("PREF", 0);
                boolean isM3u = false;
                // A failing preference read falls back to false, taking the non-M3U path.
                try {
                    isM3u = prefs.getBoolean("is_m3u", false);
                } catch (Exception e) {}
                String imageUrl;
                // M3U sources use the stream icon; otherwise the info's movie image is used,
                // falling back to the stream icon when info is null.
                if (isM3u) {
                    imageUrl = episode.getStream_icon();
                } else if (episode.getInfo() != null) {
                    imageUrl = episode.getInfo().getMovie_image();
                } else {
                    imageUrl = episode.getStream_icon();
                }
                // Requests a fixed 1100 by 550 size, unlike PosterPreDrawListener, which measures
                // the view first.
                ImageLoader.load((SeriesPlayerActivity) this.context, cardHolder.poster, imageUrl, 2131230924, 2131230924, 1100, 550, 60);
                // Codes 6 and 4 tell the shared click and focus listeners which row kind they
                // serve.
                itemView.setOnClickListener(new ItemClickListener(this, episode, position, 6));
                itemView.setOnFocusChangeListener(new ItemFocusListener(this, episode, position, cardHolder, 4));
                // The selected episode requests focus and shows its indicator; other rows hide it,
                // which also clears recycled rows.
                if (selectedIndex == position) {
                    itemView.requestFocus();
                    indicator.setVisibility(0);
                    return;
                } else {
                    indicator.setVisibility(8);
                    return;
                }
            default:
                MovieTileHolder tileHolder = (MovieTileHolder) holder;
                EpisodeModel episode2 = (EpisodeModel) this.episodes.get(position);
                TextView title2 = tileHolder.title;
                View itemView2 = tileHolder.itemView;
                title2.setText(String.format("S%d .E%d", Integer.valueOf(seasonNumber + 1), Integer.valueOf(position + 1)));
                new com.google.gson.j_2();
                SharedPreferences prefs2 = this.context.getSharedPreferences("PREF", 0);
                boolean isM3u2 = false;
                try {
                    isM3u2 = prefs2.getBoolean("is_m3u", false);
                } catch (Exception e2) {}
                String imageUrl2;
                if (isM3u2) {
                    imageUrl2 = episode2.getStream_icon();
                } else if (episode2.getInfo() != null) {
                    imageUrl2 = episode2.getInfo().getMovie_image();
                } else {
                    imageUrl2 = episode2.getStream_icon();
                }
                ImageLoader.load(this.context, tileHolder.poster, imageUrl2, 2131230924, 2131230924, 1100, 550, 60);
                // Tile mode registers a click listener with code 8 and sets no focus listener.
                itemView2.setOnClickListener(new ItemClickListener(this, episode2, position, 8));
                // The selected tile gets a start-side compound drawable and its own background;
                // the else branch clears both on other and recycled tiles.
                if (selectedIndex == position) {
                    title2.setCompoundDrawablesWithIntrinsicBounds(2131231061, 0, 0, 0);
                    itemView2.requestFocus();
                    itemView2.setBackgroundResource(2131231289);
                    return;
                } else {
                    title2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    itemView2.setBackgroundResource(2131231286);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate the same layout; only mode 0 also binds the indicator view.
        switch (this.viewType) {
            case 0:
                View view = com.google.android.material.datepicker.e_2.a(parent, 2131624040, parent, false);
                SeriesCardHolder cardHolder = new SeriesCardHolder(view);
                cardHolder.title = (TextView) view.findViewById(R.id.layout_series_category_menu);
                cardHolder.poster = (ImageView) view.findViewById(R.id.layout_episode_poster);
                cardHolder.indicator = (ImageView) view.findViewById(R.id.layout_episode_selected);
                return cardHolder;
            default:
                View view2 = com.google.android.material.datepicker.e_2.a(parent, 2131624040, parent, false);
                MovieTileHolder tileHolder = new MovieTileHolder(view2);
                tileHolder.title = (TextView) view2.findViewById(R.id.layout_series_category_menu);
                tileHolder.poster = (ImageView) view2.findViewById(R.id.layout_episode_poster);
                return tileHolder;
        }
    }
}
