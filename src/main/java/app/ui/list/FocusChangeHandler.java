/*
 * One focus listener shared by several adapters, with the kind code choosing the behaviour: a card
 * adapter callback, two grid card holder types, series episode posters, color options and movie
 * posters. Owner, holder and position are captured at bind time, and each branch casts them to the
 * concrete types it expects, so the kind passed in must match the adapter and holder. The poster
 * branches record the focused index on the hosting fragment and schedule a ScrollTask 250 ms
 * later, cancelling any pending one so only the last focused item's task runs.
 */
package app.ui.list;

import android.view.View;

import adapters.ListAdapter;
import core.version.ItemCallback;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import ib.player.pages.series.SeriesFragment;
import app.player.callbacks.VodBrowseFragment;
import actions.ClickAction;
import app.runnable.ScrollTask;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    /**
     * Constructor used by grid adapters; note the argument order, position before holder, differs
     * from the general constructor below.
     */
    public FocusChangeHandler(GridAdapter owner, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    /**
     * General constructor for any adapter, taking holder before position.
     */
    public FocusChangeHandler(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            // Kind 0 hands both focus gain and loss to ListAdapter with the CardHolder and
            // position.
            case 0:
                ((ListAdapter) this.owner).onItemFocusChange((CardHolder) this.holder, this.position, hasFocus);
                return;
            case 1:
                {
                    GridAdapter gridAdapter = (GridAdapter) this.owner;
                    View card = ((GridItemHolder) this.holder).card;
                    if (hasFocus) {
                        // The grid listener gets a null item and FALSE flag, so only the position
                        // carries information.
                        gridAdapter.listener.onItemSelected(null, this.position, Boolean.FALSE);
                        card.setScaleY(1.0F);
                        card.setScaleX(1.0F);
                        card.setBackgroundResource(2131231254);
                    } else {
                        // Blurred cards shrink to 0.9 and switch background; focus restores full
                        // size.
                        card.setScaleY(0.9F);
                        card.setScaleX(0.9F);
                        card.setBackgroundResource(2131231253);
                    }
                    return;
                }
            // Kind 2 behaves like kind 1 but for a GridCardHolder row.
            case 2:
                {
                    GridAdapter gridAdapter = (GridAdapter) this.owner;
                    View card = ((GridCardHolder) this.holder).card;
                    if (hasFocus) {
                        gridAdapter.listener.onItemSelected(null, this.position, Boolean.FALSE);
                        card.setScaleY(1.0F);
                        card.setScaleX(1.0F);
                        card.setBackgroundResource(2131231254);
                    } else {
                        card.setScaleY(0.9F);
                        card.setScaleX(0.9F);
                        card.setBackgroundResource(2131231253);
                    }
                    return;
                }
            // Kind 3 serves episode posters; the SeriesFragment is reached through the adapter's
            // host object.
            case 3:
                {
                    PosterGridAdapter seriesAdapterOwner = (PosterGridAdapter) this.owner;
                    View itemView = ((PosterHolder) this.holder).itemView;
                    if (hasFocus) {
                        itemView.setScaleX(1.0F);
                        itemView.setScaleY(1.0F);
                        SeriesFragment fragment = (SeriesFragment) ((com.bumptech.glide.f_2) seriesAdapterOwner.host).q;
                        int index = this.position;
                        // Stores the index as the episode focus and as column 1's selection, and
                        // marks column 1 as the focused column.
                        fragment.episodeFocusIndex = index;
                        fragment.selectedPositions[1] = index;
                        fragment.focusedColumn = 1;
                        fragment.mainActivity.focusEnabled = false;
                        SeriesModel seriesModel = (SeriesModel) fragment.episodes.get(index);
                        ScrollTask scrollTask = fragment.progressDialog;
                        // Cancelling the still-pending task means quick focus moves queue no
                        // backlog: focusing items 2, 3 and 4 within 250 ms leaves only item 4's
                        // task to run.
                        if (scrollTask != null) {
                            fragment.handler.removeCallbacks(scrollTask);
                        }
                        // The new task is stored back in the same field so the next focus change
                        // can cancel it; it carries code 16 and the focused episode.
                        ScrollTask newTask = fragment.progressDialog = new ScrollTask(fragment, 16, seriesModel);
                        fragment.handler.postDelayed(newTask, 250L);
                    } else {
                        itemView.setScaleX(0.95F);
                        itemView.setScaleY(0.95F);
                    }
                    return;
                }
            // Kind 4 serves color option rows; on focus the OptionAdapter's listener, which must
            // be a ClickAction, is told the position.
            case 4:
                {
                    OptionAdapter optionAdapter = (OptionAdapter) this.owner;
                    View itemView = ((ColorHolder) this.holder).itemView;
                    if (hasFocus) {
                        itemView.setBackgroundResource(2131231263);
                        ((ClickAction) optionAdapter.listener).onOptionFocused(this.position, Boolean.FALSE);
                    } else {
                        itemView.setBackgroundResource(2131100555);
                    }
                    return;
                }
            // Any other kind value serves movie posters in a VodBrowseFragment, mirroring kind 3
            // with the fragment's movie fields and task code 4.
            default:
                {
                    PosterGridAdapter seriesAdapterOwner = (PosterGridAdapter) this.owner;
                    View itemView = ((PosterHolder) this.holder).itemView;
                    if (hasFocus) {
                        itemView.setScaleX(1.0F);
                        itemView.setScaleY(1.0F);
                        VodBrowseFragment fragment = (VodBrowseFragment) ((ItemCallback) seriesAdapterOwner.host).payload;
                        int index = this.position;
                        fragment.movieScrollPosition = index;
                        fragment.selectedPositions[1] = index;
                        fragment.focusedColumn = 1;
                        fragment.activity.focusEnabled = false;
                        MovieModel movieModel = (MovieModel) fragment.movies.get(index);
                        // Same cancel-then-repost pattern as kind 3, so only the last movie
                        // focused for 250 ms triggers its task.
                        ScrollTask scrollTask = fragment.dataHolder;
                        if (scrollTask != null) {
                            fragment.handler.removeCallbacks(scrollTask);
                        }
                        ScrollTask newTask = fragment.dataHolder = new ScrollTask(fragment, 4, movieModel);
                        fragment.handler.postDelayed(newTask, 250L);
                    } else {
                        itemView.setScaleX(0.95F);
                        itemView.setScaleY(0.95F);
                    }
                    return;
                }
        }
    }
}
