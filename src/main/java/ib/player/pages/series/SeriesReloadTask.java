package ib.player.pages.series;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;

import java.util.ArrayList;

/**
 * Runs the same steps for every kind value. It refreshes the SeriesDetailFragment2's items, loads
 * episodes with null, then keeps the favourite series in its helper's preferences. holder.q must be a
 * SeriesDetailFragment2 or the cast throws.
 */
public final class SeriesReloadTask implements Task {
    public final int kind;
    public final com.bumptech.glide.f_2 fragment;

    public SeriesReloadTask(com.bumptech.glide.f_2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // ib.player.base.helper.Task
    public final void onSuccess() {
        int num = this.kind;
        com.bumptech.glide.f_2 holder = this.fragment;

        switch (num) {
            case 0:
                SeriesDetailFragment2 channelDetailFragment = (SeriesDetailFragment2) holder.q;
                ArrayList arrayList = SeriesDetailFragment2.sharedItems;
                channelDetailFragment.refreshItems();
                channelDetailFragment.loadEpisodes(null);
                channelDetailFragment.helper.setFavoriteSeries(AppContextHolder.getInstance(channelDetailFragment.j()).getFavoriteSeries());
                return;
            default:
                SeriesDetailFragment2 channelDetailFragment2 = (SeriesDetailFragment2) holder.q;
                ArrayList arrayList2 = SeriesDetailFragment2.sharedItems;
                channelDetailFragment2.refreshItems();
                channelDetailFragment2.loadEpisodes(null);
                channelDetailFragment2.helper.setFavoriteSeries(AppContextHolder.getInstance(channelDetailFragment2.j()).getFavoriteSeries());
                return;
        }
    }
}
