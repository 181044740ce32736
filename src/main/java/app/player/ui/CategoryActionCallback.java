/*
 * Refreshes the live-channel screen after a lock or favourite change reported through onSuccess;
 * mode 0 handles locks and any other mode handles favourites. In both, the changed channel row is
 * redrawn unless the lock or favourite category itself is open, in which case the channel list is
 * reloaded. The fresh locked or favourite list is then copied into the helper and a fixed category
 * row is redrawn.
 */
package app.player.ui;

import adapters.ListAdapter;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;
import ib.player.models.CategoryModel;

public final class CategoryActionCallback implements Task {
    public final int mode;
    public final LiveChannelFragment fragment;
    public final int position;

    public CategoryActionCallback(LiveChannelFragment fragment, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:
                LiveChannelFragment fragment1 = fragment;
                int initialIndex = fragment1.selectedPositions[0];
                String id = ((CategoryModel) fragment1.categoryList.get(initialIndex)).getId();
                boolean same = id.equalsIgnoreCase("lock_id");
                // Outside the lock category only the row at position needs redrawing. Inside it
                // the list contents change, so loadChannels runs CategoryLoadTask mode 1 to give
                // the adapter the reloaded channels.
                if (!same) {
                    ListAdapter adapter = fragment1.channelAdapter;
                    adapter.notifyPosition(position);
                } else {
                    fragment1.loadChannels(new CategoryLoadTask(fragment1, 1));
                }

                fragment1.helper.setLockedChannels(AppContextHolder.getInstance(fragment1.j()).getLockedChannels());
                // Category row 4 is redrawn after a lock change; the favourite branch below
                // redraws row 2.
                fragment1.categoryAdapter.notifyPosition(4);
                return;
            default:
                LiveChannelFragment channelFragment = fragment;
                int index = channelFragment.selectedPositions[0];
                String categoryId = ((CategoryModel) channelFragment.categoryList.get(index)).getId();
                boolean isFav = categoryId.equalsIgnoreCase("fav_id");
                // Follows the same pattern as the lock case, keyed on the favourite category id
                // and using CategoryLoadTask mode 2.
                if (!isFav) {
                    ListAdapter listAdapter = channelFragment.channelAdapter;
                    listAdapter.notifyPosition(position);
                } else {
                    channelFragment.loadChannels(new CategoryLoadTask(channelFragment, 2));
                }

                channelFragment.helper.setFavoriteChannels(AppContextHolder.getInstance(channelFragment.j()).getFavoriteChannels());
                channelFragment.categoryAdapter.notifyPosition(2);
                return;
        }

    }
}
