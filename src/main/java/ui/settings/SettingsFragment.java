/*
 * Shows the settings screen as a two-column grid of labelled entries built from the current word
 * set, the stored preferences and the app info. onCreate loads prefHelper and appInfo, which
 * onCreateView and buildItems need, so they have to exist before the view is built. onCreateView
 * inflates the binding, calls refreshContent to build items, and only then creates the adapter
 * over them; later calls to refreshContent rebuild items and push them into that adapter.
 * focusedIndex is shared by the adapter, key handling and restoreFocus to keep D-pad focus on the
 * list. The show dialog methods open child dialogs under fixed fragment tags.
 */
package ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.datepicker.e_2;

import adapters.SettingsAdapter;

import app.ui.binding.FragmentSettingsBinding;

import app.dialogs.AddItemDialog;
import app.dialogs.CategoryVisibilityFragment;
import app.dialogs.SelectionDialogFragment;
import app.dialogs.HomeCategoryFragment;

import ib.player.base.BaseFragment;
import ib.player.base.NameIndexPair;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.WordModels;
import ib.player.pages.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.player.ui.ClickDispatcher;

import util.StringUtils;

import ib.player.base.helper.DeviceUtils;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    public AddItemDialog settingsDialog;
    public MainActivity mainActivity;
    public FragmentSettingsBinding binding;
    public ArrayList<NameIndexPair> items;
    public SettingsAdapter adapter;
    public AppContextHolder prefHelper;
    public AppInfoModel appInfo;
    /**
     * Selected position given to the adapter and used by key handling and restoreFocus to work out
     * the list's top and bottom rows.
     */
    public int focusedIndex = 0;

    public final SimpleDateFormat expiryFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Expiry time in epoch milliseconds, left at 0 when the expiry date cannot be parsed.
     */
    public long expiryMillis = 0L;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When u is non-null, its "tag" string becomes currentQuery.
        BaseBundle arg = u;
        if (arg != null) {
            currentQuery = arg.getString("tag");
        }
        // Must be created here, before onCreateView, because refreshContent and buildItems read
        // its preferences and app info.
        this.prefHelper = new AppContextHolder(j(), 0);
        appInfo = this.prefHelper.getAppInfo();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = (FragmentSettingsBinding) androidx.databinding.e_2.Z(layoutInflater, 2131624027, viewGroup, false, null);
        binding.titleText.setText(this.words.getSettings());

        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);

        binding.itemList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Runs before the adapter exists, so this first call only fills items; its adapter update
        // is skipped by the null check.
        refreshContent();
        this.adapter = new SettingsAdapter(this.items, this.words.getUpdate_now(), new ClickDispatcher(4, this));
        this.binding.itemList.setAdapter(this.adapter);
        this.binding.itemList.scrollToPosition(focusedIndex);
        this.binding.itemList.requestFocus();

        // Disable focus on Buttons below the list
        this.binding.firstButton.setFocusable(false);
        this.binding.secondButton.setFocusable(false);

        // Setup Payment section
        this.binding.secondButton.setVisibility(View.GONE);
        this.binding.firstButton.setVisibility(View.GONE);

        // A date that cannot be parsed, or a null result, leaves expiryMillis at 0.
        try {
            Date expiryDate = expiryFormat.parse(appInfo.getExpiredDate());
            if (expiryDate == null) {
                throw new Exception();
            }
            expiryMillis = expiryDate.getTime();
        } catch (Exception e) {
            expiryMillis = 0L;
        }
        // 604800000 ms is seven days, so the button is hidden for is_trial 2 or an expiry more
        // than a week away, for example ten days gives about 864,000,000 ms.
        if (appInfo.getIs_trial() == 2 || (expiryMillis - new Date().getTime()) > 604800000L) {
            this.binding.firstButton.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public void refreshContent() {
        // Words are reloaded on every refresh so the labels follow the language currently chosen.
        words = AppHelper.getWordModels(j());
        binding.footerText.setText("1.0 (35)");
        String prefix = words.getMac_address() + ": " + prefHelper.getMacAddress() + "\n"
                + words.getDevice_key() + ": ";
        String deviceKey = "";
        try {
            // An error reading device_key, such as a value stored with another type, leaves the
            // key shown as empty.
            deviceKey = ((SharedPreferences) this.prefHelper.preferences).getString("device_key", "");
        } catch (Exception e) {
        }
        binding.subtitleText.setText(prefix + deviceKey);
        this.items = buildItems(words);
        // The adapter is null only during the first call from onCreateView; afterwards the new
        // list and the focused position replace the old ones.
        if (this.adapter != null) {
            this.adapter.items = this.items;
            this.adapter.selectedIndex = focusedIndex;
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Besides building the entries, sets the title and the first button's text with the current
     * price.
     */
    public final ArrayList<NameIndexPair> buildItems(WordModels words) {
        this.binding.titleText.setText(words.getSettings());
        this.binding.firstButton.setText(words.getPay_with_google_pay() + "($" + this.appInfo.getPrice() + ")");

        ArrayList result = new ArrayList<>();

        result.add(new NameIndexPair(words.getChange_language(), 2131231079));
        result.add(new NameIndexPair(words.getParent_control(), 2131231035));
        result.add(new NameIndexPair(words.getChange_playlist(), 2131231062));

        // The add-playlist and update-now entries are only sometimes present, so the positions of
        // every entry after them shift by one when they are left out.
        if (!DeviceUtils.isAddPlaylistDisabled(this.appInfo)) {
            result.add(new NameIndexPair(words.getAdd_playlist(), 2131231062));
        }

        result.add(new NameIndexPair(words.getLive_sort(), 2131231070));
        result.add(new NameIndexPair(words.getLive_stream_format(), 2131231047));

        // Hide/show live tv vod series option ===========================================================
        result.add(new NameIndexPair(words.getHide_live_category(), 2131231039));
        result.add(new NameIndexPair(words.getClear_history_channels(), 2131231040));
        result.add(new NameIndexPair(words.getHide_vod_category(), 2131231039));
        result.add(new NameIndexPair(words.getClear_history_movies(), 2131231040));
        result.add(new NameIndexPair(words.getHide_series_category(), 2131231039));
        result.add(new NameIndexPair(words.getClear_history_series(), 2131231040));

        // Each toggle entry shows the opposite action, so when hide_live is true the label offers
        // to show live.
        String hide_live_str = ((SharedPreferences) this.prefHelper.preferences).getBoolean("hide_live", false) ?
                words.getShow_live() : words.getHide_live();
        result.add(new NameIndexPair(hide_live_str, 2131231039));

        String hide_vod_str = ((SharedPreferences) this.prefHelper.preferences).getBoolean("hide_vod", false) ?
                words.getShow_movies() : words.getHide_movies();
        result.add(new NameIndexPair(hide_vod_str, 2131231039));

        String hide_series_str = ((SharedPreferences) this.prefHelper.preferences).getBoolean("hide_series", false) ?
                words.getShow_series() : words.getHide_series();
        result.add(new NameIndexPair(hide_series_str, 2131231039));

        // Show/hide clock ======================================
        String hide_clock_str = ((SharedPreferences) this.prefHelper.preferences).getBoolean("show_clock", true) ?
                words.getHide_clock() : words.getShow_clock();
        result.add(new NameIndexPair(hide_clock_str, 2131230891));

        result.add(new NameIndexPair(words.getHomeVod(), 2131231013));
        result.add(new NameIndexPair(words.getHomeSeries(), 2131231013));

        if (DeviceUtils.isUpdateAvailable(this.appInfo)) {
            result.add(new NameIndexPair(words.getUpdate_now(), 2131231076));
        }

        result.add(new NameIndexPair(words.getAllow_protocol(), 2131231064));
        result.add(new NameIndexPair(words.getExternal_player(), 2131231080));

        result.add(new NameIndexPair(words.getAutomatic(), 2131231021));
        result.add(new NameIndexPair(words.getTime_format(), 2131231075));
        result.add(new NameIndexPair(words.getSubtitle_settings(), 2131231112));
        result.add(new NameIndexPair(words.getSelect_device_type(), 2131231034));
        // The rate-us entry is created but not added to the list
        new NameIndexPair(words.getRate_us(), 2131231071);
        return result;
    }

    /**
     * If a fragment already exists under this tag it is passed with the transaction to e_2.l;
     * otherwise a new dialog gets the category index and a callback and is shown under the tag.
     */
    public final void showHideCategoryDialog(int index) {
        FragmentManager supportFragmentManager = this.getChildFragmentManager();
        androidx.fragment.app.a_2 beginTransaction = StringUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment htmlSettingsDialog = supportFragmentManager.findFragmentByTag("fragment_hide_category");
        if (htmlSettingsDialog != null) {
            e_2.l(beginTransaction, htmlSettingsDialog, null, false);
        } else {
            Context context = this.j();
            CategoryVisibilityFragment hideCategoryDialog = new CategoryVisibilityFragment();
            hideCategoryDialog.context = context;
            hideCategoryDialog.categoryType = index;
            hideCategoryDialog.callback = new CategoryCallback(this, index);
            hideCategoryDialog.show(supportFragmentManager, "fragment_hide_category");
        }
    }

    /**
     * Same pattern as showHideCategoryDialog with its own tag, opening the home category dialog.
     */
    public final void showHomeCategoryDialog(int index) {
        FragmentManager supportFragmentManager = this.getChildFragmentManager();
        androidx.fragment.app.a_2 beginTransaction = StringUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment htmlSettingsDialog = supportFragmentManager.findFragmentByTag("fragment_home_category");
        if (htmlSettingsDialog != null) {
            e_2.l(beginTransaction, htmlSettingsDialog, null, false);
        } else {
            Context context = this.j();
            HomeCategoryFragment homeCategoryDialog = new HomeCategoryFragment();
            homeCategoryDialog.context = context;
            homeCategoryDialog.categoryType = index;
            homeCategoryDialog.callback = new CategoryCallback(this, index);
            homeCategoryDialog.show(supportFragmentManager, "fragment_home_category");
        }
    }

    /**
     * Same pattern without a callback; the index is stored as the dialog's mode.
     */
    public final void showClearHistoryDialog(int index) {
        FragmentManager supportFragmentManager = this.getChildFragmentManager();
        androidx.fragment.app.a_2 beginTransaction = StringUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment htmlSettingsDialog = supportFragmentManager.findFragmentByTag("fragment_clear_history");
        if (htmlSettingsDialog != null) {
            e_2.l(beginTransaction, htmlSettingsDialog, null, false);
        } else {
            Context context = this.j();
            SelectionDialogFragment clearHistoryDialog = new SelectionDialogFragment();
            clearHistoryDialog.context = context;
            clearHistoryDialog.mode = index;
            clearHistoryDialog.show(supportFragmentManager, "fragment_clear_history");
        }
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        // Only action 0 (key down) is handled; a return of true consumes the key so focus does not
        // leave the grid.
        int action = keyEvent.getAction();
        if (action == 0) {
            int keycode = keyEvent.getKeyCode();
            switch (keycode) {
                // Keycode 19 is D-pad up; with nothing focused the list takes focus, otherwise the
                // key is consumed only in the first row, positions 0 and 1 of the two columns.
                case 19:
                    // Handle up arrow
                    if (this.getActivity() != null && this.getActivity().getCurrentFocus() == null) {
                        this.binding.itemList.requestFocus();
                        return true;
                    }
                    return focusedIndex < 2;
                // Keycode 20 is D-pad down; it is consumed only in the last row, for example with
                // 20 items n2 is 17, so positions 18 and 19 consume it.
                case 20:
                    // Handle down arrow
                    if (this.getActivity() != null && this.getActivity().getCurrentFocus() == null) {
                        this.binding.itemList.requestFocus();
                        return true;
                    }
                    int n2 = this.items.size() - 3;
                    return focusedIndex > n2;
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean restoreFocus() {
        // Returns false before the view is created, when there is no list to focus.
        boolean hasBinding = this.binding != null;
        if (hasBinding) {
            this.binding.itemList.requestFocus();
            this.binding.itemList.scrollToPosition(focusedIndex);
        }
        return hasBinding;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns focus to the list and the stored position each time the fragment resumes.
        this.restoreFocus();
    }

    @Override
    public final void onClick(View paramView) {

    }
}
