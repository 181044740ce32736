/*
 * Row holder for a programme guide entry; MixedListAdapter fills its time and title fields after
 * construction.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpgHolder extends RecyclerView.ViewHolder {
    public TextView time;
    public TextView title;

    public EpgHolder(View view) {
        super(view);
    }
}
