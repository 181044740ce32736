/*
 * Retrofit callback shared by several content requests, where type chooses both the kind of data
 * and the next step in the loading chain. When a response has a body, it queues a
 * ResponseSaveTransaction with the same type, then steps that re-apply saved favourites and resume
 * or locked entries, and then calls the next method on the activity. On failure it retries through
 * the activity's shared retryCount before continuing. Type 0 and the default store MovieModel,
 * types 1 and 2 store SeriesModel, and types 3 and 4 store EPGChannel.
 */
package ib.player.base;

import ib.player.models.ResumeModel;
import ib.player.models.ResumeSeriesModel;


import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NetworkCallback implements Callback {

    public final BasePlayerActivity fragment;
    public final List favoriteNames;
    /**
     * The element type depends on type: ResumeModel for 0 and the default, ResumeSeriesModel for 1
     * and 2, and plain name strings for 3 and 4, which lock channels.
     */
    public final List resumeList;
    public final int type;

    public NetworkCallback(BasePlayerActivity fragment,
                           List favoriteNames,
                           List resumeList,
                           int type) {
        this.fragment = fragment;
        this.favoriteNames = favoriteNames;
        this.resumeList = resumeList;
        this.type = type;
    }

    // ------------------------------------------------------------------
    // onFailure  —  each type retries up to twice, then moves on
    // ------------------------------------------------------------------

    @Override
    public final void onFailure(Call call, Throwable t) {
        // retryCount is shared across types. Starting from 0, the first failure raises it to 1 and
        // retries, and the second raises it to 2 and retries. The third failure finds 2 < 2 false
        // and continues, so a step is tried three times unless an earlier type left the count
        // raised.
        switch (type) {
            case 0:
                if (!fragment.isDestroyed) {
                    if (fragment.retryCount < 2) {
                        fragment.retryCount++;
                        fragment.restoreState();
                    } else {
                        // In each type, the call made on giving up matches the call after a
                        // successful response, so after the last failure the chain continues as if
                        // this step had finished.
                        fragment.saveState();
                    }
                }
                return;

            case 1:
                if (!fragment.isDestroyed) {
                    if (fragment.retryCount < 2) {
                        fragment.retryCount++;
                        fragment.checkActivation();
                    } else {
                        fragment.onLoadingChanged(true);
                    }
                }
                return;

            case 2:
                if (!fragment.isDestroyed) {
                    if (fragment.retryCount < 2) {
                        fragment.retryCount++;
                        fragment.saveState();
                    } else {
                        fragment.onLoadingChanged(true);
                    }
                }
                return;

            case 3:
                if (!fragment.isDestroyed) {
                    if (fragment.retryCount < 2) {
                        fragment.retryCount++;
                        fragment.loadSeries();
                    } else {
                        fragment.refreshUi();
                    }
                }
                return;

            case 4:
                if (!fragment.isDestroyed) {
                    if (fragment.retryCount < 2) {
                        fragment.retryCount++;
                        fragment.refreshUi();
                    } else {
                        fragment.restoreState();
                    }
                }
                return;

            default:
                if (!fragment.isDestroyed) {
                    if (fragment.retryCount < 2) {
                        fragment.retryCount++;
                        fragment.hideLoading();
                    } else {
                        fragment.checkActivation();
                    }
                }
        }
    }

    // ------------------------------------------------------------------
    // onResponse  —  each type stores its own kind of list
    // ------------------------------------------------------------------

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                if (response.body() != null) {
                    // A successful body resets the shared count so the next request gets its full
                    // set of retries; types 1 and 2 do not reset it.
                    fragment.retryCount = 0;
                    // The save is queued before the flag and resume steps, so their name lookups
                    // find the records this response provides.
                    fragment.realm.B(new ResponseSaveTransaction(response, 0));
                    if (!favoriteNames.isEmpty()) {
                        for (String name : (List<String>) favoriteNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 4));
                        }
                    }
                    if (!resumeList.isEmpty()) {
                        for (ResumeModel resume : (List<ResumeModel>) resumeList) {
                            fragment.realm.B(new ResumeMovieTransaction(resume, 1));
                        }
                    }
                }
                if (!fragment.isDestroyed) {
                    fragment.saveState();
                    return;
                }
                return;

            case 1:
                if (response.body() != null) {
                    fragment.realm.B(new ResponseSaveTransaction(response, 1));
                    if (!favoriteNames.isEmpty()) {
                        for (String name : (List<String>) favoriteNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 5));
                        }
                    }
                    if (!resumeList.isEmpty()) {
                        for (ResumeSeriesModel resume : (List<ResumeSeriesModel>) resumeList) {
                            // Series resume entries go through realm.C with a null second
                            // argument, unlike the movie resume steps, which use B.
                            fragment.realm.C(
                                    new ResumeSeriesTransaction(resume, 1),
                                    null
                            );
                        }
                    }
                }
                if (!fragment.isDestroyed) {
                    fragment.onLoadingChanged(true);
                    return;
                }
                return;

            case 2:
                if (response.body() != null) {
                    fragment.realm.B(new ResponseSaveTransaction(response, 2));
                    if (!favoriteNames.isEmpty()) {
                        for (String name : (List<String>) favoriteNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 6));
                        }
                    }
                    if (!resumeList.isEmpty()) {
                        for (ResumeSeriesModel resume : (List<ResumeSeriesModel>) resumeList) {
                            fragment.realm.C(
                                    new ResumeSeriesTransaction(resume, 2),
                                    null
                            );
                        }
                    }
                }
                if (!fragment.isDestroyed) {
                    fragment.onLoadingChanged(true);
                    return;
                }
                return;

            case 3:
                if (response.body() != null) {
                    fragment.retryCount = 0;
                    // The body is cast to List, so type 3 expects a list payload. A non-empty list
                    // is saved and continues to hideLoading.
                    if (!((List) response.body()).isEmpty()) {
                        fragment.realm.B(new ResponseSaveTransaction(response, 3));
                        if (!favoriteNames.isEmpty()) {
                            for (String name : (List<String>) favoriteNames) {
                                fragment.realm.B(new FlagByNameTransaction(name, 7));
                            }
                        }
                        if (!resumeList.isEmpty()) {
                            for (String name : (List<String>) resumeList) {
                                fragment.realm.B(new FlagByNameTransaction(name, 8));
                            }
                        }
                        if (!fragment.isDestroyed) {
                            fragment.hideLoading();
                            return;
                        }
                        return;
                    }
                    // An empty list saves nothing and goes to refreshUi, the same step taken for a
                    // null body; this call does not check isDestroyed.
                    fragment.refreshUi();
                    return;
                }
                if (!fragment.isDestroyed) {
                    fragment.refreshUi();
                    return;
                }
                return;

            case 4:
                if (response.body() != null) {
                    fragment.retryCount = 0;
                    fragment.realm.B(new ResponseSaveTransaction(response, 4));
                    // size() > 0 is the same test as !isEmpty() used by the other types.
                    if (favoriteNames.size() > 0) {
                        for (String name : (List<String>) favoriteNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 9));
                        }
                    }
                    if (resumeList.size() > 0) {
                        // For types 3 and 4 this list holds names, which are applied as channel
                        // locks.
                        for (String name : (List<String>) resumeList) {
                            fragment.realm.B(new FlagByNameTransaction(name, 10));
                        }
                    }
                }
                if (!fragment.isDestroyed) {
                    fragment.restoreState();
                    return;
                }
                return;
            default:
                if (response.body() != null) {
                    fragment.retryCount = 0;
                    fragment.realm.B(new ResponseSaveTransaction(response, 5));
                    if (!favoriteNames.isEmpty()) {
                        for (String name : (List<String>) favoriteNames) {
                            fragment.realm.B(new FlagByNameTransaction(name, 11));
                        }
                    }
                    if (!resumeList.isEmpty()) {
                        for (ResumeModel resume : (List<ResumeModel>) resumeList) {
                            fragment.realm.B(new ResumeMovieTransaction(resume, 2));
                        }
                    }
                }
                if (!fragment.isDestroyed) {
                    // The default type passes 5 to ResponseSaveTransaction, which stores it as
                    // MovieModel records.
                    fragment.checkActivation();
                }
        }
    }
}
