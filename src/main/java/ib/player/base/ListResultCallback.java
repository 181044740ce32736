/*
 * Receives the list an ItemLoader produced. When its size differs from the cached list, it queues
 * a rewrite of the stored records followed by steps that re-mark saved names. It then shows the
 * list if the activity still exists. Type 0 handles EPG channels and re-applies favourite and
 * locked names. Any other type rewrites MovieModel records, re-applies movie favourites and resume
 * entries, and calls showSeries.
 */
package ib.player.base;

import ib.player.models.ResumeModel;

import io.realm.T_2;

import java.util.List;

import t4.ResultListener;

public final class ListResultCallback implements ResultListener {

    public final BasePlayerActivity fragment;
    public final T_2 oldList;
    public final List favoriteNames;
    /**
     * For type 0 this holds locked names as strings; for other types the same field holds
     * ResumeModel entries.
     */
    public final List lockedNames;
    public final int type;

    public ListResultCallback(BasePlayerActivity fragment,
                              T_2 oldList,
                              List favoriteNames,
                              List lockedNames,
                              int type) {
        this.fragment = fragment;
        this.oldList = oldList;
        this.favoriteNames = favoriteNames;
        this.lockedNames = lockedNames;
        this.type = type;
    }

    @Override
    public final void onResult(Object object) {
        switch (type) {
            case 0:
                final List liveList = (List) object;
                int oldSize = oldList.size();
                // Only the sizes are compared: a new list of 120 entries against 120 cached ones
                // is shown but not written, even if the entries differ.
                if (oldSize != liveList.size()) {
                    // The rewrite is queued before the flag steps, so their name lookups run
                    // against the records just written.
                    fragment.realm.B(new ReplaceListTransaction(0, liveList));
                    // Re-apply favourites
                    if (!favoriteNames.isEmpty()) {
                        for (String name : (List<String>) favoriteNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 0));
                        }
                    }
                    // Re-apply locked
                    if (!lockedNames.isEmpty()) {
                        for (String name : (List<String>) lockedNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 1));
                        }
                    }
                }
                // The loaded list is shown whether or not it was written to Realm.
                if (!fragment.isDestroyed) {
                    fragment.showCategories(liveList);
                    return;
                }
                return;
            default:
                final List seriesList = (List) object;
                int oldSize2 = oldList.size();
                if (oldSize2 != seriesList.size()) {
                    fragment.realm.B(new ReplaceListTransaction(1, seriesList));
                    // Re-apply favourites
                    if (!favoriteNames.isEmpty()) {
                        for (String name : (List<String>) favoriteNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 2));
                        }
                    }
                    // Re-apply resume
                    if (!lockedNames.isEmpty()) {
                        for (ResumeModel resume : (List<ResumeModel>) lockedNames) {
                            fragment.realm.B(new ResumeMovieTransaction(resume, 0));
                        }
                    }
                }
                if (!fragment.isDestroyed) {
                    fragment.showSeries(seriesList);
                    return;
                }
                return;
        }
    }


}
