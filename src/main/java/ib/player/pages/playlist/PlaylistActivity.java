/*
 * Shows the device's playlist page: a grid of saved playlist URLs, the MAC address and device key,
 * a trial or activation banner with a pay button, and a looping background video. onCreate binds
 * the views and builds the adapter from appInfo's result list, while onAppInfoLoaded and
 * onDeleteConfirmed replace urlList and hand it to the adapter, so urlList, adapter.items and
 * appInfo's result must stay in step. onLoadingChanged(true) saves the chosen position and
 * restarts MainActivity in a fresh task, and onLoadingChanged(false) shows a single no-connection
 * dialog. Payment replies reach submitRequest, which on failure calls retryRequest up to three
 * times. Remote-control keys move focus between the three-column grid and the reload and pay
 * buttons.
 */
package ib.player.pages.playlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.GridLayoutManager;

import actions.NoConnectionListener;
import adapters.PlaylistAdapter;
import app.player.ui.ClickDispatcher;
import app.player.ui.ViewActionRunnable;

import com.google.android.material.datepicker.e_2;

import app.playlist.ui.ActionClickListener;
import app.playlist.ui.DialogResultListener;

import com.android.billingclient.api.BillingClient;

import t4.ApiRequest;
import codec.CodecUtils;
import app.dialogs.AddItemDialog;
import app.dialogs.ConfirmDialog;
import app.dialogs.NoConnectionFragment;
import ib.player.base.helper.DeviceUtils;

