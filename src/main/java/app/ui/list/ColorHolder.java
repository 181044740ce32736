package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A colour swatch of OptionAdapter type 2: the swatch and its check mark. */
public final class ColorHolder extends RecyclerView.ViewHolder {
    public ImageView color;
    public ImageView check;

    public ColorHolder(View view) {
        super(view);
    }
}
