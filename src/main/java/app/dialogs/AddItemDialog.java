/*
 * Shows a full-screen form that creates or edits one playlist. onCreate sets the style before the
 * dialog exists, and onCreateView fills the fields from the playlist screen's list or from
 * defaults and wires the buttons. onClick either flips the type or, on Save, starts the URL check.
 * The report's answer comes back through onPaymentResult, the only place that calls resultListener
 * on success. activity, position and resultListener are read here but set nowhere in this class.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.net.ApiClient;
import app.player.core.LanguageSelection;
import app.player.ui.ControlClickListener;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;
import ib.player.pages.playlist.PlaylistActivity;
import t4.ResponseCallback;
import t4.UrlCheckCallback;

/**
 * Adds a playlist (position -1) or edits the playlist at position of the playlist screen's list.
 * Save first fetches the URL; LanguageSelection.onComplete then reports the playlist to the
 * backend (request 1000) when the URL answered, or shows the invalid-URL toast. A stored playlist
 * calls resultListener; so does Cancel (ControlClickListener 15).
 *
 * The views are named by their place for KeyDownListener type 0, which keeps Left and Right
 * inside the dialog: name field (first left), type button (first right), URL field (wide), Save
 * (second left) and Cancel (second right).
 */
public class AddItemDialog extends androidx.fragment.app.m_2 implements View.OnClickListener, ResponseCallback {
    public PlaylistActivity activity;
    public Context context;
    public DoneListener resultListener;
    /**
     * -1 means add; a value of 0 or more edits that entry of activity.urlList and must be a valid
     * index there.
     */
    public int position = -1;

    public AppContextHolder deviceInfo;
    public WordModels strings = new WordModels();
    public String salt = "";
    /**
     * Stays empty for a new playlist; it goes to the report as the id of the playlist.
     */
    public String playlistId = "";
    public String playlistName = "";
    public String playlistUrl = "";
    /**
     * Default for a new playlist; edit mode replaces it with the stored type.
     */
    public String playlistType = "m3u";

    public TextView titleView;
    public EditText firstLeftView;
    public Button firstRightView;
    public EditText wideView;
    public Button secondLeftView;
    public Button secondRightView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, or it does not apply.
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_playlist, container, false);
        // Falls back to the playlist screen when no context was given; the strings, the device
        // info and the toast all need one.
        if (context == null) context = activity;
        deviceInfo = new AppContextHolder(context, 0);
        strings = AppHelper.getWordModels(context);
        salt = deviceInfo.getAppType() + "_" + MyApp.versionName;

        titleView = view.findViewById(R.id.top_title);
        firstLeftView = view.findViewById(R.id.playlist_name);
        firstRightView = view.findViewById(R.id.playlist_type);
        wideView = view.findViewById(R.id.playlist_url);
        secondLeftView = view.findViewById(R.id.ok_button);
        secondRightView = view.findViewById(R.id.cancel_button);

        // Edit mode needs the activity for its list; without one the form opens as an add form
        // even when position is set.
        if (activity != null && position >= 0) {
            AppInfoModel.UrlModel playlist = (AppInfoModel.UrlModel) activity.urlList.get(position);
            playlistId = playlist.getId();
            playlistName = playlist.getName();
            playlistUrl = playlist.getUrl();
            playlistType = playlist.getType();
            titleView.setText(strings.getStr_edit_playlist());
        } else {
            titleView.setText(strings.getAdd_playlist());
        }
        firstLeftView.setHint(strings.getPlaylist_name());
        firstLeftView.setText(playlistName);
        wideView.setHint(strings.getEnter_m3u());
        wideView.setText(playlistUrl);
        showType();
        secondLeftView.setText(strings.getOk());
        secondRightView.setText(strings.getCancel());

        firstRightView.setOnClickListener(this);
        secondLeftView.setOnClickListener(this);
        secondRightView.setOnClickListener(new ControlClickListener(15, this));
        // u0 is already set here, because the dialog is created before this method runs.
        u0.setOnKeyListener(new KeyDownListener(this, 0));
        firstLeftView.requestFocus();
        return view;
    }

    public final void showType() {
        // Case is ignored, so a stored "M3U" also shows M3U; any other type, such as xtream, shows
        // the Xtream Codes label.
        firstRightView.setText("m3u".equalsIgnoreCase(playlistType) ? "M3U" : strings.getXtreme_codes());
    }

    /** The context whose device id signs the report. */
    public final Context getDeviceSeed() {
        return context;
    }

    @Override
    public final void onClick(View view) {
        if (view == firstRightView) {
            // Flips between the two types; an unknown stored value becomes m3u on the first press.
            playlistType = "m3u".equalsIgnoreCase(playlistType) ? "xtream" : "m3u";
            showType();
            return;
        }
        // Only Save reaches this point, since Cancel has its own listener. The fields are read and
        // trimmed now, so edits after the press are not sent.
        playlistName = firstLeftView.getText().toString().trim();
        playlistUrl = wideView.getText().toString().trim();
        LanguageSelection report = new LanguageSelection(this, 1, playlistId);
        try {
            ApiClient.createApiService(ApiConstants.backendUrl).fetchText(playlistUrl).enqueue(new UrlCheckCallback(report, 0));
        } catch (Exception e) {
            // A request that cannot even be built counts as a failed URL, so the user gets the
            // same invalid-URL path.
            report.onComplete(false);
        }
    }

    @Override
    public final void onPaymentResult(DataRequestBody body, int requestId) {
        // Any other request id or a null body is ignored and leaves the dialog open;
        // resultListener must be set before a report succeeds.
        if (body != null && requestId == 1000) {
            Toast.makeText(context, strings.getStr_playlist_uploaded_successfully(), Toast.LENGTH_SHORT).show();
            resultListener.onDone();
        }
    }
}
