/*
 * Holds a poster view and an icon view, both null until the creating adapter assigns them.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImagePairHolder extends ViewHolder {
    public ImageView posterView;
    public ImageView iconView;

    public ImagePairHolder(View itemView) {
        super(itemView);
    }
}
