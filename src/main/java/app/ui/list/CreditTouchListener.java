/*
 * Gives credit cards the same enlarged and shrunk looks as the focus listener, for touch input. A
 * cancel returns the card to its small idle look, a press enlarges it and consumes the event, and
 * a release enlarges it and passes the credit to the activity held by the owner's CreditScreen.
 */
package app.ui.list;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import adapters.ListAdapter;
import ib.player.models.MovieCreditModel;
import ib.player.pages.movie.MovieCreditActivity;
import app.player.callbacks.CreditScreen;

public final class CreditTouchListener implements View.OnTouchListener {
    public final ListAdapter owner;
    public final CreditHolder holder;
    public final MovieCreditModel credit;

    public CreditTouchListener(ListAdapter owner, CreditHolder holder, MovieCreditModel credit, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.credit = credit;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CreditHolder holder = this.holder;
        TextView title = holder.title;
        View card = holder.card;
        // ACTION_CANCEL resets to the idle look; there is no early return, so the checks below run
        // but cannot match the same action.
        if (event.getAction() == 3) {
            card.setScaleX(0.95f);
            card.setScaleY(0.95f);
            title.setSelected(false);
            card.setBackgroundResource(2131231286);
        }
        // Returning true on ACTION_DOWN claims the gesture, so the following ACTION_UP is
        // delivered to this listener.
        if (event.getAction() == 0) {
            card.setScaleX(1.0f);
            card.setScaleY(1.0f);
            title.setSelected(true);
            card.setBackgroundResource(2131231289);
            return true;
        }
        // ACTION_UP repeats the pressed look and hands the credit to showCredit.
        if (event.getAction() == 1) {
            card.setScaleX(1.0f);
            card.setScaleY(1.0f);
            title.setSelected(true);
            card.setBackgroundResource(2131231289);
            MovieCreditActivity movieActivity = ((CreditScreen) owner.screen).activity;
            movieActivity.showCredit(credit);
        }
        // Release and every other action return false, leaving the event unconsumed for any other
        // handling on the view.
        return false;
    }
}
