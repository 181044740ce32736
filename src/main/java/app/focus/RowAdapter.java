/*
 * Supplies a vertical list of category rows, each holding a horizontal poster grid. Binding a row
 * starts an asynchronous query chosen by the category type's ordinal, registers a RowDataListener
 * that swaps the results into the row's PosterAdapter, and routes item clicks and focus back to
 * this adapter's handlers. items must be non-null, and its size is the row count.
 */
package app.focus;

import ib.player.pages.HomeFragment;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.view.LiveHorizontalGridView;
import ib.player.models.CategoryModel;

import io.realm.T_2;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RowAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final HomeFragment fragment;
    public final Context context;
    public List items;
    public final ActionHandler onItemSelected;
    public final MovieSeriesCallback onItemFocused;
    public final BooleanCallback onItemLongPressed;

    public RowAdapter(
            HomeFragment detailFragment,
            Context context,
            ArrayList<CategoryModel> arrayList,
            ActionHandler actionHandler,
            MovieSeriesCallback movieSeriesCallback,
            BooleanCallback booleanCallback
    ) {
        this.fragment = detailFragment;
        this.context = context;
        this.items = arrayList;
        this.onItemSelected = actionHandler;
        this.onItemFocused = movieSeriesCallback;
        this.onItemLongPressed = booleanCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        RowViewHolder rowViewHolder = (RowViewHolder) holder;
        LiveHorizontalGridView liveHorizontalGridView = rowViewHolder.gridView;
        CategoryModel categoryModel = (CategoryModel) this.items.get(position);
        // Ordinal 1 queries movies with listener kind 0, ordinal 2 queries series with kind 1, and
        // any other ordinal queries channels with kind 2. All three listener kinds behave the same
        // way.
        int ordinal = categoryModel.getType().ordinal();
        T_2 results;
        if (ordinal != 1) {
            if (ordinal != 2) {
                results = AppContextHolder.getInstance(this.fragment.j())
                        .queryChannels(categoryModel, "", this.fragment.helper.isPlaylistMode(), 1, false).findAllAsync();
                results.b(new RowDataListener(rowViewHolder, 2));
            } else {
                results = AppContextHolder.getInstance(this.fragment.j())
                        .querySeries(categoryModel, "", this.fragment.helper.isPlaylistMode(), 1).findAllAsync();
                results.b(new RowDataListener(rowViewHolder, 1));
            }
        } else {
            results = AppContextHolder.getInstance(this.fragment.j())
                    .queryMovies(categoryModel, "", this.fragment.helper.isPlaylistMode(), 1).findAllAsync();
            results.b(new RowDataListener(rowViewHolder, 0));
        }
        // TV devices keep the custom grid's own layout, with looping off and focus preserved
        // across layouts; other devices get a plain horizontal LinearLayoutManager (orientation
        // 0).
        if (AppHelper.isTvDevice(this.context)) {
            liveHorizontalGridView.setLoop(false);
            liveHorizontalGridView.setPreserveFocusAfterLayout(true);
        } else {
            liveHorizontalGridView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        }
        // Each bind creates a fresh PosterAdapter that starts with the object returned by
        // findAllAsync; the listener later replaces items and notifies the adapter.
        PosterAdapter posterAdapter = new PosterAdapter();
        ItemActionCallback itemActionCallback = new ItemActionCallback(this, position);
        posterAdapter.items = results;
        posterAdapter.clickHandler = itemActionCallback;
        // selectedIndex holds the row position, the same index the ItemActionCallback captures.
        posterAdapter.selectedIndex = position;
        // Kind 0 forwards focus changes to onItemFocused, while kind 1 does nothing in
        // BooleanCallback2.
        posterAdapter.rowFocusHandler = new BooleanCallback2(this, 0);
        posterAdapter.columnFocusHandler = new BooleanCallback2(this, 1);
        liveHorizontalGridView.setAdapter(posterAdapter);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RowViewHolder rowViewHolder =
                new RowViewHolder(view = com.google.android.material.datepicker.e_2.a(viewGroup, 2131624042, viewGroup, false));
        rowViewHolder.gridView = (LiveHorizontalGridView) view.findViewById(2131427851);
        rowViewHolder.emptyView = (ConstraintLayout) view.findViewById(2131427866);
        return rowViewHolder;
    }
}
