/*
 * Row holder for a text option whose CheckedTextView label OptionAdapter assigns after
 * construction.
 */
package app.ui.list;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextOptionHolder extends RecyclerView.ViewHolder {
    public CheckedTextView label;

    public TextOptionHolder(View view) {
        super(view);
    }
}
