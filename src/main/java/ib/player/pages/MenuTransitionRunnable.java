/*
 * Moves the menu between its collapsed and open layouts. MainActivity posts it on the menu grid
 * from closeMenu (kind 0) and openMenu (kind 1), so it runs on a later pass of the UI thread. Each
 * branch clones the root's current constraints, moves the two guidelines, and applies them after
 * beginDelayedTransition so the change animates.
 */
package ib.player.pages;

import android.transition.TransitionManager;
import android.view.View;

import ib.player.R;
import ib.player.base.helper.AppHelper;

import androidx.constraintlayout.widget.ConstraintSet;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MenuTransitionRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MenuTransitionRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                activity.overlayLayout.setVisibility(View.VISIBLE);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(activity.rootLayout);
                // Collapsed: the menu_button guideline sits at -80% of the width, left of the
                // screen, and the other guideline at the edge; on a TV the focus and menu locks
                // are released.
                constraintSet.setGuidelinePercent(R.id.menu_button, -0.8f);
                constraintSet.setGuidelinePercent(R.id.guideline, 0.0f);
                TransitionManager.beginDelayedTransition(activity.rootLayout);
                constraintSet.applyTo(activity.rootLayout);
                if(AppHelper.isTvDevice(activity)){
                    activity.focusLocked=false;
                    activity.menuLocked=false;
                }
                break;
            }

            default: {
                // Focus the menu entry of the current section before hiding the overlay
                ViewHolder vh =
                        activity.gridView.findViewHolderForAdapterPosition(activity.menuPosition(
                                switch (activity.currentSection) {
                                    // The full-menu index of the current section, which
                                    // menuPosition maps to the shown row: with live hidden,
                                    // "films" is index 4 but row 2. A row not laid out yet yields
                                    // null, and the focus stays where it is.
                                    case "search" -> 0;
                                    case "live_tv" -> 2;
                                    case "catch_up" -> 3;
                                    case "films" -> 4;
                                    case "series" -> 5;
                                    case "reload" -> 6;
                                    case "settings" -> 7;
                                    case "exit" -> 8;
                                    default -> 1;
                                })
                        );
                if (vh != null) vh.itemView.requestFocus();
                activity.overlayLayout.setVisibility(View.INVISIBLE);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(activity.rootLayout);
                constraintSet.setGuidelinePercent(R.id.menu_button, 0.0f);
                // Open: the menu_button guideline returns to the edge and the other guideline
                // moves to 30% of the width.
                constraintSet.setGuidelinePercent(R.id.guideline, 0.3f);
                TransitionManager.beginDelayedTransition(activity.rootLayout);
                constraintSet.applyTo(activity.rootLayout);
                break;
            }
        }
    }
}
