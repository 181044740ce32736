/*
 * Moves focus to one row of the fragment's season list (categoryList) or episode list
 * (channelList), with kind choosing the row. findViewHolderForAdapterPosition returns null for a
 * row that is not laid out, and then nothing happens, so this is meant to be posted once the list
 * has been drawn.
 */
package ib.player.pages.series;

import ib.player.models.Season;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusRunnable implements Runnable {
    public final SeriesDetailFragment fragment;
    /**
     * 0 is the first season, 1 the first episode, 2 the last season, 3 the last episode of the
     * season at seasonPos, and any other value the episode at episodePos.
     */
    public final int kind;

    public FocusRunnable(SeriesDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SeriesDetailFragment fragment = this.fragment;
                RecyclerView.ViewHolder holder = fragment.binding.categoryList.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            case 1: {
                SeriesDetailFragment fragment = this.fragment;
                RecyclerView.ViewHolder holder = fragment.binding.channelList.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            case 2: {
                SeriesDetailFragment fragment = this.fragment;
                // The last season sits at the season count minus one, e.g. 4 seasons gives
                // position 3.
                RecyclerView.ViewHolder holder = fragment.binding.categoryList.findViewHolderForAdapterPosition(fragment.infoSerie.getSeasons().size() - 1);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            case 3: {
                SeriesDetailFragment fragment = this.fragment;
                // seasonPos must be a valid index into the seasons or get throws; the target is
                // that season's episode count minus one.
                RecyclerView.ViewHolder holder = fragment.binding.channelList.findViewHolderForAdapterPosition(((Season) fragment.infoSerie.getSeasons().get(fragment.seasonPos)).getEpisodeModels().size() - 1);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            default: {
                SeriesDetailFragment fragment = this.fragment;
                // episodePos is the position SelectionHandler stores when an episode row reports
                // its flag as false.
                RecyclerView.ViewHolder holder = fragment.binding.channelList.findViewHolderForAdapterPosition(fragment.episodePos);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
        }
    }
}
