package app.ui.list;

import android.view.View;
import android.widget.TextView;

import v1.X_2;

public final class EpgHolder extends X_2 {
    public TextView time;
    public TextView title;

    public EpgHolder(View view) {
        super(view);
    }
}
