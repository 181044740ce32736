/*
 * Handles the replies of the panel's three chained category requests: mode 0 live, mode 1 movies,
 * any other value series. Each reply is tagged with its type, gets the fixed resume, all and
 * favorite entries in front (live also lock and the custom groups), and is stored in the
 * repository before the next request starts. Live leads to loadLive (movie categories), movies to
 * loadVod (series categories), and series to loadSeries (live streams). On a failure the same
 * request is retried up to twice through the activity's shared retryCount, and then the chain
 * skips ahead.
 */
package ib.player.base;

import ib.player.models.CategoryModel;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback implements Callback {

    /**
     * The activity whose repository, words and retryCount this callback reads and updates, and
     * whose next request it starts.
     */
    public final BasePlayerActivity host;
    /**
     * 0 for live categories, 1 for movie categories, any other value for series; it picks both the
     * reply handling and the retry path.
     */
    public final int mode;

    public CategoryCallback(BasePlayerActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                // Any reply, even an empty one, ends the retries of this step, so the next step
                // starts again with two retries.
                host.retryCount = 0;

                // A null body, as an error status gives, counts as no categories, so the fixed
                // entries are still stored.
                List<CategoryModel> cats = (response.body() != null)
                        ? (List<CategoryModel>) response.body()
                        : new ArrayList<>();

                for (int i = 0; i < cats.size(); i++) {
                    cats.get(i).setType(CategoryType.LIVE);
                }
                // The four fixed entries take positions 0 to 3 only when words are loaded;
                // otherwise the panel categories stay at the front.
                if (host.wordModels != null) {
                    cats.add(0, new CategoryModel("resume_id", host.wordModels.getRecently_viewed(), CategoryType.LIVE));
                    cats.add(1, new CategoryModel("all_id", host.wordModels.getAll(), CategoryType.LIVE));
                    cats.add(2, new CategoryModel("fav_id", host.wordModels.getFavorite(), CategoryType.LIVE));
                    cats.add(3, new CategoryModel("lock_id", host.wordModels.getLock(), CategoryType.LIVE));
                }
                List<String> customCatsList = host.repository.getCustomGroups();
                // Custom groups follow the fixed entries at positions 4, 5 and so on, with ids
                // from 6000 in steps of 1000, so two groups get "6000" at 4 and "7000" at 5.
                int catId = 6000;
                for (int i = 0; i < customCatsList.size(); i++) {
                    cats.add(i + 4, new CategoryModel(String.valueOf(catId), customCatsList.get(i), CategoryType.LIVE));
                    catId += 1000;
                }
                // The fixed and custom entries are checked too; any category whose lowercased name
                // holds one of the three words has its id added to adultLiveIds.
                for (CategoryModel cat : cats) {
                    String name = cat.getName().toLowerCase();
                    if (name.contains("adult") || name.contains("xxx") || name.contains("porn")) {
                        ApiConstants.adultLiveIds.add(cat.getId());
                    }
                }
                host.repository.setLiveCategories(cats);
                // The next request is sent only while the activity lives.
                if (!host.isDestroyed) host.loadLive();
                break;
            case 1:
                host.retryCount = 0;

                List<CategoryModel> cats1 = (response.body() != null)
                        ? (List<CategoryModel>) response.body()
                        : new ArrayList<>();

                for (int i = 0; i < cats1.size(); i++) {
                    cats1.get(i).setType(CategoryType.VOD);
                }
                if (host.wordModels != null) {
                    // Movies get only three fixed entries, and the first uses the resume-to-watch
                    // word instead of recently viewed.
                    cats1.add(0, new CategoryModel("resume_id", host.wordModels.getResume_to_watch(), CategoryType.VOD));
                    cats1.add(1, new CategoryModel("all_id", host.wordModels.getAll(), CategoryType.VOD));
                    cats1.add(2, new CategoryModel("fav_id", host.wordModels.getFavorite(), CategoryType.VOD));
                }

                host.repository.setVodCategories(cats1);
                // The scan only adds ids to adultVodIds and leaves the stored list as it is.
                for (CategoryModel cat : cats1) {
                    String name = cat.getName().toLowerCase();
                    if (name.contains("adult") || name.contains("xxx") || name.contains("porn")) {
                        ApiConstants.adultVodIds.add(cat.getId());
                    }
                }
                if (!host.isDestroyed) host.loadVod();
                break;
            default:
                host.retryCount = 0;
                // Series categories get no adult scan.
                List<CategoryModel> cats2 = (response.body() != null)
                        ? (List<CategoryModel>) response.body()
                        : new ArrayList<>();

                for (int i = 0; i < cats2.size(); i++) {
                    cats2.get(i).setType(CategoryType.SERIES);
                }
                if (host.wordModels != null) {
                    cats2.add(0, new CategoryModel("resume_id", host.wordModels.getRecently_viewed(), CategoryType.SERIES));
                    cats2.add(1, new CategoryModel("all_id", host.wordModels.getAll(), CategoryType.SERIES));
                    cats2.add(2, new CategoryModel("fav_id", host.wordModels.getFavorite(), CategoryType.SERIES));
                }

                host.repository.setSeriesCategories(cats2);
                if (!host.isDestroyed) host.loadSeries();
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                if (!host.isDestroyed) {
                    // A failure of the live categories resends them through retryFetch while
                    // retryCount is 0 or 1; the third failure moves on to the movie categories.
                    if (host.retryCount < 2) {
                        host.retryCount++;
                        BasePlayerActivity.retryFetch(host);
                    } else {
                        host.loadLive();
                    }
                }
                break;
            case 1:
                if (!host.isDestroyed) {
                    // loadLive resends the movie categories request; after two retries, loadVod
                    // goes on to the series categories.
                    if (host.retryCount < 2) {
                        host.retryCount++;
                        host.loadLive();
                    } else {
                        host.loadVod();
                    }
                }
                break;
            default:
                if (!host.isDestroyed) {
                    // loadVod resends the series categories request; after two retries, loadSeries
                    // goes on to the live streams.
                    if (host.retryCount < 2) {
                        host.retryCount++;
                        host.loadVod();
                    } else {
                        host.loadSeries();
                    }
                }
                break;
        }
    }
}
