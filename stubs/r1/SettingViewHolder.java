// Stand-in for a library internal: Media3's PlayerControlView.SettingViewHolder (its title, value and icon views);
// named only by the library-copy kind 2 of ib.player.pages.MenuAdapter, no job of the app reaches it.
package r1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ib.player.R;

public class SettingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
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
