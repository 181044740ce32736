/*
 * Routes clicks from many different screens through one listener class. Each instance carries an
 * int kind, chosen at construction, and a target object. onClick switches on kind, casts target to
 * the type that branch expects and calls into it. The branches close players and fragments, toggle
 * control overlays, clear or unmask text fields, apply media3 track-selection changes from a
 * settings popup, and finish dialogs. Instances share no state. The caller must pair each kind
 * with a target of the matching type, because a mismatch fails with a ClassCastException only at
 * click time.
 */
package app.player.ui;

import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import ib.player.pages.MenuAdapter;
import ib.player.pages.catchup.CatchUpPlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;

import r1.w_2;

import app.dialogs.AddItemDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.InfoFragment;
import app.dialogs.NoConnectionFragment;
import app.dialogs.PinEntryFragment;
import app.dialogs.PlaylistEditDialog;

import app.ui.search.SearchFragment;

import catchup.CatchUpFragment;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: values 0 to 19 have their own cases, and every other value,
     * negatives included, falls to the ConfirmDialog branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; the constructor stores it as given and never
     * checks its type or tests it for null.
     */
    public final Object target;

    public ControlClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The target is cast to PlayerControlsFragment but used through its
                // LiveChannelFragment fields. Outside full screen a tap only enters full screen.
                // In full screen a tap never hides anything; it only acts when the info panel's
                // visibility is 8.
                LiveChannelFragment<?> fragment = (PlayerControlsFragment) this.target;
                if (fragment.isFullScreen) {
                    if (fragment.infoPanel.getVisibility() == 8) {
                        fragment.infoPanel.setVisibility(0);
                        // Removing the pending hideTask before scheduleHide keeps a single
                        // hideTask queued on handler, so repeated taps restart the delay instead
                        // of stacking callbacks.
                        fragment.handler.removeCallbacks(fragment.hideTask);
                        fragment.scheduleHide();
                    }
                } else {
                    fragment.setFullScreen(true);
                }
                break;
            }
            case 1:
                ((CatchUpFragment) this.target).getParentFragmentManager().popBackStack();
                break;
            case 2: {
                MoviePlayerActivity activity = (MoviePlayerActivity) this.target;
                // Picture-in-picture is checked only on API 26 and above. An activity in that mode
                // is finished outright, and every other case goes through handleClose.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (activity.isInPictureInPictureMode()) {
                        activity.finish();
                    } else {
                        activity.handleClose();
                    }
                } else {
                    activity.handleClose();
                }
                break;
            }
            // Unlike case 1, which uses the parent fragment manager, this pops the back stack of
            // the activity's support fragment manager.
            case 3:
                ((SearchFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case 4:
                ((com.google.android.material.datepicker.l_2) this.target).T();
                throw null;
            case 5: {
                CatchUpPlayerActivity activity = (CatchUpPlayerActivity) this.target;
                // Unlike case 0, this toggles both ways: visibility 8 becomes 0 and the hide
                // callback is restarted, while any other visibility becomes 8.
                if (activity.controlsLayout.getVisibility() == 8) {
                    activity.controlsLayout.setVisibility(0);
                    activity.handler.removeCallbacks(activity.hideRunnable);
                    activity.scheduleHideControls();
                } else {
                    activity.controlsLayout.setVisibility(8);
                }
                break;
            }
            case 6: {
                // Same close logic as case 2, applied to the series player activity.
                SeriesPlayerActivity activity = (SeriesPlayerActivity) this.target;
                if (Build.VERSION.SDK_INT >= 26) {
                    if (activity.isInPictureInPictureMode()) {
                        activity.finish();
                    } else {
                        activity.handleClose();
                    }
                } else {
                    activity.handleClose();
                }
                break;
            }
            case 7: {
                l3.d_2 delegate = (l3.d_2) this.target;
                EditText editText = delegate.i;
                // When the delegate has no EditText nothing runs, not even p(). Otherwise the text
                // is cleared if present, and then p() runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.p();
                }
                break;
            }
            case 8:
                ((l3.j_2) this.target).t();
                break;
            case 9: {
                l3.t_2 delegate = (l3.t_2) this.target;
                TextView textView = delegate.f;
                if (textView != null) {
                    // The selection end is read before the transformation method changes and is
                    // reapplied afterwards, so the cursor keeps its offset. A negative value means
                    // no selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = delegate.f;
                    // A PasswordTransformationMethod is removed. Anything else, including no
                    // method at all, is replaced by the shared password instance.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.p();
                }
                break;
            }
            case 10: {
                r1.r_2 controlView = (r1.r_2) this.target;
                // Passes the negation of z0 to k, so each click flips that flag.
                controlView.k(!controlView.z0);
                break;
            }
            case 11: {
                r1.r_2 controlView = ((r1.e_2) this.target).f;
                Player player = controlView.y0;
                // Acts only when a player is attached and reports command 29 as available;
                // otherwise the popup stays open and nothing changes.
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = controlView.y0.getTrackSelectionParameters();
                    // The parameters are rebuilt from the current ones, so every other setting is
                    // kept. Overrides of track type 1 are cleared and that type is enabled. Then
                    // slot 1 of the adapter's labels is set to a string resource and popup z is
                    // dismissed.
                    controlView.y0.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    MenuAdapter menuAdapter = controlView.u;
                    String str = controlView.getResources().getString(2131951735);
                    ((String[]) menuAdapter.selectedLabels)[1] = str;
                    controlView.z.dismiss();
                }
                break;
            }
            case 12: {
                // Opens the sub-menu of the clicked settings row, or closes the settings window
                r1.k_2 holder = (r1.k_2) this.target;
                r1.r_2 controlView = holder.x;
                // b() gives the holder's position. Row 0 opens menu v and row 1 opens menu x, both
                // anchored at O; any other row dismisses z.
                int position = holder.b();
                View anchor = controlView.O;
                if (position == 0) {
                    controlView.d(controlView.v, anchor);
                } else if (position == 1) {
                    controlView.d(controlView.x, anchor);
                } else {
                    controlView.z.dismiss();
                }
                break;
            }
            case 13: {
                r1.r_2 controlView = ((r1.m_2) this.target).f;
                Player player = controlView.y0;
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = controlView.y0.getTrackSelectionParameters();
                    // For track type 3 this clears overrides, sets the ignored selection flags to
                    // -3, and resets the preferred language to null and the role flags to 0,
                    // keeping all other parameters.
                    controlView.y0.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null).setPreferredTextRoleFlags(0).build());
                    controlView.z.dismiss();
                }
                break;
            }
            case 14: {
                w_2 layoutManager = (w_2) this.target;
                // g() runs on every click before the id check. Then q or r is started depending on
                // which of the two ids was clicked, and any other id starts neither.
                layoutManager.g();
                if (view.getId() == 2131427660) {
                    layoutManager.q.start();
                } else if (view.getId() == 2131427659) {
                    layoutManager.r.start();
                }
                break;
            }
            case 15:
                ((AddItemDialog) this.target).resultListener.onDone();
                break;
            case 16:
                ((PlaylistEditDialog) this.target).dismiss();
                break;
            case 17:
                ((app.dialogs.ChannelSearchFragment) this.target).dismiss();
                break;
            case 18: {
                PinEntryFragment pinEntryFragment = (PinEntryFragment) this.target;
                // There are three outcomes. Empty input calls onPinEntered without dismissing.
                // Input equal to pin, ignoring case, dismisses first and then calls onPinCleared.
                // Any other input calls onPinCancelled and empties the field for another try.
                if (pinEntryFragment.pinInput.getText().toString().isEmpty()) {
                    pinEntryFragment.callback.onPinEntered();
                } else if (pinEntryFragment.pin.equalsIgnoreCase(pinEntryFragment.pinInput.getText().toString())) {
                    pinEntryFragment.dismiss();
                    pinEntryFragment.callback.onPinCleared();
                } else {
                    pinEntryFragment.callback.onPinCancelled();
                    pinEntryFragment.pinInput.setText("");
                }
                break;
            }
            case 19:
                ((InfoFragment) this.target).dismiss();
                break;
            default: {
                // Every kind without its own case lands here. The dialog is dismissed before the
                // listener's onConfirmed runs.
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                confirmDialog.dismiss();
                confirmDialog.listener.onConfirmed();
                break;
            }
        }
    }
}
