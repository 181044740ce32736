// Stand-in for a library internal: Media3's PlayerControlView under a short name (y0 player, z0 full-screen
// flag, k updateFullscreenButton, u settings adapter, v/x sub-menu adapters, z settings window, O settings anchor,
// d displaySettingsWindow); named only by library-copy kinds of merged classes, no job of the app reaches it.
package r1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

import ib.player.pages.MenuAdapter;

public class r_2 extends FrameLayout {
    public Player y0;
    public boolean z0;
    public MenuAdapter u;
    public Object v;
    public Object x;
    public PopupWindow z;
    public View O;

    public r_2(Context context) {
        super(context);
    }

    public void k(boolean fullScreen) {
        z0 = fullScreen;
    }

    public void d(Object adapter, View anchor) {
    }
}
