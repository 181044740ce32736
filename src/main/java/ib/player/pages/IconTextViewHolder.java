/*
 * Holds one menu row's icon and label, which MenuAdapter finds at creation and fills on every
 * bind.
 */
package ib.player.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class IconTextViewHolder extends ViewHolder {
    public ImageView icon;
    public TextView label;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
