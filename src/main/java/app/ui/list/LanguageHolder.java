/*
 * Row holder for a language option; OptionAdapter's mode 0 fills its CheckedTextView label after
 * construction.
 */
package app.ui.list;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageHolder extends RecyclerView.ViewHolder {
    public CheckedTextView label;

    public LanguageHolder(View view) {
        super(view);
    }
}
