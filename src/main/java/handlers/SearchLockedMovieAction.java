package handlers;

import android.widget.Toast;

import app.dialogs.PinCallback;
import app.ui.search.SearchFragment;
import ib.player.models.MovieModel;

/**
 * PIN dialog result for a movie of an adult category picked in the global search (kind 13): the
 * right PIN opens the movie's details; an empty or wrong PIN is told by a toast.
 */
public final class SearchLockedMovieAction implements PinCallback {
    public final SearchFragment fragment;
    public final Object model;
    public final int kind;
    public final boolean flag;

    public SearchLockedMovieAction(SearchFragment fragment, Object model, int kind, boolean flag) {
        this.fragment = fragment;
        this.model = model;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onPinEntered() {
        Toast.makeText(this.fragment.j(), this.fragment.words.getPut_pin_code(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinCleared() {
        this.fragment.openMovieDetail((MovieModel) this.model);
    }

    @Override
    public void onPinCancelled() {
        Toast.makeText(this.fragment.j(), this.fragment.words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
