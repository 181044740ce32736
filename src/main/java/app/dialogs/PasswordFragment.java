/*
 * Shows a dialog for changing the parental-control PIN. onCreateView binds the old, new and
 * confirm fields and loads the stored PIN into pendingPassword. It builds appKey, localizes the
 * labels, and wires PasswordClickListener kinds 0 (OK) and 1 (cancel). It also attaches
 * PasswordWatcher kind 0 to the old field and kind 1 to the confirm field. After the OK request,
 * onPaymentResult saves the new PIN, reports success, clears the fields and closes the dialog.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import ib.player.app.MyApp;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;

import t4.ResponseCallback;

public class PasswordFragment extends androidx.fragment.app.m_2 implements ResponseCallback {

    public TextView titleView, oldPassLabel, newPassLabel, confirmPassLabel;
    public EditText oldPassField, newPassField, confirmPassField;
    public Button okButton, cancelButton;
    /**
     * Holds the PIN that old-password input is checked against, both by the watcher and on OK. It
     * is replaced after a successful change, so later checks use the new value.
     */
    public String pendingPassword = "";
    public WordModels words = new WordModels();
    public AppContextHolder prefs;
    /**
     * Built as app type, underscore, version name. For example, type A with version B gives "A_B",
     * which goes into the request tokens.
     */
    public String appKey = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131624022, container, false);

        titleView = view.findViewById(2131428338);
        oldPassLabel = view.findViewById(2131428219);
        newPassLabel = view.findViewById(2131428218);
        confirmPassLabel = view.findViewById(2131428203);

        oldPassField = view.findViewById(2131427627);
        newPassField = view.findViewById(2131427625);
        confirmPassField = view.findViewById(2131427623);

        okButton = view.findViewById(2131427484);
        cancelButton = view.findViewById(2131427469);

        okButton.setOnClickListener(new PasswordClickListener(this, 0));

        cancelButton.setOnClickListener(new PasswordClickListener(this, 1));

        // Set data
        prefs = new AppContextHolder(j(), 0);
        // Loaded before the watchers are attached below, so the first keystroke already compares
        // against the stored PIN.
        pendingPassword = prefs.getParentalPin();

        appKey = prefs.getAppType() + "_" + MyApp.versionName;

        words = AppHelper.getWordModels(j());

        titleView.setText(words.getParent_control());
        oldPassLabel.setText(words.getPassword());
        newPassLabel.setText(words.getNet_pass());
        confirmPassLabel.setText(words.getConfirm_password());

        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());

        // The new-password field has no watcher. Its checks happen only on OK, and the confirm
        // watcher reads it on every change.
        oldPassField.addTextChangedListener(new PasswordWatcher(this, 0));
        confirmPassField.addTextChangedListener(new PasswordWatcher(this, 1));

        u0.setOnKeyListener(new KeyDownListener(this, 9));

        return view;
    }

    @Override
    public final void onPaymentResult(DataRequestBody response, int requestCode) {
        try {
            // Only a null response or a null status skips the update; the status value itself is
            // not inspected.
            if (response != null && response.getStatus() != null) {
                pendingPassword = newPassField.getText().toString();
                // apply writes in the background under the key "parent_control", the same key the
                // stored PIN is read from through prefs.
                SharedPreferences.Editor editor = ((SharedPreferences) prefs.preferences).edit();
                editor.putString("parent_control", pendingPassword);
                editor.apply();
                Toast.makeText(j(), words.getParent_pass_changed(), Toast.LENGTH_SHORT).show();
                // Clearing triggers the watchers with empty text. At length 0 they set no error,
                // so no stale errors appear.
                oldPassField.setText("");
                newPassField.setText("");
                confirmPassField.setText("");
                dismiss();
            }
        } catch (Exception e) {
        }
    }
}
