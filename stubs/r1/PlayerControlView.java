// Stand-in for a library internal: Media3's PlayerControlView (player, the view's context); named only by the
// library-copy kind 2 of ib.player.pages.MenuAdapter (the control view's settings list), no job of the app reaches it.
package r1;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerControlView extends FrameLayout {
    public Player player;

    public PlayerControlView(Context context) {
        super(context);
    }
}
