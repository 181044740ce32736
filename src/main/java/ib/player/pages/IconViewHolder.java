/*
 * Holds the icon of a row in the collapsed, icon-only menu column, filled by MenuAdapter.
 */
package ib.player.pages;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class IconViewHolder extends ViewHolder {
    public ImageView icon;

    public IconViewHolder(View view) {
        super(view);
    }
}
