/*
 * Focus listener for CastFragment's four buttons. When its button gains focus, it records in the
 * host MainActivity's isLoading flag which kind of button that was. CastFragment.onKeyEvent reads
 * the flag to decide whether to swallow the Left key. Losing focus changes nothing.
 */
package app.player.callbacks;

import android.view.View;

import ib.player.base.PlayerCallbacks;
import ib.player.pages.MainActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener
{

    /**
     * Matches the order used in onCreateView: 0 is cancelButton (sets true), 1 is helpButton and 2
     * is okButton (both set false), and any other value is closeButton (sets true).
     */
    public final int mode;

    public final CastFragment fragment;

    public FocusChangeListener(CastFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean bl)
    {
        switch (this.mode)
        {
            case 0:
                CastFragment movieInfoFragment3 = this.fragment;
                if (bl) {
                    PlayerCallbacks playerCallbacks = movieInfoFragment3.host;
                    // A null host, as when the fragment did not come from newInstance, leaves the
                    // flag unchanged.
                    if (playerCallbacks != null) {
                        ((MainActivity) playerCallbacks).isLoading = true;
                    }
                } else {
                    movieInfoFragment3.getClass();
                }
                break;
            case 1:
                CastFragment movieInfoFragment = this.fragment;
                if (bl) {
                    PlayerCallbacks playerCallbacks2 = movieInfoFragment.host;
                    if (playerCallbacks2 != null) {
                        ((MainActivity) playerCallbacks2).isLoading = false;
                    }
                } else {
                    movieInfoFragment.getClass();
                }
                break;
            case 2:
                CastFragment movieInfoFragment2 = this.fragment;
                if (bl) {
                    PlayerCallbacks playerCallbacks3 = movieInfoFragment2.host;
                    if (playerCallbacks3 != null) {
                        ((MainActivity) playerCallbacks3).isLoading = false;
                    }
                } else {
                    movieInfoFragment2.getClass();
                }
                break;
            default:
                CastFragment movieInfoFragment4 = this.fragment;
                if (bl) {
                    PlayerCallbacks playerCallbacks4 = movieInfoFragment4.host;
                    if (playerCallbacks4 != null) {
                        ((MainActivity) playerCallbacks4).isLoading = true;
                    }
                } else {
                    movieInfoFragment4.getClass();
                }
                break;
        }
    }

}
