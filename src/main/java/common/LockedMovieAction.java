package common;

import android.widget.Toast;

import app.dialogs.PinCallback;
import app.player.callbacks.VodBrowseFragment;
import ib.player.models.MovieModel;

/**
 * PIN dialog result for a movie of an adult category picked on the movie grid: the right PIN
 * opens the movie's details; an empty or wrong PIN is told by a toast.
 */
public final class LockedMovieAction implements PinCallback {
    public final VodBrowseFragment fragment;
    public final int position;
    public final MovieModel movie;

    public LockedMovieAction(VodBrowseFragment fragment, int position, MovieModel movie) {
        this.fragment = fragment;
        this.position = position;
        this.movie = movie;
    }

    @Override
    public void onPinEntered() {
        Toast.makeText(this.fragment.getContext(), this.fragment.words.getPut_pin_code(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinCleared() {
        VodBrowseFragment.openMovieDetail(this.fragment, this.movie);
    }

    @Override
    public void onPinCancelled() {
        Toast.makeText(this.fragment.getContext(), this.fragment.words.getPin_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
