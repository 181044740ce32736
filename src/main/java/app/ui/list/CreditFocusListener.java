/*
 * Gives a credit card its focused look when focus arrives and passes that credit to the activity
 * behind the owning adapter's screen. On focus loss it shrinks the card and switches to the other
 * background resource. The owner adapter's screen must be a CreditScreen, or the cast throws when
 * focus arrives.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import adapters.ListAdapter;
import ib.player.models.MovieCreditModel;
import ib.player.pages.movie.MovieCreditActivity;
import app.player.callbacks.CreditScreen;

public final class CreditFocusListener implements View.OnFocusChangeListener {
    public final ListAdapter owner;
    public final CreditHolder holder;
    public final MovieCreditModel credit;

    public CreditFocusListener(ListAdapter owner, CreditHolder holder, MovieCreditModel credit, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.credit = credit;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CreditHolder holder = this.holder;
        TextView title = holder.title;
        View card = holder.card;
        if (hasFocus) {
            card.setScaleX(1.0F);
            card.setScaleY(1.0F);
            // The title's selected state follows focus, so any styling tied to selection shows
            // only on the focused card.
            title.setSelected(true);
            card.setBackgroundResource(2131231289);
            // Focus alone, with no click, is enough to hand the credit to showCredit.
            MovieCreditActivity movieActivity = ((CreditScreen) owner.screen).activity;
            movieActivity.showCredit(credit);
        } else {
            // Scale 0.95 on blur against 1.0 on focus makes the focused card stand out from its
            // neighbours.
            card.setScaleX(0.95f);
            card.setScaleY(0.95f);
            title.setSelected(false);
            card.setBackgroundResource(2131231286);
        }
    }
}
