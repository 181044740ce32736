package ib.player.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.R;

/** A row of the player's settings list (MenuAdapter type 2): its title, current value and icon. */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final TextView mainTextView;
    public final TextView subTextView;
    public final ImageView iconView;

    public SettingViewHolder(PlayerControlView controlView, View view) {
        super(view);
        mainTextView = view.findViewById(R.id.setting_title);
        subTextView = view.findViewById(R.id.setting_value);
        iconView = view.findViewById(R.id.setting_icon);
    }
}
