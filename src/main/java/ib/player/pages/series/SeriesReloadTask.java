package ib.player.pages.series;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;

import java.util.ArrayList;

/**
 * Runs the same steps for every kind value. It refreshes the SeriesFragment's items, loads
 * episodes with null, then keeps the favourite series in its helper's preferences. holder.q must be a
 * SeriesFragment or the cast throws.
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
                SeriesFragment channelDetailFragment = (SeriesFragment) holder.q;
                ArrayList arrayList = SeriesFragment.sharedItems;
                channelDetailFragment.refreshItems();
                channelDetailFragment.loadEpisodes(null);
                channelDetailFragment.helper.setFavoriteSeries(AppContextHolder.getInstance(channelDetailFragment.j()).getFavoriteSeries());
                return;
            default:
                SeriesFragment channelDetailFragment2 = (SeriesFragment) holder.q;
                ArrayList arrayList2 = SeriesFragment.sharedItems;
                channelDetailFragment2.refreshItems();
                channelDetailFragment2.loadEpisodes(null);
                channelDetailFragment2.helper.setFavoriteSeries(AppContextHolder.getInstance(channelDetailFragment2.j()).getFavoriteSeries());
                return;
        }
    }
}
