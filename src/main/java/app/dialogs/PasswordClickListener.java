/*
 * Handles the parental-password dialog's buttons. Kind 0 checks the three fields in a fixed order
 * and stops at the first failure, setting an error on that field. When every check passes, it
 * builds a set of single-line tokens from the device id, the fragment's appKey and one timestamp.
 * It encodes a JSON body carrying the MAC address, new PIN, app type and version, and sends it
 * through ApiRequest together with the fragment. Any other kind just dismisses.
 */
package app.dialogs;

import codec.CodecUtils;

import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.models.DataRequestBody;

import t4.ApiRequest;

import ib.player.base.helper.DeviceUtils;

public final class PasswordClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final PasswordFragment owner;
    public PasswordClickListener(PasswordFragment owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                        PasswordFragment f = owner;
                        // Order matters because only the first failure is reported. For example,
                        // old "1234", new "12" and an empty confirm stop at the length check on
                        // the new field, and the confirm field shows no error yet.
                        if (f.oldPassField.getText().toString().isEmpty()) {
                            f.oldPassField.setError(f.words.getParent_pass_cant_empty());
                        } else if (f.newPassField.getText().toString().isEmpty()) {
                            f.newPassField.setError(f.words.getNew_pass_cant_empty());
                        } else if (f.newPassField.getText().toString().length() != 4) {
                            f.newPassField.setError(f.words.getNew_pass_length());
                        } else if (f.confirmPassField.getText().toString().isEmpty()) {
                            f.confirmPassField.setError(f.words.getConfirm_pass_cant_empty());
                        } else if (!f.pendingPassword.equalsIgnoreCase(f.oldPassField.getText().toString())) {
                            f.oldPassField.setError(f.words.getPass_incorrect());
                        } else if (!f.newPassField.getText().toString().equalsIgnoreCase(f.confirmPassField.getText().toString())) {
                            f.confirmPassField.setError(f.words.getConfirm_pass_not_matched());
                        } else {
                            // One timestamp is shared by every token so that they all describe the
                            // same moment.
                            long currentTimeStamp = System.currentTimeMillis();
                            // Multiplication binds before concatenation, so the number is appended
                            // after the timestamp. For example, device id "abc" and timestamp 1000
                            // give "abc10002000" before encoding.
                            String sessionToken = CodecUtils.encode(DeviceUtils.getDeviceId(f.j()) + currentTimeStamp + 2L * currentTimeStamp).replaceAll("[\\n\\r]", "");
                            String appToken = CodecUtils.encode(DeviceUtils.getDeviceId(f.j()) + "___" + f.appKey).replaceAll("[\\n\\r]", "");
                            String tt = CodecUtils.encode(DeviceUtils.getDeviceId(f.j()) + "___" + f.appKey + "__" + currentTimeStamp).replaceAll("[\\n\\r]", "");
                            String timeToken = CodecUtils.encode(DeviceUtils.getDeviceId(f.j()) + currentTimeStamp).replaceAll("[\\n\\r]", "");
                            String deviceToken = CodecUtils.encode(DeviceUtils.getDeviceId(f.j())).replaceAll("[\\n\\r]", "");
                            // Every token has CR and LF removed, so a line-wrapped encoder output
                            // still becomes one line.
                            String deviceHash = CodecUtils.hash(DeviceUtils.getDeviceId(f.j())).replaceAll("[\\n\\r]", "");

                            String macAddress = f.prefs.getMacAddress();
                            String parentControl = f.newPassField.getText().toString();
                            String appType = f.prefs.getAppType();
                            String appVersion = MyApp.versionName;

                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            // A failure on any put is swallowed, so the body is sent with
                            // whichever keys were added before it.
                            try {
                                jsonObject.put("mac_address", macAddress);
                                jsonObject.put("parent_control", parentControl);
                                jsonObject.put("app_type", appType);
                                jsonObject.put("version", appVersion);
                            } catch (Exception e) {
                            }

                            String innerJson = CodecUtils.encodeJson(jsonObject);
                            String encryptedBody = innerJson;
                            ApiRequest apiRequest = new ApiRequest();

                            // The fragment, which implements ResponseCallback, is passed along
                            // with the body and all six tokens, in that fixed order.
                            apiRequest.send(f, 3000, new DataRequestBody(encryptedBody), ApiConstants.baseUrl, ApiConstants.endpoint, sessionToken, appToken, tt, timeToken, deviceToken, deviceHash);
                        }
                        return;
                    }
                // Cancel closes the dialog without touching the fields or the stored PIN.
                default: { owner.dismiss(); return; }
        }
    }
}
