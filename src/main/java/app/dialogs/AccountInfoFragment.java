/*
 * Shows a read-only account summary dialog: device, app-licence and playlist-login details, each
 * value paired with a localized label. onCreateView does all the work. It wires the click
 * listeners, then reads the app info and the stored login JSON through AppContextHolder and fills
 * each value view. It then picks an "active" or "free trial" status from the trial flag and the
 * expiry date. The caller must set mainActivity and playerCallback before the dialog is shown: the
 * first backs the preferences helper and the word lookup, and the second is used when the dialog
 * closes.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.LoginModel;
import ib.player.models.WordModels;
import ib.player.pages.MainActivity;
import ib.player.pages.PlayerCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ib.player.base.helper.DeviceUtils;

public class AccountInfoFragment extends androidx.fragment.app.m_2 {

    public PlayerCallback playerCallback;
    public MainActivity mainActivity;

    /**
     * Label views get their text from the word model at the end of onCreateView; the matching
     * value views below get account data.
     */
    public TextView accountLabel, usernameLabel, macAddressLabel, appStatusLabel, expireDateLabel, deviceKeyLabel, playlistExpireLabel;
    public TextView usernameView, macAddressView, appStatusView, expiryView, activeConnsView, maxConnsView, expDateView, deviceKeyView;
    public Button payButton;
    public View container;

    public AppContextHolder prefsHelper;
    public AppInfoModel appInfo;
    public LoginModel loginModel;
    /**
     * Starts as an empty model so the field is never null before onCreateView replaces it with the
     * localized words.
     */
    public WordModels words = new WordModels();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Licence expiry in epoch milliseconds, parsed from the app info's "yyyy-MM-dd" string; 0
     * means missing or unparseable.
     */
    public long expiryMillis = 0;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the image on the player activity's search icon whenever the dialog closes, so
        // playerCallback and its activity must be non-null by then.
        playerCallback.activity.searchIcon.setImageResource(2131231081);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View v = inflater.inflate(2131624002, group, false);
        accountLabel = v.findViewById(2131428201);
        usernameLabel = v.findViewById(2131428229);
        macAddressLabel = v.findViewById(2131428213);
        appStatusLabel = v.findViewById(2131428223);
        expireDateLabel = v.findViewById(2131428207);
        deviceKeyLabel = v.findViewById(2131428205);
        TextView activeConnsLabel = v.findViewById(2131428204);
        TextView maxConnsLabel = v.findViewById(2131428216);
        playlistExpireLabel = v.findViewById(2131428220);
        container = v.findViewById(2131428388);
        usernameView = v.findViewById(2131428363);
        macAddressView = v.findViewById(2131428334);
        appStatusView = v.findViewById(2131428357);
        expiryView = v.findViewById(2131428324);
        deviceKeyView = v.findViewById(2131428319);
        activeConnsView = v.findViewById(2131428312);
        maxConnsView = v.findViewById(2131428336);
        expDateView = v.findViewById(2131428343);

        // The root view and the container both dismiss the dialog; the pay button's listener
        // (action 2) does nothing.
        container.setOnClickListener(new DialogButtonListener(this, 1));
        payButton = v.findViewById(2131427485);
        payButton.setOnClickListener(new DialogButtonListener(this, 2));
        v.setOnClickListener(new DialogButtonListener(this, 0));

        prefsHelper = new AppContextHolder(mainActivity, 0);
        appInfo = prefsHelper.getAppInfo();
        LoginModel storedLogin = null;
        try {
            // The login is kept as Gson JSON under "login_models"; an empty string, a parse error
            // or any other exception leaves loginModel null, so the login fields keep their layout
            // text.
            String loginJson = ((SharedPreferences) prefsHelper.preferences).getString("login_models", "");
            if (loginJson != null && !loginJson.isEmpty()) {
                storedLogin = (LoginModel) prefsHelper.gson.fromJson(loginJson, LoginModel.class);
            }
        } catch (Exception ignored) {}
        loginModel = storedLogin;

        // When login info is hidden, the four login fields are blanked even if a stored login
        // exists.
        if (prefsHelper.isLoginInfoHidden()) {
            usernameView.setText("");
            activeConnsView.setText("");
            maxConnsView.setText("");
            expDateView.setText("");
        } else if (loginModel != null) {
            usernameView.setText(loginModel.getUsername());
            activeConnsView.setText(loginModel.getActive_cons());
            maxConnsView.setText(loginModel.getMax_connections());
            Long expDate = loginModel.getExp_date();
            // Stays "unlimited" when exp_date is null or 0; only a non-zero value is formatted.
            String expText = "unlimited";
            if (expDate != null) {
                try {
                    if (expDate.longValue() != 0L) {
                        try {
                            Calendar calendar = Calendar.getInstance(Locale.getDefault());
                            // exp_date is in seconds, so it is scaled to milliseconds before being
                            // formatted as dd/MM/yyyy in the default locale.
                            calendar.setTimeInMillis(expDate * 1000L);
                            expText = DateFormat.format("dd/MM/yyyy", calendar).toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            expDateView.setText(expText);
        }

        try {
            // A null or malformed expiry string makes parse throw, and 0 is stored instead, which
            // always counts as less than a week away.
            expiryMillis = dateFormat.parse(appInfo.getExpiredDate()).getTime();
        } catch (Exception e) {
            expiryMillis = 0;
        }

        macAddressView.setText(prefsHelper.getMacAddress());
        words = AppHelper.getWordModels(mainActivity);
        
        // Active when is_trial is 2, the value ActivationFragment stores after a successful
        // purchase, or when expiry is more than 604,800,000 ms (seven days) away. For example,
        // expiry 10 days out gives 864,000,000 ms, so Active; 3 days out gives Free trial. The pay
        // button is hidden on both paths.
        if (appInfo.getIs_trial() == 2 || (expiryMillis - (new Date()).getTime()) > 7 * 24 * 60 * 60 * 1000) {
            appStatusView.setText(words.getActive());
            payButton.setVisibility(View.GONE);
        } else {
            payButton.setVisibility(View.GONE);
            appStatusView.setText(words.getFree_trial());
        }

        if (DeviceUtils.isApkBuild()) payButton.setVisibility(View.GONE);
        try {
            // Shows the raw expiry string rather than the parsed value; if reading it throws, the
            // localized "unlimited" word is shown instead.
            expiryView.setText(appInfo.getExpiredDate());
        } catch (Exception e) {
            expiryView.setText(words.getUnlimited());
        }
        deviceKeyView.setText(appInfo.getDevice_key());

        accountLabel.setText(words.getAccount());
        usernameLabel.setText(words.getUsername());
        macAddressLabel.setText(words.getMac_address());
        expireDateLabel.setText(words.getExpire_date());
        appStatusLabel.setText(words.getApp_status());
        deviceKeyLabel.setText(words.getDevice_key());
        playlistExpireLabel.setText(words.getPlaylist_expire_date());
        // The price is appended in dollars after the Google Pay caption, e.g. a price of 5 gives
        // "...($5)".
        payButton.setText(words.getPay_with_google_pay() + "($" + appInfo.getPrice() + ")");
        return v;
    }
}
