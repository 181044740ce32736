/*
 * Caches a category row's title, subtitle and selection-indicator views, looked up once at
 * construction so CategoryAdapter's binding can reuse them on every recycle.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CategoryHolder extends ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final View selectedIndicator;

    public CategoryHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(2131428338);
        this.subtitleView = (TextView) itemView.findViewById(2131428313);
        this.selectedIndicator = itemView.findViewById(2131428391);
    }
}
