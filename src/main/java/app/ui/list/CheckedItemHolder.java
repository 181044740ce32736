/*
 * Row holder for a single CheckedTextView label, which stays null until the creating code assigns
 * it after construction.
 */
package app.ui.list;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckedItemHolder extends RecyclerView.ViewHolder {
    public CheckedTextView label;

    public CheckedItemHolder(View view) {
        super(view);
    }
}
