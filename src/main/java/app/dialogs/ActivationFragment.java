/*
 * Activation dialog shown when the app needs a licence. It shows the device key, the MAC address,
 * a QR hint, and continue, cancel, reload and pay buttons. If an activation code was saved
 * earlier, it activates with it straight away and closes before building any UI. The pay path
 * sends an encoded payment request with id 4000 through ApiRequest. The response comes back in
 * onPaymentResult, which either marks the app as paid, saves it and notifies the hosting activity,
 * or resends the request while retryCount is under 3.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.BasePlayerActivity;
import ib.player.base.helper.ActivationHelper;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.BillingManager;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.models.WordModels;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import codec.CodecUtils;
import payment.PaymentListener;
import ib.player.base.helper.DeviceUtils;
import state.ListState;
import t4.ApiRequest;
import t4.ResponseCallback;

public class ActivationFragment extends androidx.fragment.app.m_2 implements ResponseCallback {

    public AppContextHolder prefsHelper;
    public AppInfoModel appInfo;
    /**
     * Set by the caller before showing; -1 makes the primary button read "exit".
     */
    public int activationState = 0; // -1 turns the primary button into an exit button

    public TextView titleView, messageView, versionView, deviceKeyView, deviceKeyLabel, macAddressView;
    public Button primaryButton, cancelButton, reloadButton, payButton;

    /**
     * Supplied by the caller before the view is built and copied into the title and message views.
     */
    public String titleText, messageText;
    public ListState listState;
    public WordModels words = new WordModels();
    /**
     * May be set by the caller; otherwise the hosting activity is used, and with neither the bare
     * layout is returned with nothing wired.
     */
    public Context appContext;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131624028, container, false);
        if (appContext == null) appContext = getActivity();
        if (appContext == null) return v;
        
        prefsHelper = new AppContextHolder(appContext, 0);
        words = AppHelper.getWordModels(appContext);
        appInfo = prefsHelper.getAppInfo();

        // With a list state present and a non-empty saved activation code, activation runs from
        // that code and the dialog dismisses itself. None of the view fields below are assigned on
        // this path.
        if (listState != null) {
            BasePlayerActivity activity = (BasePlayerActivity) listState.activity;
            String code = activity.getSharedPreferences("PREF", Context.MODE_PRIVATE).getString("saved_activation_code", "");
            if (!code.isEmpty()) {
                ActivationHelper.activate(activity, code, null);
                dismiss();
                return v;
            }
        }

        titleView = v.findViewById(2131428318);
        messageView = v.findViewById(2131428359);
        versionView = v.findViewById(2131428335);
        deviceKeyView = v.findViewById(2131428319);
        deviceKeyLabel = v.findViewById(2131428205);
        primaryButton = v.findViewById(2131427472);
        reloadButton = v.findViewById(2131427490);
        cancelButton = v.findViewById(2131427469);
        macAddressView = v.findViewById(2131428214);
        payButton = v.findViewById(2131427485);

        ((TextView)v.findViewById(2131428221)).setText(words.getScan_qr_code());
        primaryButton.setText(words.getStr_continue());
        cancelButton.setText(words.getCancel());
        deviceKeyLabel.setText(words.getDevice_key());

        // The label chosen here is overwritten by the "exit" label further down whenever
        // activationState is -1, so only "exit" is ever visible.
        if (activationState == -1) {
            if (AppHelper.isTvDevice(appContext)) primaryButton.setText(words.getOk());
            else primaryButton.setText(words.getOpen_website());
        }

        payButton.setText(words.getPay_with_google_pay());
        reloadButton.setText(words.getReload());

        ImageView qrcode = v.findViewById(2131427822);
        ((ImageView) v.findViewById(2131427782)).setOnClickListener(new PlaylistClickListener(this, 4));
        ((ImageView) v.findViewById(2131427781)).setOnClickListener(new PlaylistClickListener(this, 5));

        messageView.setText(messageText);
        titleView.setText(titleText);
        // The version view shows the MAC address, and macAddressView holds only its label word.
        versionView.setText(prefsHelper.getMacAddress());
        String deviceKey = "";
        try {
            deviceKey = ((SharedPreferences) prefsHelper.preferences).getString("device_key", "");
        } catch (Exception ignored) {}
        deviceKeyView.setText(deviceKey);
        macAddressView.setText(words.getMac_address());

        if (activationState == -1) primaryButton.setText(words.getExit());

        primaryButton.setOnClickListener(new PlaylistClickListener(this, 0));
        cancelButton.setOnClickListener(new PlaylistClickListener(this, 1));
        reloadButton.setOnClickListener(new PlaylistClickListener(this, 2));
        primaryButton.requestFocus();

        // Billing Setup
        billingManager = new BillingManager(getActivity(), new PaymentListener(this));
        payButton.setOnClickListener(new PlaylistClickListener(this, 3));

        // Pay button visibility
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long exp_time = 0;
        try {
            // Parsing sits in the try block, so a null appInfo or a bad date throws here and
            // leaves exp_time at 0, i.e. treated as expired.
            exp_time = sdf.parse(appInfo.getExpiredDate()).getTime();
        } catch (Exception ignored) {}
        
        if (appInfo != null) {
            // Same seven-day rule as the account dialog. The pay button shows only when the app is
            // not paid, expiry is within a week (or unknown), and the server's pay config is
            // present and enabled. APK builds always hide it.
            if (appInfo.getIs_trial() == 2 || (exp_time - (new Date()).getTime()) > 7 * 24 * 60 * 60 * 1000) {
                payButton.setVisibility(View.GONE);
            } else {
                payButton.setVisibility((appInfo.getPay() != null && appInfo.getPay().isEnabled()) ? View.VISIBLE : View.GONE);
            }
        }
        if (DeviceUtils.isApkBuild()) payButton.setVisibility(View.GONE);

        return v;
    }

    /**
     * Counts payment requests sent by requestPayment; retries stop once it reaches 3. It is never
     * reset, so at most three requests go out per dialog instance.
     */
    public int retryCount = 0;
    public BillingManager billingManager;

    /**
     * Builds and sends one payment request. Each value is CodecUtils-encoded from the device id,
     * optionally combined with the app type and version and with the current time. Line breaks are
     * stripped from every encoded value so each stays on a single line.
     */
    public final void requestPayment() {
        String deviceKey = prefsHelper.getAppType() + "_" + MyApp.versionName;
        long now = System.currentTimeMillis();
        // The same timestamp is used for every time-based value, so they all match within one
        // request.
        String payload = CodecUtils.encode(DeviceUtils.getDeviceId(requireContext()) + now + (now * 2));
        payload = payload.replaceAll("[\\n\\r]", "");
        String clientName = CodecUtils.encode(DeviceUtils.getDeviceId(requireContext()) + "___" + deviceKey);
        clientName = clientName.replaceAll("[\\n\\r]", "");
        String deviceInfo = DeviceUtils.getDeviceKey(requireContext());
        String secretKey = CodecUtils.encode(DeviceUtils.getDeviceId(requireContext()) + "___" + deviceKey + "__" + now);
        secretKey = secretKey.replaceAll("[\\n\\r]", "");
        String cid = CodecUtils.encode(DeviceUtils.getDeviceId(requireContext()) + now);
        cid = cid.replaceAll("[\\n\\r]", "");
        String pInfo = CodecUtils.encode(DeviceUtils.getDeviceId(requireContext()));
        pInfo = pInfo.replaceAll("[\\n\\r]", "");
        String sign = CodecUtils.encode(DeviceUtils.getDeviceId(requireContext()));
        sign = sign.replaceAll("[\\n\\r]", "");
        // The body itself carries the device key, the price and the app type; the other encoded
        // values go to ApiRequest as separate arguments.
        String body = CodecUtils.buildPaymentBody(deviceInfo, appInfo.getPrice(), prefsHelper.getAppType());
        // Request id 4000 is what onPaymentResult checks. The "%s%" placeholder in both the main
        // and the backup URL is replaced with the server-provided pay path, so appInfo.getPay()
        // must be non-null here.
        new ApiRequest().send(this, 4000, new DataRequestBody(body),
                ApiConstants.PAYMENT_URL.replace("%s%", appInfo.getPay().getPath()),
                ApiConstants.PAYMENT_BACKUP_URL.replace("%s%", appInfo.getPay().getPath()),
                payload, clientName, secretKey, cid, pInfo, sign
        );
        // Incremented after sending, so the first call makes it 1, and failures retry at 1 and 2,
        // giving three requests at most.
        retryCount++;
    }

    @Override
    public final void onPaymentResult(DataRequestBody body, int requestId) {
        try {
            if (body != null && requestId == 4000) {
                // A response without data is ignored and not retried.
                if (body.getData() == null) return;
                String finalKey = CodecUtils.decode(body.getData());
                try {
                    JSONObject jObj = new JSONObject(finalKey);
                    // Success requires a "status" field equal to "true", case-insensitively. Any
                    // other status and any JSON error are turned into exceptions so they reach the
                    // retry branch below.
                    if (jObj.has("status") && jObj.getString("status").equalsIgnoreCase("true")) {
                        appInfo.setIs_trial(2);
                        appInfo.setIs_google_pay(true);
                        ((SharedPreferences) prefsHelper.preferences).edit().putBoolean("is_changed", true).apply();
                        prefsHelper.saveAppInfo(appInfo);
                        payButton.setVisibility(View.GONE);
                        BasePlayerActivity activity = (BasePlayerActivity) getActivity();
                        if(activity!=null)activity.onAppInfoLoaded(appInfo);
                    } else {
                        throw new RuntimeException(new Exception());
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(new Exception());
                }
            }
        } catch (Exception e) {
            // Failures, including decode errors and exceptions thrown while applying the result,
            // resend the request until retryCount reaches 3.
            if (retryCount < 3){
                requestPayment();
            }
        }
    }
}