import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.BasePlayerActivity;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.BillingManager;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.AppInfoModel;
import ib.player.models.DataRequestBody;
import ib.player.pages.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PlaylistActivity extends BasePlayerActivity {
    public LiveVerticalGridView gridView;
    public PlaylistAdapter adapter;
    public GifImageView loadingGif;
    public BillingManager activationHelper;
    public TextView statusText, trialDescriptionText, scanCodeText, deviceKeyLabelText;
    public Button reloadButton, payButton, openWebsiteButton;
    public TextView macLabelText, macValueText, addManageText;
    public TextView noteTitleText, noteContentText, versionText, enjoyText, deviceKeyValueText;
    public TextView extraText;
    public WebView webView;
    /**
     * Parses appInfo's expiry date, which must be in year-month-day form such as 2030-01-31, in
     * updateTrialStatus.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public AddItemDialog addFragment;

    public Button spinnerLang;
    /**
     * Epoch milliseconds of the expiry. It is 0 when the date is missing or cannot be parsed, and
     * updateTrialStatus then treats the device as expired.
     */
    public long expiredTimeMillis = 0;
    public static final int INITIAL_POSITION = 0;
    /**
     * Raw list of playlist entries. onDeleteConfirmed and onAppInfoLoaded hand this same instance
     * to the adapter, but onCreate gives the adapter a copy.
     */
    public List urlList = new ArrayList<>();

    /**
     * Restored from AppHelper.getSavedPosition in onCreate and written back under
     * "playlist_position" when a playlist loads.
     */
    public int playlistPosition = INITIAL_POSITION;
    /**
     * Grid cell the key handling treats as focused. With three columns, focusIndex % 3 == 2 means
     * the rightmost column.
     */
    public int focusIndex = 0;
    /**
     * Entry removed by onDeleteConfirmed. While it is null, confirming a delete does nothing.
     */
    public AppInfoModel.UrlModel selectedUrl = null;
    /**
     * Set from the "is_home" intent extra. It decides whether Back finishes at once or asks for
     * confirmation first.
     */
    public boolean fromHome = false;

    /**
     * Counts payment retries. submitRequest only retries while it is below 3, and retryRequest
     * increments it after each send.
     */
    public int retryCount3 = 0;

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // True means the playlist loaded. False means it failed, and only a connection dialog is
        // shown.
        if (isLoading) {
                loadingGif.setVisibility(View.GONE);


                // Stored in seconds, not milliseconds.
                long timeNow = System.currentTimeMillis() / 1000;
                SharedPreferences.Editor editor1 = repository.preferences.edit();
                editor1.putLong("last_playlist_date", timeNow);
                editor1.apply();



                SharedPreferences.Editor editor2 = repository.preferences.edit();
                editor2.putInt("playlist_position", playlistPosition);
                editor2.apply();

                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this page from the back stack, so Back
                // in MainActivity cannot return here. finish() then ends this instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                loadingGif.setVisibility(View.GONE);

                FragmentManager fragmentManager = getSupportFragmentManager();
                a_2 fragmentTransaction = new a_2(fragmentManager);
                // The tag lookup keeps the no-connection dialog from stacking. If one is already
                // attached, no new dialog is created.
                Fragment oldFragment = fragmentManager.findFragmentByTag("fragment_no_connection");

                if (oldFragment != null) {
                    e_2.l(fragmentTransaction, oldFragment, null, true);
                    return;
                }
                final NoConnectionFragment dlg = new NoConnectionFragment();

                dlg.context = this;
                dlg.message = wordModels.getPlaylist_is_not_working();

                dlg.listener = new NoConnectionListener(5, this);
                dlg.show(fragmentManager, "fragment_no_connection");

            }
        }



    public final void onDialogCancelled() {

    }





    @Override
    public final void onDeleteConfirmed() {
        // Any exception ends the update with no message, so the steps after the failing one do not
        // run.
        try {
            if (selectedUrl != null) {
                // List.remove(Object) drops the first element equal to selectedUrl. The adapter,
                // appInfo and both stores are then updated from the same list.
                urlList.remove(selectedUrl);
                adapter.items = urlList;
                adapter.refresh();
                appInfo.setResult(urlList);
                repository.saveAppInfo(appInfo);
                DeviceUtils.updateAppInfo(appInfo, PlaylistActivity.this);
                showActivation();
            }
        } catch (Exception e) {
        }


    }
    @Override
    public final void onAppInfoLoaded(AppInfoModel appModel) {
        // The loader is hidden even when the model is null, and appInfo is then set to null as
        // well.
        hideLoader();
        appInfo = appModel;
        if (appModel != null) {
            urlList = appInfo.getResult();
            // A missing result becomes an empty list, so the adapter and the key handling can call
            // size() on it.
            if (urlList == null) {
                urlList = new ArrayList<>();
            }
            updateTrialStatus();
            adapter.items = urlList;
            adapter.refresh();
        }
    }

    @Override
    public final void submitRequest(DataRequestBody body) {
        try {
            if (body.getData() != null) {
                // The payload is decoded with CodecUtils and read as JSON. Only a "status" of
                // "true", in any letter case, counts as a successful payment.
                String decrypted = CodecUtils.decode(body.getData());
                try {
                    JSONObject jsonObject = new JSONObject(decrypted);
                    if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("true")) {
                        // updateTrialStatus treats is_trial 2 as paid, so onAppInfoLoaded below
                        // hides the banner and the pay button.
                        appInfo.setIs_trial(2);
                        appInfo.setIs_google_pay(true);
                        SharedPreferences.Editor edit = ((SharedPreferences) repository.preferences).edit();
                        edit.putBoolean("is_changed", true);
                        edit.apply();
                        repository.saveAppInfo(appInfo);
                        payButton.setVisibility(View.GONE);
                        onAppInfoLoaded(appInfo);
                    } else {
                        // A non-true status is turned into an exception so it reaches the same
                        // retry path as a parse failure.
                        throw new RuntimeException(new Exception());
                    }
                } catch (JSONException e4) {
                    throw new RuntimeException(new Exception());
                }
            }
        } catch (Exception e) {
            // Example: failures seen with retryCount3 at 0, 1 and 2 each trigger a retry, and the
            // fourth failure stops. A body with null data returns without retrying.
            if (retryCount3 < 3)
                retryRequest();
            return;
        }

    }

    @Override
    public final void showError() {
        // Makes the loading animation visible and is the counterpart of hideLoader.
        loadingGif.setVisibility(View.VISIBLE);

    }
    public final void hideLoader() {
        loadingGif.setVisibility(View.GONE);
    }

    public final void retryRequest() {
        String urlPath;
        // Version tag made of the app type and version name, joined by an underscore.
        String pubKey = repository.getAppType() + "_" + MyApp.versionName;
        // The "%s%" placeholder in the main and backup payment URLs is replaced by the pay path,
        // so appInfo.getPay() must be non-null here.
        String apiPath = ApiConstants.PAYMENT_URL.replace("%s%", appInfo.getPay().getPath());
        urlPath = ApiConstants.PAYMENT_BACKUP_URL.replace("%s%", appInfo.getPay().getPath());
        Long timestamp = System.currentTimeMillis();

        String apiEndpoint = apiPath;
        String version = pubKey;
        // String concatenation appends the decimal timestamp and then its double. For example, an
        // id of "X" with a timestamp of 1000 encodes "X10002000".
        String t1 = CodecUtils.encode(DeviceUtils.getDeviceId(this) + timestamp + timestamp * 2).replaceAll("[\\n\\r]", "");
        // Each token has CR and LF removed after encoding, so every value is a single line.
        String deviceId = CodecUtils.encode(DeviceUtils.getDeviceId(this) + "___" + version).replaceAll("[\\n\\r]", "");
        String deviceToken = CodecUtils.encode(DeviceUtils.getDeviceId(this) + "___" + version + "__" + timestamp).replaceAll("[\\n\\r]", "");
        String deviceId2 = CodecUtils.encode(DeviceUtils.getDeviceId(this) + timestamp).replaceAll("[\\n\\r]", "");
        String deviceId22 = CodecUtils.encode(DeviceUtils.getDeviceId(this)).replaceAll("[\\n\\r]", "");
        String deviceIdHash = CodecUtils.hash(DeviceUtils.getDeviceId(this)).replaceAll("[\\n\\r]", "");
        String dataStr = CodecUtils.buildPaymentBody(DeviceUtils.getDeviceKey(this), appInfo.getPrice(), repository.getAppType());
        ApiRequest retrofitClient = new ApiRequest();
        retrofitClient.send(this, 4000, new DataRequestBody(dataStr), apiEndpoint, urlPath, t1, deviceId, deviceToken, deviceId2, deviceId22, deviceIdHash);
        // The counter rises only after the request is sent. submitRequest checks it before the
        // next call.
        retryCount3++;
    }

    public final void updateTrialStatus() {
        try {
            String expired = appInfo.getExpiredDate();
            // A null appInfo or a bad date throws here, and the catch sets expiredTimeMillis to 0.
            expiredTimeMillis = dateFormat.parse(expired).getTime();
        } catch (Exception e) {
            expiredTimeMillis = 0;
        }
        if (appInfo != null) {
            boolean isPaid = appInfo.getIs_trial() == 2 ? true : false;
            // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days. The banner shows when the
            // device is unpaid and expires within seven days or has already expired. Example:
            // expiry in 3 days gives 259200000, which is 604800000 or less, so the banner shows.
            // Expiry in 10 days shows the activated text.
            boolean shouldShowBanner = !isPaid && (expiredTimeMillis - (new Date()).getTime() <= 604800000);

            if (shouldShowBanner) {
                // Holds milliseconds, not days. Above zero means trial time is left. Zero or
                // below, including the 0 expiry case, means expired.
                long daysRemaining = expiredTimeMillis - (new Date()).getTime();
                if (daysRemaining > 0) {
                    statusText.setText(wordModels.getTv_is_trial());
                    trialDescriptionText.setText(wordModels.getStr_trial_description());
                    trialDescriptionText.setVisibility(View.VISIBLE);
                } else {
                    statusText.setText(wordModels.getTv_mac_expired());
                    trialDescriptionText.setVisibility(View.GONE);
                }
                // Payment is offered only when the server's pay settings exist and are enabled.
                payButton.setVisibility((appInfo.getPay() != null && appInfo.getPay().isEnabled() ? View.VISIBLE : View.GONE));
            } else {
                statusText.setText(wordModels.getMac_activated());
                payButton.setVisibility(View.GONE);
                enjoyText.setText(wordModels.getEnjoy_tv());
                trialDescriptionText.setVisibility(View.GONE);
            }
        }
        // Applied last, so APK builds never show the pay button, whichever branch ran before.
        if (DeviceUtils.isApkBuild()) {
            payButton.setVisibility(View.GONE);
        }
    }

    public final void showAddFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        a_2 tx = e_2.b(fm, fm);
        Fragment prevDialog = fm.findFragmentByTag("fragment_add");
        // Only one add dialog at a time: if one is already attached, this returns without showing
        // another.
        if (prevDialog != null) {
            e_2.l(tx, prevDialog, null, false);
            return;
        }
        DialogResultListener resultListener = new DialogResultListener(this);

        AddItemDialog dlg = new AddItemDialog();
        dlg.activity = this;
        dlg.resultListener = resultListener;
        // The index tells the dialog which entry it works on. addFragment keeps a reference to the
        // dialog that is open.
        dlg.position = index;

        addFragment = dlg;
        dlg.show(fm, "fragment_add");

    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are checked. Key-up events and unhandled keys go to the default
        // dispatch at the end.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // DPAD_RIGHT. It moves from reload to pay when pay is visible. It moves from the
                // grid to reload from the rightmost column or when focusIndex equals the list
                // size. Example: with 5 playlists, focusIndex 2 or 5 jumps to reload.
                case 22:
                    if ((reloadButton.hasFocus() && payButton.getVisibility() == View.VISIBLE)) {
                        payButton.setFocusable(true);
                        payButton.requestFocus();
                        return true;
                    } else if (this.focusIndex % 3 == 2 || this.focusIndex == this.urlList.size()) {
                        reloadButton.setFocusable(true);
                        reloadButton.requestFocus();
                        return true;
                    }
                    break;
                // DPAD_LEFT. Reload becomes non-focusable and a posted runnable returns focus to
                // the grid. From pay, focus goes back to reload.
                case 21:
                    if (reloadButton.hasFocus()) {
                        reloadButton.setFocusable(false);
                        gridView.post(new ViewActionRunnable(3, this));
                        return true;
                    }
                    if (payButton.hasFocus()) {
                        reloadButton.requestFocus();
                        return true;
                    }
                    break;
                // DPAD_UP leaves reload the same way as DPAD_LEFT.
                case 19:
                    if (reloadButton.hasFocus()) {
                        reloadButton.setFocusable(false);
                        gridView.post(new ViewActionRunnable(3, this));
                        return true;
                    }
                    break;
                // DPAD_DOWN. Example: with 7 playlists, focusIndex above 4 (so 5, 6 or 7) jumps to
                // reload.
                case 20:
                    if (this.focusIndex > this.urlList.size() - 3) {
                        reloadButton.setFocusable(true);
                        reloadButton.requestFocus();
                        return true;
                    }
                    break;
                // BACK. When not opened from home, a single exit confirmation is shown and the key
                // is consumed. From home, the page finishes and the key still goes to the default
                // dispatch.
                case 4:
                    if (!this.fromHome) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        a_2 fragmentTransaction = e_2.b(fragmentManager, fragmentManager);
                        Fragment prevDialog = fragmentManager.findFragmentByTag("fragment_exit");
                        if (prevDialog != null) {
                            e_2.l(fragmentTransaction, prevDialog, null, false);
                            return true;
                        }
                        final ConfirmDialog confirmDialog = ConfirmDialog.newInstance(wordModels.getExit(), wordModels.getExit_description(), wordModels.getStr_yes(), wordModels.getNo());
                        DialogResultListener dialogResultListener = new DialogResultListener(this);
                        confirmDialog.listener = dialogResultListener;
                        confirmDialog.show(fragmentManager, "fragment_exit");
                        return true;
                    } else {
                        finish();
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final void loadQR(AppInfoModel model) {
    }

    /** A playlist starts loading: the loading animation shows. */
    @Override
    public final void onReady() {
        showError();
    }

    @Override
    public final void onContentLoaded() {
    }

    @Override
    public final void onLoadFinished() {
    }

    /** After a playlist was added or edited: the device's playlists are fetched again. */
    public final void reloadPlaylists() {
        loadAppInfo();
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "DefaultLocale"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window setup runs before setContentView, the order many window settings need.
        DeviceUtils.configureWindow(this);


        setContentView(R.layout.activity_selector);
        VideoView videoView = findViewById(R.id.videoView);
        if (videoView != null) {
            // The background clip comes from the media base URL. One listener restarts it when it
            // completes, and another starts it once it is prepared.
            String videoPath = ApiConstants.mediaUrl + "1.mp4";
            Uri videoUri = Uri.parse(videoPath);

            videoView.setVideoURI(videoUri);

            videoView.setOnCompletionListener(new BackgroundVideoLoop(videoView));

            videoView.setOnPreparedListener(new BackgroundVideoStart(videoView));

            videoView.start();
        }
        // When appInfo is already available, the list and the saved grid position are taken from
        // it, and focus starts on that position.
        if (this.appInfo != null) {
            this.urlList = this.appInfo.getResult();
            this.playlistPosition = AppHelper.getSavedPosition(this);
            this.focusIndex = this.playlistPosition;
        }


        spinnerLang = (Button) findViewById(R.id.spinnerLang);
        if (spinnerLang != null) {
            android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Reads the stored language code, defaulting to "all". Codes other than "fr" and "en"
            // show the all-languages label.
            String savedLang = prefs.getString("vod_language", "all");
            String langText = "All Languages ▼";
            if (savedLang.equals("fr")) langText = "French (FR) ▼";
            else if (savedLang.equals("en")) langText = "English/Arabic (EN/AR) ▼";

            spinnerLang.setText(langText);
            spinnerLang.setOnClickListener(new LanguageDialogClick(this));

            spinnerLang.setFocusable(true);
            // Builds a vertical focus chain from the activation input to the language button to
            // reload, in both directions.
            spinnerLang.setNextFocusUpId(R.id.activationInput);
            spinnerLang.setNextFocusDownId(R.id.reload);

            View input = findViewById(R.id.activationInput);
            if (input != null) {
                input.setNextFocusDownId(R.id.spinnerLang);

                View reload = findViewById(R.id.reload);
                if (reload != null) reload.setNextFocusUpId(R.id.spinnerLang);
            }
        }

        wordModels = AppHelper.getWordModels(this);
        gridView = findViewById(R.id.mainGrid);


        macValueText = findViewById(R.id.macValue);
        statusText = findViewById(R.id.statusText);


        trialDescriptionText = findViewById(R.id.trialDescriptionText);
        scanCodeText = findViewById(R.id.scanCodeText);
        reloadButton = findViewById(R.id.reload);
        // This listener does not last: the same view gets an ActionClickListener further down, and
        // a view keeps only the last click listener set on it.
        reloadButton.setOnClickListener(new LanguageDialogClick(this));
        deviceKeyLabelText = findViewById(R.id.deviceKeyLabelText);
        enjoyText = findViewById(R.id.enjoyText);
        macLabelText = findViewById(R.id.macLabelText);


        deviceKeyValueText = findViewById(R.id.deviceKeyValue);
        versionText = findViewById(R.id.versionText);
        noteTitleText = findViewById(R.id.noteTitleText);
        
        noteContentText = findViewById(R.id.noteContentText);
        addManageText = findViewById(R.id.addManageText);
        openWebsiteButton = findViewById(R.id.open_website_btn);
        webView = findViewById(R.id.gallery);
        extraText = findViewById(R.id.extra_info);
        TextView pageTitle = findViewById(R.id.pageTitle);
        pageTitle.setText(wordModels.getPlaylists());
        loadingGif = findViewById(R.id.loadingGif);
        payButton = findViewById(R.id.payBtn);
        payButton.setText(wordModels.getPay_with_google_pay());
        Button reloadButton = findViewById(R.id.reload);
        reloadButton.setText(wordModels.getReload());
        reloadButton.setOnClickListener(new ActionClickListener(this,1));

        openWebsiteButton.setOnClickListener(new ActionClickListener(this,2));
        // TV devices use the grid's own three columns with no looping and show the web view. Touch
        // devices use a three-column GridLayoutManager and an open-website button instead.
        if (AppHelper.isTvDevice(this)) {
            gridView.setNumColumns(3);
            gridView.setLoop(false);
            gridView.setPreserveFocusAfterLayout(true);
            webView.setVisibility(View.VISIBLE);
            openWebsiteButton.setVisibility(View.GONE);
            scanCodeText.setVisibility(View.VISIBLE);
            
        } else {
            gridView.setLayoutManager(new GridLayoutManager(this, 3));
            webView.setVisibility(View.GONE);
            openWebsiteButton.setVisibility(View.VISIBLE);
            
            scanCodeText.setVisibility(View.GONE);
        }
        openWebsiteButton.setText(wordModels.getOpen_website());

        loadQR(appInfo);
        // appInfo is dereferenced here, so onCreate needs it set before this point.
        noteTitleText.setText(appInfo.getNote_title());
        noteContentText.setText(appInfo.getNote_content());
        addManageText.setText(wordModels.getTo_add_manage());
        macLabelText.setText(wordModels.getMac_address());
        macValueText.setText(repository.getMacAddress());
        AppContextHolder contextHolder = repository;
        String deviceKey = "";
        try {
            // Any failure reading the stored key leaves the label empty.
            deviceKey = ((SharedPreferences) contextHolder.preferences).getString("device_key", "");
        } catch (Exception e) {
        }
        deviceKeyValueText.setText(deviceKey);
        scanCodeText.setText(wordModels.getScan_code());
        deviceKeyLabelText.setText(wordModels.getDevice_key());
        ((MyApp) getApplicationContext()).permitAllThreadPolicy();
        ((MyApp) getApplicationContext()).loadVersionName();
        // The version name is loaded just before it is shown.
        versionText.setText("v" + MyApp.versionName);
        if (DeviceUtils.isActivated(appInfo)) {
            findViewById(R.id.activationLayout).setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.wifiSettingsButton)).setOnClickListener(new ActionClickListener(this, 3));
        ((ImageView) findViewById(R.id.manageWebButton)).setOnClickListener(new ActionClickListener(this, 4));

        // Read before the key handling can run, because it decides how Back behaves.
        this.fromHome = getIntent().getBooleanExtra("is_home", false);
        this.isDestroyed = false;
        BasePlayerActivity.applyFlag(false);


        // Guards against a null result list before updateTrialStatus and the adapter use it.
        if (this.urlList == null) {
            this.urlList = new ArrayList<>();
        }
        updateTrialStatus();
        List items = this.urlList;
        String addButtonLabel = wordModels.getAdd_playlist();
        boolean showAddButton = DeviceUtils.isActivated(appInfo);
        

        ClickDispatcher clickDispatcher = new ClickDispatcher(3, this);
        PlaylistAdapter ownerAdapter = new PlaylistAdapter();
        ownerAdapter.selectedPosition = -1;
        // The adapter gets a copy of the list, so changes to urlList reach it only when items is
        // assigned again.
        ownerAdapter.items = new ArrayList<>(items);
        ownerAdapter.clickListener = clickDispatcher;
        // This overwrites the -1 set above with the restored position.
        ownerAdapter.selectedPosition = playlistPosition;
        ownerAdapter.showAdd = showAddButton;
        ownerAdapter.addLabel = addButtonLabel;
        adapter = ownerAdapter;
        gridView.setAdapter(ownerAdapter);
        // Posted so it runs after the grid has laid out its cells.
        gridView.post(new ViewActionRunnable(3, this));

        // Initialize billing manager
        activationHelper = new BillingManager(this, new DialogResultListener(this));

        payButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restore focus to activation input
        View inputView = findViewById(R.id.activationInput);
        if (inputView != null) {
            inputView.requestFocus();
        }
        // The later steps run only when a view tagged "activation_view" exists in the window.
        View activationView = getWindow().getDecorView().findViewWithTag("activation_view");
        if (activationView != null) {
            View content = findViewById(R.id.mainGrid);

            // Check if we already have a valid playlist loaded
            if (appInfo != null && appInfo.getResult() != null && appInfo.getResult().size() > 0) {
                 onPlaylistActivated(appInfo.getResult().get(0));
                 return;
            }

            // This "PREF" file is separate from the repository's preferences. An empty saved URL
            // means nothing was saved.
            SharedPreferences pref = getSharedPreferences("PREF", Context.MODE_PRIVATE);
            String savedUrl = pref.getString("saved_playlist_url", "");
            if (!savedUrl.isEmpty()) {

                activationView.setVisibility(View.GONE);
                content.setVisibility(View.GONE);


                // Missing values default to the name "Playlist" and the type "m3u".
                String savedName = pref.getString("saved_playlist_name", "Playlist");
                String savedType = pref.getString("saved_playlist_type", "m3u");


                AppInfoModel.UrlModel model = new AppInfoModel.UrlModel();
                model.setName(savedName);
                model.setUrl(savedUrl);
                model.setType(savedType);

                onPlaylistActivated(model);
            } else {

                // Nothing saved, show activation view and hide content
                content.setVisibility(View.GONE);
                activationView.setVisibility(View.VISIBLE);
            }
        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager billingManager = activationHelper;
        if (billingManager != null) {
            BillingClient client = billingManager.client;
            // The billing connection is ended only when the client exists and reports it is ready.
            if (client != null && client.isReady()) {
                billingManager.client.endConnection();
            }
        }
    }
}
