package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import v1.X_2;

/** A colour swatch of OptionAdapter type 2: the swatch and its check mark. */
public final class ColorHolder extends X_2 {
    public ImageView color;
    public ImageView check;

    public ColorHolder(View view) {
        super(view);
    }
}
