/*
 * Binds CategoryModel rows into CategoryHolder views. Each row shows the category name and a count
 * of its movies or series, and the row at selectedPosition gets its own text colour and a visible
 * indicator. Focus and click events go to ItemFocusListener and ItemClickListener, which receive
 * this adapter, the model and the position.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CategoryModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import util.functional.TriFunction;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final Context context;
    /**
     * Not final, so the list can be replaced. getItemCount treats null as empty, so no row is
     * bound from a null list.
     */
    public List items;
    public final TriFunction callback;
    /**
     * The row drawn as selected. Rows are only restyled when RecyclerView rebinds them, so a
     * change here shows only after a notify call.
     */
    public int selectedPosition;
    public final boolean showHidden;
    /**
     * When true the subtitle counts the movies in the category; otherwise it counts series.
     */
    public final boolean useAlternateCount;

    public CategoryAdapter(Context context, ArrayList items, int selectedPosition, boolean showHidden, boolean useAlternateCount, TriFunction listener) {
        this.context = context;
        this.items = items;
        this.callback = listener;
        this.selectedPosition = selectedPosition;
        this.useAlternateCount = useAlternateCount;
        this.showHidden = showHidden;
    }

    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        CategoryHolder categoryHolder = (CategoryHolder) viewHolder;
        CategoryModel categoryModel = (CategoryModel) this.items.get(i);
        TextView titleView = categoryHolder.titleView;
        View selectedIndicator = categoryHolder.selectedIndicator;
        View view = categoryHolder.itemView;
        TextView subtitleView = categoryHolder.subtitleView;
        titleView.setText(categoryModel.getName());
        // Concatenating with str makes a String, so setText(CharSequence) is chosen rather than
        // setText(int), which would read the count as a resource id.
        String str = "";
        if (this.useAlternateCount) {
            subtitleView.setText(str + AppContextHolder.getInstance(this.context).queryMovies(categoryModel, str, this.showHidden, 0).count());
        } else {
            subtitleView.setText(str + AppContextHolder.getInstance(this.context).querySeries(categoryModel, str, this.showHidden, 0).count());
        }
        view.setOnFocusChangeListener(new ItemFocusListener(this, categoryModel, i, categoryHolder, 10));
        view.setOnClickListener(new ItemClickListener(this, i, categoryModel, 14));
        // Both branches set the colours and the indicator visibility because holders are recycled.
        // A row bound after a selected one would otherwise keep the selected look.
        if (this.selectedPosition == i) {
            titleView.setTextColor(this.context.getResources().getColor(2131100558));
            subtitleView.setTextColor(this.context.getResources().getColor(2131100558));
            selectedIndicator.setVisibility(0);
            return;
        }
        titleView.setTextColor(this.context.getResources().getColor(2131100564));
        subtitleView.setTextColor(this.context.getResources().getColor(2131100564));
        selectedIndicator.setVisibility(8);
    }

    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryHolder(com.google.android.material.datepicker.e_2.a(viewGroup, 2131624045, viewGroup, false));
    }
}
