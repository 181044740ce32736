/*
 * Gives touch feedback and touch selection for the channel, series and movie rows of
 * CheckboxListAdapter. Mode 0 animates the whole channel row; mode 1 (series) and any other mode
 * (movies) animate only the poster image. Each mode handles the same three actions. Cancel shrinks
 * the view and deselects the title; down restores and highlights it; up restores, highlights and
 * reports the item through the adapter's callback as an ItemClickHandler, with true as the third
 * argument.
 */
package app.ui.list;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.search.ItemClickHandler;
import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemTouchListener implements View.OnTouchListener {
    /**
     * Matches the last argument passed by CheckboxListAdapter: 0 for channels, 1 for series,
     * anything else for movies. It decides the casts of the adapter, holder and model.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final ViewHolder holder;
    public final io.realm.O_2 model;
    public final int position;

    public ItemTouchListener(RecyclerView.Adapter adapter, ViewHolder holder, io.realm.O_2 model, int i, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.position = i;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                CheckboxListAdapter checkboxListAdapter = (CheckboxListAdapter) this.adapter;
                ChannelItemHolder channelItemHolder = (ChannelItemHolder) this.holder;
                TextView textView = channelItemHolder.titleView;
                View view2 = channelItemHolder.itemView;
                EPGChannel ePGChannel = (EPGChannel) this.model;
                boolean z = false;
                // Action 3 is MotionEvent.ACTION_CANCEL: the view shrinks to 95% and the title is
                // deselected. This check stands apart from the chain below, and since a cancel is
                // neither down nor up, the method then returns false.
                if (motionEvent.getAction() == 3) {
                    view2.setScaleX(0.95f);
                    view2.setScaleY(0.95f);
                    textView.setSelected(false);
                    view2.setBackgroundResource(2131231291);
                }
                // Action 0 is ACTION_DOWN. Returning true only here claims the gesture, so its
                // later events reach this listener.
                if (motionEvent.getAction() == 0) {
                    view2.setScaleX(1.0f);
                    view2.setScaleY(1.0f);
                    textView.setSelected(true);
                    view2.setBackgroundResource(2131231288);
                    z = true;
                } else if (motionEvent.getAction() == 1) {
                    view2.setScaleX(1.0f);
                    view2.setScaleY(1.0f);
                    textView.setSelected(true);
                    view2.setBackgroundResource(2131231288);
                    ((ItemClickHandler) checkboxListAdapter.callback).invoke(ePGChannel, this.position, Boolean.TRUE);
                }
                return z;
            case 1:
                CheckboxListAdapter checkboxListAdapter2 = (CheckboxListAdapter) this.adapter;
                SeriesItemHolder seriesItemHolder = (SeriesItemHolder) this.holder;
                TextView textView2 = seriesItemHolder.titleView;
                // For series rows the poster image, not the whole row, is scaled and given the
                // background. The title is still selected and deselected.
                View view3 = seriesItemHolder.logoView;
                SeriesModel seriesModel = (SeriesModel) this.model;
                boolean z2 = false;
                if (motionEvent.getAction() == 3) {
                    view3.setScaleX(0.95f);
                    view3.setScaleY(0.95f);
                    textView2.setSelected(false);
                    // Series and movie rows use a different pair of backgrounds from channel rows.
                    view3.setBackgroundResource(2131231286);
                }
                if (motionEvent.getAction() == 0) {
                    view3.setScaleX(1.0f);
                    view3.setScaleY(1.0f);
                    textView2.setSelected(true);
                    view3.setBackgroundResource(2131231289);
                    z2 = true;
                } else if (motionEvent.getAction() == 1) {
                    view3.setScaleX(1.0f);
                    view3.setScaleY(1.0f);
                    textView2.setSelected(true);
                    view3.setBackgroundResource(2131231289);
                    ((ItemClickHandler) checkboxListAdapter2.callback).invoke(seriesModel, this.position, Boolean.TRUE);
                }
                return z2;
            default:
                CheckboxListAdapter checkboxListAdapter3 = (CheckboxListAdapter) this.adapter;
                MovieItemHolder movieItemHolder = (MovieItemHolder) this.holder;
                TextView textView3 = movieItemHolder.titleView;
                View view4 = movieItemHolder.iconView;
                MovieModel movieModel = (MovieModel) this.model;
                boolean z3 = false;
                if (motionEvent.getAction() == 3) {
                    view4.setScaleX(0.95f);
                    view4.setScaleY(0.95f);
                    textView3.setSelected(false);
                    view4.setBackgroundResource(2131231286);
                }
                if (motionEvent.getAction() == 0) {
                    view4.setScaleX(1.0f);
                    view4.setScaleY(1.0f);
                    textView3.setSelected(true);
                    view4.setBackgroundResource(2131231289);
                    z3 = true;
                } else if (motionEvent.getAction() == 1) {
                    view4.setScaleX(1.0f);
                    view4.setScaleY(1.0f);
                    textView3.setSelected(true);
                    view4.setBackgroundResource(2131231289);
                    ((ItemClickHandler) checkboxListAdapter3.callback).invoke(movieModel, this.position, Boolean.TRUE);
                }
                return z3;
        }
    }
}
