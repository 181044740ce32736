package app.ui.list;

import android.view.View;
import android.widget.CheckedTextView;

import v1.X_2;

public final class LanguageHolder extends X_2 {
    public CheckedTextView label;

    public LanguageHolder(View view) {
        super(view);
    }
}
