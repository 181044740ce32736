/*
 * Callback object with two roles for CastFragment. As the activity-result callback registered in
 * CastFragment's constructor (mode 0), it takes a search_key from an OK result and hands the host
 * MainActivity a new SearchFragment tagged "search". As the Task given to setMovieFavorite (modes
 * 1 and 2), its onSuccess reloads the favorite movie list into the fragment's helper.
 */
package app.player.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.search.SearchFragment;
import ib.player.base.PlayerCallbacks;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;
import ib.player.pages.MainActivity;

public final class SearchResultHandler
        implements ActivityResultCallback<ActivityResult>,
        Task
{
    public final int mode;

    public final CastFragment fragment;

    public SearchResultHandler(CastFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result)
    {
        // Canceled results and results with no Intent are ignored. A missing search_key extra is
        // passed on as null.
        if (result.getResultCode() == Activity.RESULT_OK)
        {
            Intent data = result.getData();
            if (data != null)
            {
                String stringExtra = data.getStringExtra("search_key");
                PlayerCallbacks playerCallbacks = fragment.host;
                SearchFragment searchFragment = new SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tag", "search");
                bundle.putString("search_key", stringExtra);
                // The new fragment shares CastFragment's host, which must be a MainActivity for
                // the cast below.
                searchFragment.host = playerCallbacks;
                searchFragment.setArguments(bundle);
                ((MainActivity) playerCallbacks).isCurrentFragment(searchFragment);
            }
        }
    }

    @Override
    public final void onSuccess()
    {
        // Mode 1 (remove) and every other mode, including 2 (add), run the same reload. It reads
        // the favorites from the instance AppContextHolder.getInstance returns for the fragment's
        // context and stores them in the fragment's helper.
        switch (this.mode)
        {
            case 1:
            {
                CastFragment movieInfoFragment = this.fragment;
                AppContextHolder helper = movieInfoFragment.helper;
                Context context = movieInfoFragment.j();
                AppContextHolder holder = AppContextHolder.getInstance(context);
                helper.setFavoriteMovies(holder.getFavoriteMovies());
                return;
            }
            default:
            {
                CastFragment movieInfoFragment2 =
                        this.fragment;
                AppContextHolder helper2 =
                        movieInfoFragment2.helper;
                Context context2 = movieInfoFragment2.j();
                AppContextHolder holder2 = AppContextHolder.getInstance(context2);
                helper2.setFavoriteMovies(holder2.getFavoriteMovies());
                return;
            }
        }
    }
}
