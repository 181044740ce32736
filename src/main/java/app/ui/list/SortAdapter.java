/*
 * Supplies a plain list of text rows to an Android list widget, one row per item, and uses the
 * position as the item id.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SortAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    /**
     * Stores the list as given; getCount treats a null list as zero rows.
     */
    public SortAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Each item must be a CharSequence, since it is cast before being shown. A new row view is
     * inflated on every call.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.context).inflate(2131624052, viewGroup, false);
        ((TextView) inflate.findViewById(2131428338)).setText((CharSequence) this.items.get(i));
        return inflate;
    }
}
