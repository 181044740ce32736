/*
 * Handles the activation dialog's buttons by kind. Kinds 0 and 1 restore the saved playlist from
 * the "PREF" preferences and activate it, or fall back to loadAppInfo when no URL is saved, and
 * then dismiss. Kind 0 first consults listState.selectedIndex and opens the selection instead when
 * an entry is chosen. Kind 2 shows activation and dismisses, and kind 3 starts billing with the
 * dialog left open. Kind 4 copies the version text to the clipboard, and every other kind copies
 * the device key text.
 */
package app.dialogs;

import ib.player.base.BasePlayerActivity;
import ib.player.base.helper.AppHelper;
import ib.player.models.AppInfoModel;

import state.ListState;

public final class PlaylistClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ActivationFragment owner;
    public PlaylistClickListener(ActivationFragment owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                        ActivationFragment f = owner;
                        ListState listState = f.listState;
                        // listState.activity must be a BasePlayerActivity; anything else throws
                        // ClassCastException.
                        BasePlayerActivity act = (BasePlayerActivity) listState.activity;

                        // -1 means no entry is selected, so the saved playlist is used; any other
                        // index opens the selection.
                        if (listState.selectedIndex == -1) {
                            if (AppHelper.isTvDevice(act)) {
                                android.content.SharedPreferences prefs = act.getSharedPreferences("PREF", android.content.Context.MODE_PRIVATE);
                                // An empty default marks that no playlist was saved. In that case
                                // no UrlModel is built and loadAppInfo runs instead.
                                String url = prefs.getString("saved_playlist_url", "");
                                if (!url.isEmpty()) {
                                    // Missing name or type fall back to "Playlist" and "m3u", so
                                    // only the URL is required.
                                    String name = prefs.getString("saved_playlist_name", "Playlist");
                                    String type = prefs.getString("saved_playlist_type", "m3u");
                                    AppInfoModel.UrlModel urlModel = new AppInfoModel.UrlModel();
                                    urlModel.setName(name);
                                    urlModel.setUrl(url);
                                    urlModel.setType(type);
                                    // The restored name, URL and type are handed over as a
                                    // UrlModel, the same shape the activity receives for
                                    // activation.
                                    act.onPlaylistActivated(urlModel);
                                } else {

                                    // Without a saved URL, the activity loads its app info
                                    // instead.
                                    act.loadAppInfo();
                                }
                            } else {
                                android.content.SharedPreferences prefs = act.getSharedPreferences("PREF", android.content.Context.MODE_PRIVATE);
                                String url = prefs.getString("saved_playlist_url", "");
                                if (!url.isEmpty()) {
                                    String name = prefs.getString("saved_playlist_name", "Playlist");
                                    String type = prefs.getString("saved_playlist_type", "m3u");
                                    AppInfoModel.UrlModel urlModel = new AppInfoModel.UrlModel();
                                    urlModel.setName(name);
                                    urlModel.setUrl(url);
                                    urlModel.setType(type);
                                    act.onPlaylistActivated(urlModel);
                                } else {

                                    act.loadAppInfo();
                                }
                            }
                        } else {
                            // A chosen entry skips the saved playlist entirely.
                            act.openSelection();
                        }

                        // Dismissal runs after whichever branch was taken.
                        f.dismiss();
                        return;
                    }
            // Same restore-or-load path as kind 0, but without the selection check.
            case 1: {
                        ActivationFragment f = owner;
                        ListState listState = f.listState;
                        BasePlayerActivity act = (BasePlayerActivity) listState.activity;
                        android.content.SharedPreferences prefs = act.getSharedPreferences("PREF", android.content.Context.MODE_PRIVATE);
                        String url = prefs.getString("saved_playlist_url", "");
                        if (!url.isEmpty()) {
                            String name = prefs.getString("saved_playlist_name", "Playlist");
                            String type = prefs.getString("saved_playlist_type", "m3u");
                            AppInfoModel.UrlModel urlModel = new AppInfoModel.UrlModel();
                            urlModel.setName(name);
                            urlModel.setUrl(url);
                            urlModel.setType(type);
                            act.onPlaylistActivated(urlModel);
                        } else {

                            act.loadAppInfo();
                        }

                        f.dismiss();
                        return;
                    }
            case 2: {
                        ActivationFragment f = owner;
                        ListState listState = f.listState;
                        BasePlayerActivity act = (BasePlayerActivity) listState.activity;
                        act.showActivation();
                        f.dismiss();
                        return;
                    }
            // Returns without dismissing, so the dialog stays open while billing runs.
            case 3: { owner.billingManager.start(); return; }
            case 4: {
                        ActivationFragment f = owner;
                        android.content.Context ctx = f.j();
                        // Copies the text currently displayed, not a separately stored value, so
                        // the view must already be filled.
                        String textToCopy = f.versionView.getText().toString();

                        android.content.ClipboardManager clipboard =
                                (android.content.ClipboardManager) ctx.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        // When the clipboard service is unavailable, nothing is copied and no
                        // toast appears.
                        if (clipboard != null) {
                            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", textToCopy);
                            clipboard.setPrimaryClip(clip);
                            android.widget.Toast.makeText(ctx, "Copied to clipboard", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
            // Every kind other than 0 to 4 lands here and copies the device key text with the same
            // label and toast.
            default: {
                        ActivationFragment f = owner;
                        android.content.Context ctx = f.j();
                        String textToCopy = f.deviceKeyView.getText().toString();

                        android.content.ClipboardManager clipboard =
                                (android.content.ClipboardManager) ctx.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", textToCopy);
                            clipboard.setPrimaryClip(clip);
                            android.widget.Toast.makeText(ctx, "Copied to clipboard", android.widget.Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
        }
    }
}
