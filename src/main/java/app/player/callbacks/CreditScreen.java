package app.player.callbacks;

import ib.player.pages.movie.MovieCreditActivity;

/** The credits screen as its list's listener: the list's click and focus handlers show the chosen film there. */
public final class CreditScreen {
    public final MovieCreditActivity activity;

    public CreditScreen(MovieCreditActivity activity) {
        this.activity = activity;
    }
}
