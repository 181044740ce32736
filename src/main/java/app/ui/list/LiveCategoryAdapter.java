package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CategoryModel;
import util.functional.TriFunction;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The live category list: name and channel count per row; the selected category is highlighted.
 * A click selects the row (ItemClickListener kind 10) and focus highlights it (ItemFocusListener
 * kind 6); both hand the category to the callback (ClickDispatcher kind 0), clicked TRUE or FALSE.
 */
public final class LiveCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List items;
    public final boolean playlistMode;
    public int selectedPosition;
    public final TriFunction callback;

    public LiveCategoryAdapter(Context context, List items, boolean playlistMode, int selectedPosition, TriFunction callback) {
        this.context = context;
        this.items = items;
        this.playlistMode = playlistMode;
        this.selectedPosition = selectedPosition;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(com.google.android.material.datepicker.e_2.a(parent, 2131624045, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryHolder holder = (CategoryHolder) viewHolder;
        CategoryModel category = (CategoryModel) items.get(position);
        AppContextHolder helper = AppContextHolder.getInstance(context);
        holder.titleView.setText(category.getName());
        holder.subtitleView.setText(String.valueOf(helper.queryChannels(category, "", playlistMode, helper.getQueryFlag(), false).count()));
        int color = context.getResources().getColor(selectedPosition == position ? 2131100558 : 2131100564);
        holder.titleView.setTextColor(color);
        holder.subtitleView.setTextColor(color);
        holder.selectedIndicator.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, category, 10));
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder, position, category, 6));
    }

    /** notifyItemChanged under the names the live screen's code gives it. */
    public final void notifyPosition(int position) {
        notifyItemChanged(position);
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** notifyDataSetChanged under the name the live screen's code gives it. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
