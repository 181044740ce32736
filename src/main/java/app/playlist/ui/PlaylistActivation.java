/*
 * When the user confirms the dialog, this closes it and sends a playlist request to the API. The
 * request carries six encoded values derived from the device ID, app type, version and current
 * time, plus an encoded JSON body with the MAC address, playlist ID, app type and version. Dismiss
 * and cancel do nothing.
 */
package app.playlist.ui;

import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.BasePlayerActivity;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.pages.playlist.PlaylistActivity;

import org.json.JSONObject;

import t4.ApiRequest;

import app.dialogs.ConfirmDialog;
import app.dialogs.PlaybackCallback;

import codec.CodecUtils;
import ib.player.base.helper.DeviceUtils;

public final class PlaylistActivation implements PlaybackCallback {
    public final PlaylistActivity activity;
    public final ConfirmDialog listener;
    public final AppInfoModel.UrlModel urlModel;

    public PlaylistActivation(PlaylistActivity playlist_activity, ConfirmDialog listener, AppInfoModel.UrlModel urlModel) {
        this.activity = playlist_activity;
        this.listener = listener;
        this.urlModel = urlModel;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onConfirmed() {
        listener.dismiss();
        BasePlayerActivity base_player_activity = this.activity;
        // Joins app type and version with an underscore, e.g. type tv and version 1.2 give tv_1.2.
        String appVersionKey = base_player_activity.repository.getAppType() + "_" + MyApp.versionName;
        // One clock read feeds every time-based value below, so they all share the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        // The input is the device ID, the time and twice the time as decimal text, e.g. time 1000
        // appends 1000 then 2000. Line breaks are stripped from each encoded result here and
        // below.
        String timeHash = CodecUtils.encode(DeviceUtils.getDeviceId(base_player_activity) + currentTimeMillis + (currentTimeMillis * 2)).replaceAll("[\\n\\r]", "");
        StringBuilder sb = new StringBuilder();
        sb.append(DeviceUtils.getDeviceId(base_player_activity));
        sb.append("___");
        sb.append(appVersionKey);
        // Covers deviceId___appVersionKey; sessionHash below adds __ and the time to that same
        // text.
        String versionHash = CodecUtils.encode(sb.toString()).replaceAll("[\\n\\r]", "");
        StringBuilder sessionBuilder = new StringBuilder();
        sessionBuilder.append(DeviceUtils.getDeviceId(base_player_activity));
        sessionBuilder.append("___");
        sessionBuilder.append(appVersionKey);
        sessionBuilder.append("__");
        sessionBuilder.append(currentTimeMillis);
        String sessionHash = CodecUtils.encode(sessionBuilder.toString()).replaceAll("[\\n\\r]", "");
        String timestampHash = CodecUtils.encode(DeviceUtils.getDeviceId(base_player_activity) + currentTimeMillis).replaceAll("[\\n\\r]", "");
        String deviceHash = CodecUtils.encode(DeviceUtils.getDeviceId(base_player_activity)).replaceAll("[\\n\\r]", "");
        // Uses CodecUtils.hash rather than encode, on the same device ID as deviceHash.
        String deviceKey = CodecUtils.hash(DeviceUtils.getDeviceId(base_player_activity)).replaceAll("[\\n\\r]", "");
        // Lowercased, so the payload carries one casing whatever the repository returns.
        String macAddress = base_player_activity.repository.getMacAddress().toLowerCase();
        String id = this.urlModel.getId();
        String appType = base_player_activity.repository.getAppType();
        String version = MyApp.versionName;
        JSONObject payload = new JSONObject();
        try {
            payload.put("mac_address", macAddress);
            payload.put("playlist_id", id);
            payload.put("app_type", appType);
            payload.put("version", version);
        } catch (Exception ignored) {
        }
        String encodedPayload = CodecUtils.encodeJson(payload);
        // Passes 2000, the body, the server URL and the playlist endpoint, then the six encoded
        // values in the order they were built.
        new ApiRequest().send(
            base_player_activity,
            2000,
            new DataRequestBody(encodedPayload),
            ApiConstants.serverUrl,
            ApiConstants.playlistEndpoint,
            timeHash,
            versionHash,
            sessionHash,
            timestampHash,
            deviceHash,
            deviceKey
        );
    }
}
