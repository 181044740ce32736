/*
 * Handles key presses for many dialog fragments in one class. type picks which fragment class
 * owner is cast to, so it must match owner's real class or onKey throws ClassCastException. Types
 * 2, 3, 8, 9 and the default dismiss on the back key. Types 1, 4, 5 and 6 move focus from a list
 * to the OK button on left and to the cancel button on right. Type 0 blocks horizontal moves at
 * edge views, and type 7 moves focus between a search field and a grid. Returning true consumes
 * the key, so the dialog's default handling does not run.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class KeyDownListener implements DialogInterface.OnKeyListener {
    /**
     * Fixed at construction. Values 0 to 9 select a dialog class, and any other value selects
     * ColorPickerFragment.
     */
    public final int type;
    public final DialogFragment owner;


    public KeyDownListener(DialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent){


        switch(type) {

            // Consumes DPAD_LEFT while either left view or wideView has focus, and DPAD_RIGHT
            // while either right view or wideView has focus, so focus never moves past those
            // views; other keys fall through.
            case 0: {
                AddItemDialog host0 = (AddItemDialog) owner;
                // Only key-down is inspected; the matching key-up returns false.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                int keyCode = keyEvent.getKeyCode();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (host0.firstLeftView.hasFocus() || host0.secondLeftView.hasFocus() || host0.wideView.hasFocus()) {
                            return true;
                        }
                        return false;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (host0.firstRightView.hasFocus() || host0.secondRightView.hasFocus() || host0.wideView.hasFocus()) {
                            return true;
                        }
                        return false;

                    default:
                        return false;
                }
            }

            case 1: {
                SelectionDialogFragment host1 = (SelectionDialogFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Android passes the event's key code as i, so this matches the
                    // keyEvent.getKeyCode() used in other branches.
                    int keyCode1 = i;
                    switch (keyCode1) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Left from anywhere in the list jumps straight to OK, and right jumps
                            // to cancel. Outside the list the key is not consumed.
                            if (host1.listView.hasFocus()) {
                                host1.okButton.requestFocus();
                                return true;
                            }
                            return false;

                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (host1.listView.hasFocus()) {
                                host1.cancelButton.requestFocus();
                                return true;
                            }
                            return false;

                        default:
                            return false;
                    }
                }
                return false;
            }

            // Back dismisses and is consumed; types 3, 8 and 9 repeat this on their own fragment
            // classes.
            case 2: {
                EpisodeGroupDialogFragment host2 = (EpisodeGroupDialogFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    host2.dismiss();
                    return true;
                }
                return false;
            }


            case 3: {
                ConfirmDialog host3 = (ConfirmDialog) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    host3.dismiss();
                    return true;
                }
                return false;
            }

            case 4: {
                // Types 4, 5 and 6 repeat the type 1 mapping on their own list and button fields.
                CategoryVisibilityFragment host4 = (CategoryVisibilityFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode1 = i;
                    switch (keyCode1) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (host4.categoryList.hasFocus()) {
                                host4.okButton.requestFocus();
                                return true;
                            }
                            return false;

                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (host4.categoryList.hasFocus()) {
                                host4.cancelButton.requestFocus();
                                return true;
                            }
                            return false;

                        default:
                            return false;
                    }
                }
                return false;
            }

            case 5: {
                HomeCategoryFragment host5 = (HomeCategoryFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode1 = i;
                    switch (keyCode1) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (host5.categoryList.hasFocus()) {
                                host5.okButton.requestFocus();
                                return true;
                            }
                            return false;

                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (host5.categoryList.hasFocus()) {
                                host5.cancelButton.requestFocus();
                                return true;
                            }
                            return false;

                        default:
                            return false;
                    }
                }
                return false;
            }

            case 6: {
                LanguageFragment host6 = (LanguageFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode1 = i;
                    switch (keyCode1) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (host6.itemList.hasFocus()) {
                                host6.okButton.requestFocus();
                                return true;
                            }
                            return false;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (host6.itemList.hasFocus()) {
                                host6.cancelButton.requestFocus();
                                return true;
                            }
                            return false;
                        default:
                            return false;
                    }
                }
                return false;
            }

            case 7: {
                ChannelSearchFragment host7 = (ChannelSearchFragment) owner;
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                int keyCode2 = keyEvent.getKeyCode();
                switch (keyCode2) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // The field is made unfocusable before the grid takes focus, so later
                        // focus searches from the grid cannot land on it; the UP branch below
                        // restores it.
                        if (host7.searchInput.hasFocus()) {
                            host7.searchInput.setFocusable(false);
                            host7.gridView.requestFocus();
                            return true;
                        }
                        return false;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // UP returns to the search field only when the grid's selectedPosition is
                        // 0. At 3, for example, the key is left to the grid.
                        if (host7.gridView.hasFocus() && host7.selectedPosition == 0) {
                            host7.searchInput.setFocusable(true);
                            host7.searchInput.requestFocus();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }


            case 8: {
                NoConnectionFragment host8 = (NoConnectionFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    host8.dismiss();
                    return true;
                }
                return false;
            }

            case 9: {
                PasswordFragment host9 = (PasswordFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    host9.dismiss();
                    return true;
                }
                return false;
            }

            default: {
                // Back dismisses. DPAD_DOWN inside colorGrid moves focus to OK once pendingIndex
                // exceeds the item count minus 6. With 30 colours the threshold is 24, so indices
                // 25 to 29 jump to OK.
                ColorPickerFragment host10 = (ColorPickerFragment) owner;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        host10.dismiss();
                        return true;
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && host10.colorGrid.hasFocus() && host10.pendingIndex > host10.adapter.getItemCount() - 6) {
                        host10.okButton.requestFocus();
                    }
                }
                // Returns false even after moving focus to OK, so the key event is not consumed
                // here.
                return false;
            }
        }
    }
}
