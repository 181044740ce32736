package ib.player.pages.series;

import ib.player.models.Season;

import v1.SeriesItemHolder;

public final class FocusRunnable implements Runnable {
    public final SeriesDetailFragment fragment;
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
                SeriesItemHolder holder = fragment.binding.seasonList.F(0);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            case 1: {
                SeriesDetailFragment fragment = this.fragment;
                SeriesItemHolder holder = fragment.binding.episodeList.F(0);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            case 2: {
                SeriesDetailFragment fragment = this.fragment;
                SeriesItemHolder holder = fragment.binding.seasonList.F(fragment.seriesInfo.getSeasons().size() - 1);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            case 3: {
                SeriesDetailFragment fragment = this.fragment;
                SeriesItemHolder holder = fragment.binding.episodeList.F(((Season) fragment.seriesInfo.getSeasons().get(fragment.seasonIndex)).getEpisodeModels().size() - 1);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
            default: {
                SeriesDetailFragment fragment = this.fragment;
                SeriesItemHolder holder = fragment.binding.episodeList.F(fragment.episodeIndex);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                break;
            }
        }
    }
}
