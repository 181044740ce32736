package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.ClickDispatcher;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CategoryModel;

import java.util.List;

/**
 * The live category list: name and channel count per row; the selected category is highlighted.
 * A click selects the row and hands the category to the callback (ClickDispatcher kind 0).
 */
public final class ChannelGridState extends RecyclerView.Adapter<CategoryHolder> {
    public final Context context;
    public List items;
    public final boolean playlistMode;
    public int selectedPosition;
    public final ClickDispatcher callback;

    public ChannelGridState(Context context, List items, boolean playlistMode, int selectedPosition, ClickDispatcher callback) {
        this.context = context;
        this.items = items;
        this.playlistMode = playlistMode;
        this.selectedPosition = selectedPosition;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(2131624045, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CategoryModel category = (CategoryModel) items.get(position);
        AppContextHolder helper = AppContextHolder.getInstance(context);
        holder.titleView.setText(category.getName());
        holder.subtitleView.setText(String.valueOf(helper.queryChannels(category, "", playlistMode, helper.getLiveSortOrder(), false).count()));
        int color = context.getResources().getColor(selectedPosition == position ? 2131100558 : 2131100564);
        holder.titleView.setTextColor(color);
        holder.subtitleView.setTextColor(color);
        holder.selectedIndicator.setVisibility(selectedPosition == position ? 0 : 8);
        holder.itemView.setOnClickListener(view -> {
            int previous = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            callback.invoke(category, selectedPosition, Boolean.TRUE);
        });
    }
}
