package app.ui.list;

import android.view.View;
import android.widget.TextView;

import v1.X_2;

public final class TitleViewHolder extends X_2 {
    public TextView title;

    public TitleViewHolder(View view) {
        super(view);
    }
}
