/*
 * Routes item events from several list screens through one callback object. The constructor stores
 * a screen object and an integer kind; each invoke call switches on that kind, casts the stored
 * object to the screen type that kind expects, and acts on the item, its position and a boolean
 * flag. Kinds 0, 2 and 6 change the selected category in the live, movie and series lists, 1 opens
 * a cast member's credits, 3 and the default case handle choosing and editing playlists, 4 runs
 * the settings menu, 5 forwards to MainActivity and 7 switches episodes in the player. A false
 * flag mostly records focus or loading state, while true acts on the item, often by showing a
 * dialog under a fixed tag unless one with that tag already exists.
 */
package app.player.ui;

import app.player.callbacks.CastFragment;
import app.player.callbacks.VodBrowseFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import util.StringUtils;
import app.player.core.LanguageSelection;
import app.billing.ListState;
import app.playlist.ui.PlaylistActionState;
import app.playlist.ui.PlaylistActivation;
import util.functional.TriFunction;
import core.version.ItemCallback;
import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.NameIndexPair;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.AppInfoModel;
import ib.player.models.CastModel;
import ib.player.models.CategoryModel;
import ib.player.models.EpisodeModel;
import ib.player.models.LanguageModel;
import ib.player.pages.MainActivity;
import ib.player.pages.MainActivityEvent;
import ib.player.pages.movie.MovieCreditActivity;
import ib.player.pages.playlist.PlaylistActivity;
import ib.player.pages.series.SeriesFragment;
import ib.player.pages.series.SeriesPlayerActivity;
import app.dialogs.AddItemDialog;
import app.dialogs.ChoiceListFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.LanguageFragment;
import app.dialogs.PasswordFragment;
import app.dialogs.PinEntryFragment;
import app.dialogs.PlaylistEditDialog;
import app.dialogs.SingleChoiceFragment;
import app.dialogs.SubtitleStyleFragment;
import app.dialogs.UpdateDialogFragment;
import ui.settings.SettingSaver;
import ui.settings.SettingsFragment;
import adapters.SettingsAdapter;
import ib.player.base.helper.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

// Shared list item callback; kind selects the screen it acts on.
public final class ClickDispatcher implements TriFunction {

    /**
     * The screen object each case works on. invoke casts it to the type its kind expects, such as
     * LiveChannelFragment for kind 0 or PlaylistEditDialog for any kind outside 0 to 7, so a
     * mismatched pair throws ClassCastException on the first event rather than at construction.
     */
    public final Object target;
    /**
     * Picks the switch case in invoke: values 0 through 7 each have their own case, and every
     * other value, negative ones included, falls through to the playlist action case at the end.
     */
    public final int    kind;

    /**
     * No check happens here; whether kind and target fit together is only found out when invoke
     * first runs.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * For most kinds p1 is the list item, p2 its Integer position and p3 a Boolean flag; kind 5
     * instead hands p2 and p3 to MainActivity. The flag is unboxed without a null check, so a null
     * p3 throws NullPointerException in the cases that read it. Every path returns null.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            // Live channel category list. A non-click event only resets focusedList to 0 and marks
            // the main activity as loading. A click on a category other than the selected one
            // either selects it or, for locked and adult categories, goes through the parental
            // lock first. Clicking the category that is already selected does nothing.
            case 0:
            {
                LiveChannelFragment liveChannelFragment = (LiveChannelFragment) target;
                CategoryModel categoryModel = (CategoryModel) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                // A local alias of the fragment's array, so the later write to
                // selectedPositions[0] changes the fragment's own state.
                int[] selectedPositions = liveChannelFragment.selectedPositions;
                // Written before the flag is checked, so every event, focus or click, records the
                // latest position here.
                liveChannelFragment.lastSelected[0] = position;
                if (!clicked)
                {
                    liveChannelFragment.focusedList = 0;
                    ((MainActivity) liveChannelFragment.activity).isLoading = true;
                }
                else if (selectedPositions[0] != position.intValue())
                {
                    // A category needs the lock when its id is in adultLiveIds or equals "lock_id"
                    // ignoring case; an id of "LOCK_ID" takes this branch even when it is not in
                    // the adult set.
                    if (ApiConstants.adultLiveIds.contains(categoryModel.getId()) || categoryModel.getId().equalsIgnoreCase("lock_id"))
                    {
                        if (categoryModel.getId().equalsIgnoreCase("lock_id"))
                        {
                            // With no locked channels there is nothing to protect, so the position
                            // is stored as selected without a PIN prompt and a toast reports that
                            // no channels are locked. selectCategory is not called on this path,
                            // so only the stored position changes.
                            if (liveChannelFragment.helper.getLockedChannels().isEmpty())
                            {
                                selectedPositions[0] = position;
                                Toast.makeText(liveChannelFragment.j(), liveChannelFragment.words.getStr_no_lock_channels(), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                // showParentalLock gets the position while selectedPositions[0]
                                // keeps its old value, so the selection only moves if that method
                                // changes it.
                                liveChannelFragment.showParentalLock(position);
                            }
                        }
                        else
                        {
                            liveChannelFragment.showParentalLock(position);
                        }
                    }
                    else
                    {
                        // An ordinary category goes straight to selectCategory with its position;
                        // no lock check applies.
                        liveChannelFragment.selectCategory(position);
                    }
                }
                return null;
            }

            // Cast list of a movie. A non-click event sets the host activity's loading flag only
            // for position 0: position 0 gives true, position 4 gives false. A click opens the
            // credit screen only when the cast member's id is positive, so ids of 0 or below are
            // ignored.
            case 1:
            {
                CastFragment castFragment = (CastFragment) target;
                CastModel castModel = (CastModel) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                if (!clicked.booleanValue())
                {
                    ((MainActivity) castFragment.host).isLoading = position.intValue() == 0;
                }
                else if (castModel.getId() > 0)
                {
                    // The intent carries the person id and the current movie's name as extras and
                    // goes to the fragment's launcher rather than being started directly.
                    Intent intent = new Intent(castFragment.j(), MovieCreditActivity.class);
                    intent.putExtra("person_id", castModel.getId());
                    intent.putExtra("name", castFragment.movie.getName());
                    castFragment.launcher.a(intent);
                }
                return null;
            }
            // Movie category list. It follows case 0, but compares the click against
            // selectedCategory instead of selectedPositions and asks for a PIN before loading an
            // adult category.
            case 2:
            {
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) target;
                CategoryModel categoryModel = (CategoryModel) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                ArrayList movies = VodBrowseFragment.allMovies;
                // Set on every event, before the flag is checked, so the scroll position follows
                // focus as well as clicks.
                vodBrowseFragment.categoryScrollPosition = position;
                if (!clicked.booleanValue())
                {
                    // A focus event moves the highlighted position, resets the focused column to 0
                    // and marks the activity as loading; selectedCategory, the loaded category,
                    // stays as it was.
                    vodBrowseFragment.selectedPositions[0] = position;
                    vodBrowseFragment.focusedColumn = 0;
                    vodBrowseFragment.activity.isLoading = true;
                }
                else if (vodBrowseFragment.selectedCategory != position.intValue())
                {
                    // Only adultVodIds is checked here; this list has no "lock_id" special case.
                    if (ApiConstants.adultVodIds.contains(categoryModel.getId()))
                    {
                        int intValue = position;
                        androidx.fragment.app.FragmentManager fragmentManager = vodBrowseFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        // If a PIN dialog is already registered under "fragment_lock", it is
                        // handed with the transaction to e_2.l and the method returns, so repeated
                        // clicks do not stack a second PIN dialog.
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_lock");
                        if (existing != null)
                        {
                            com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                            return null;
                        }
                        // The dialog receives the stored parental PIN, and its callback is a
                        // ListState holding the position, the number 2 and this fragment.
                        // selectedCategory is not updated on this path.
                        PinEntryFragment newInstance = PinEntryFragment.newInstance(vodBrowseFragment.helper.getParentalPin());
                        newInstance.callback = new ListState(intValue, 2, vodBrowseFragment);
                        newInstance.show(fragmentManager, "fragment_lock");
                        return null;
                    }
                    // Assigned before loadMovies runs, so anything loadMovies reads from the
                    // fragment already sees the new category. The DataLoadTask built with 1 is
                    // wrapped in a DeferredAction built with 2 before it is passed in.
                    vodBrowseFragment.selectedCategory = position;
                    DataLoadTask dataLoadTask = new DataLoadTask(1, vodBrowseFragment);
                    vodBrowseFragment.loadMovies(new DeferredAction(vodBrowseFragment, dataLoadTask, 2));
                }
                return null;
            }
            // Playlist URL list. The code treats one position past the last URL as the add row:
            // with three URLs, positions 0 to 2 are playlists and position 3 opens the add dialog
            // with -1. A non-click event only stores the focus index.
            case 3:
            {
                PlaylistActivity playlistActivity = (PlaylistActivity) target;
                AppInfoModel.UrlModel urlModel = (AppInfoModel.UrlModel) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                if (clicked.booleanValue())
                {
                    if (position.intValue() == playlistActivity.urlList.size())
                    {
                        playlistActivity.showAddFragment(-1);
                    }
                    else
                    {
                        // Stored before the id check so that both the direct activation and the
                        // edit dialog below work from the same selectedUrl.
                        playlistActivity.selectedUrl = urlModel;
                        String id = urlModel.getId();
                        // An id equal to "0" in any case activates the playlist at once. A null id
                        // or any other value opens the edit dialog instead, so id "12" shows the
                        // dialog while "0" skips it.
                        if (!(id == null ? false : id.equalsIgnoreCase("0")))
                        {
                            AppInfoModel.UrlModel selectedUrl = playlistActivity.selectedUrl;
                            int index = position;
                            androidx.fragment.app.FragmentManager fragmentManager = playlistActivity.o();
                            androidx.fragment.app.a_2 transaction = com.google.android.material.datepicker.e_2.b(fragmentManager, fragmentManager);
                            // An open dialog under "fragment_connect" goes to e_2.l and no second
                            // one is built; the transaction here comes from e_2.b on the
                            // activity's manager.
                            androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_connect");
                            if (existing != null)
                            {
                                com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                                return null;
                            }
                            String name = selectedUrl.getName();
                            PlaylistEditDialog playlistEditDialog = new PlaylistEditDialog();
                            playlistEditDialog.context = playlistActivity;
                            playlistEditDialog.title = name;
                            // The action state bundles the activity, the row index and the chosen
                            // URL. The default case of this class reads these three back from a
                            // PlaylistEditDialog's actionState.
                            playlistEditDialog.actionState = new PlaylistActionState(playlistActivity, index, selectedUrl);
                            playlistEditDialog.show(fragmentManager, "fragment_connect");
                            return null;
                        }
                        // onPlaylistActivated gets the URL just stored in selectedUrl, which is
                        // the clicked row's URL.
                        playlistActivity.onPlaylistActivated(playlistActivity.selectedUrl);
                        return null;
                    }
                    return null;
                }
                // A non-click event only records the focused row; the add row at position
                // urlList.size() is stored like any other.
                playlistActivity.focusIndex = position;
                return null;
            }
            // Settings menu. Every event stores the focused position first. A click compares the
            // item's name with the localized labels in words and runs the first branch that
            // matches; most branches compare case-sensitively, while the home-category and
            // show/hide-section branches ignore case. A non-click event sets the main activity's
            // loading flag from the parity of the position.
            case 4:
            {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                NameIndexPair nameIndexPair = (NameIndexPair) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                settingsFragment.focusedIndex = position;
                if (clicked.booleanValue())
                {
                    // Matching goes by display text, so these branches rely on the same words
                    // object that buildItems uses to build the item names.
                    String name = nameIndexPair.name;
                    if (name.equals(settingsFragment.words.getAdd_playlist()))
                    {
                        // Each dialog branch uses the same pattern: look up a fixed tag in the
                        // child fragment manager, pass any fragment already there to e_2.l and
                        // return, and otherwise build and show a new dialog under that tag. Each
                        // tag must stay unique per dialog, or an open dialog would stop a
                        // different one from opening.
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_add");
                        if (existing != null)
                        {
                            com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                            return null;
                        }
                        Context context = settingsFragment.j();
                        // Results of the add dialog go to an ItemCallback built with 18 and this
                        // fragment, and the dialog is also kept in settingsDialog.
                        ItemCallback itemCallback = new ItemCallback(18, settingsFragment);
                        AddItemDialog addItemDialog = new AddItemDialog();
                        addItemDialog.context = context;
                        addItemDialog.resultListener = itemCallback;
                        addItemDialog.position = -1;
                        settingsFragment.settingsDialog = addItemDialog;
                        addItemDialog.show(fragmentManager, "fragment_add");
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getParent_control()))
                    {
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_parent");
                        if (existing == null)
                        {
                            // The test is reversed here compared with its neighbours: the password
                            // dialog is created only when no "fragment_parent" fragment exists;
                            // otherwise the existing one goes to e_2.l.
                            new PasswordFragment().show(fragmentManager, "fragment_parent");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getChange_playlist()))
                    {
                        // Opens the playlist screen with the extra "is_home" set to true.
                        Intent intent = new Intent(settingsFragment.j(), PlaylistActivity.class);
                        intent.addFlags(67108864);
                        intent.putExtra("is_home", true);
                        settingsFragment.startActivity(intent);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getChange_language()))
                    {
                        // A new AppContextHolder built from the context and 0 supplies both the
                        // stored language code and the list searched below.
                        Context context = settingsFragment.j();
                        AppContextHolder languageHelper = new AppContextHolder(context, 0);
                        String currentCode = languageHelper.getLanguageCode();
                        List languageList = languageHelper.getLanguages();
                        // Index of the current language; if missing, English is selected and stored instead.
                        int selectedIndex = 0;
                        // Example: with languages [de, en, fr] and stored code "fr", the first
                        // scan stops at index 2. With stored code "pt" the first scan runs off the
                        // end and the second finds "en" at index 1. With no "en" entry either, the
                        // index ends at 0 and no code is written.
                        while (true) {
                            if (selectedIndex >= languageList.size()) {
                                selectedIndex = 0;
                                while (true) {
                                    if (selectedIndex >= languageList.size()) {
                                        selectedIndex = 0;
                                        break;
                                    }
                                    if ("en".equalsIgnoreCase(((LanguageModel) languageList.get(selectedIndex)).getCode()))
                                    {
                                        languageHelper.setLanguageCode("en");
                                        break;
                                    }
                                    selectedIndex++;
                                }
                                break;
                            }
                            if (currentCode.equalsIgnoreCase(((LanguageModel) languageList.get(selectedIndex)).getCode())) {
                                break;
                            }
                            selectedIndex++;
                        }
                        // The dialog's list comes from prefHelper, not from the helper searched
                        // above, so the index points at the right entry only when both calls
                        // return the languages in the same order.
                        List<LanguageModel> languages = settingsFragment.prefHelper.getLanguages();
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_language");
                        if (existing == null)
                        {
                            Context dialogContext = settingsFragment.j();
                            // The selection callback is built with the fragment, the number 4 and
                            // the same list object that the dialog displays.
                            LanguageSelection languageSelection = new LanguageSelection(settingsFragment, 4, languages);
                            LanguageFragment languageFragment = new LanguageFragment();
                            languageFragment.context = dialogContext;
                            languageFragment.languages = languages;
                            languageFragment.selectedIndex = selectedIndex;
                            languageFragment.callback = languageSelection;
                            languageFragment.show(fragmentManager, "fragment_language");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getChangeLayout()))
                    {
                        // The stored "is_grid" flag maps onto the order of the labels added below:
                        // false gives 0 for the list layout and true gives 1 for the grid layout.
                        // An exception while reading leaves 0.
                        AppContextHolder appContextHolder = settingsFragment.prefHelper;
                        int layoutIndex = 0;
                        try {
                            layoutIndex = ((SharedPreferences) appContextHolder.preferences).getBoolean("is_grid", false) ? 1 : 0;
                        } catch (Exception e) {}
                        ArrayList layouts = new ArrayList();
                        layouts.add(settingsFragment.words.getList_layout());
                        layouts.add(settingsFragment.words.getGrid_layout());
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        // Here the transaction is built directly from the manager instead of
                        // through StringUtils.beginTransaction. Either way it is only used when a
                        // dialog with the tag already exists.
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_layout");
                        if (existing == null)
                        {
                            // The choice goes to a SettingSaver built with 0. Across this case
                            // each settings dialog has its own number: 0 layout, 1 update, 2 live
                            // sort, 3 external player, 4 device type, 5 protocol, 6 stream format,
                            // 7 update interval, 8 time format.
                            ChoiceListFragment.newInstance(settingsFragment.j(), layouts, layoutIndex, settingsFragment.words.getChangeLayout(), new SettingSaver(settingsFragment, 0))
                                    .show(fragmentManager, "fragment_layout");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getHide_live_category()))
                    {
                        // The three hide-category entries share one dialog method, told apart by 0
                        // for live, 1 for movies and 2 for series. The clear-history branches
                        // below use the same numbers, and the home-category branches use 1 and 2
                        // the same way.
                        settingsFragment.showHideCategoryDialog(0);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getHide_vod_category()))
                    {
                        settingsFragment.showHideCategoryDialog(1);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getHide_series_category()))
                    {
                        settingsFragment.showHideCategoryDialog(2);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getClear_history_channels()))
                    {
                        // Each clear-history branch checks its stored list first; an empty list
                        // shows a toast instead of the confirmation dialog. Recent channels are
                        // read through AppContextHolder.getInstance, and the movie and series
                        // lists through prefHelper.
                        if (!AppContextHolder.getInstance(settingsFragment.j()).getRecentChannels().isEmpty())
                        {
                            settingsFragment.showClearHistoryDialog(0);
                            return null;
                        }
                        Toast.makeText(settingsFragment.j(), settingsFragment.words.getNo_recently_channels(), 0).show();
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getClear_history_movies()))
                    {
                        if (!settingsFragment.prefHelper.getRecentMovies().isEmpty())
                        {
                            settingsFragment.showClearHistoryDialog(1);
                            return null;
                        }
                        Toast.makeText(settingsFragment.j(), settingsFragment.words.getNo_recently_movies(), 0).show();
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getClear_history_series()))
                    {
                        if (!settingsFragment.prefHelper.getRecentSeries().isEmpty())
                        {
                            settingsFragment.showClearHistoryDialog(2);
                            return null;
                        }
                        Toast.makeText(settingsFragment.j(), settingsFragment.words.getNo_recently_series(), 0).show();
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getLive_sort()))
                    {
                        // The stored query flag is used directly as the selected index, so its
                        // values must follow the order of the labels below: default, A to Z, Z to
                        // A.
                        int sortIndex = settingsFragment.prefHelper.getQueryFlag();
                        ArrayList sortOptions = new ArrayList();
                        sortOptions.add(settingsFragment.words.getStringDefault());
                        sortOptions.add(settingsFragment.words.getSort_a_z());
                        sortOptions.add(settingsFragment.words.getSort_z_a());
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_live_sort");
                        if (existing == null)
                        {
                            ChoiceListFragment.newInstance(settingsFragment.j(), sortOptions, sortIndex, settingsFragment.words.getLive_sort(), new SettingSaver(settingsFragment, 2))
                                    .show(fragmentManager, "fragment_live_sort");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getLive_stream_format()))
                    {
                        AppContextHolder appContextHolder = settingsFragment.prefHelper;
                        String format;
                        try {
                            // A null or empty stored value, or an exception while reading it,
                            // falls back to "ts". After that, "ts" in any case selects index 0,
                            // the MPEG entry, and any other text selects 1, the HLS entry; "m3u8"
                            // and "hls" both give 1.
                            format = ((SharedPreferences) appContextHolder.preferences).getString("live_stream_format", "");
                            if (format == null || format.isEmpty()) {
                                format = "ts";
                            }
                        } catch (Exception e) {
                            format = "ts";
                        }
                        int formatIndex = !format.equalsIgnoreCase("ts") ? 1 : 0;
                        ArrayList formats = new ArrayList();
                        formats.add("MPEG(ts)");
                        formats.add("HLS(m3u8)");
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_live_format");
                        if (existing != null) {
                            com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                            return null;
                        }
                        ChoiceListFragment.newInstance(settingsFragment.j(), formats, formatIndex, settingsFragment.words.getLive_stream_format(), new SettingSaver(settingsFragment, 6))
                                .show(fragmentManager, "fragment_live_format");
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getAllow_protocol()))
                    {
                        // Allowed maps to index 1, the allow label, and not allowed maps to 0, the
                        // deny label, matching the order of options. The dialog is registered
                        // under the "fragment_select_player" tag.
                        boolean protocolAllowed = settingsFragment.prefHelper.isProtocolAllowed();
                        ArrayList options = new ArrayList();
                        options.add(settingsFragment.words.getDeny());
                        options.add(settingsFragment.words.getAllow_protocol());
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_select_player");
                        if (existing == null)
                        {
                            Context context = settingsFragment.j();
                            String allow_protocol = settingsFragment.words.getAllow_protocol();
                            SettingSaver settingSaver = new SettingSaver(settingsFragment, 5);
                            SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
                            singleChoiceFragment.context = context;
                            singleChoiceFragment.items = options;
                            singleChoiceFragment.selectedIndex = protocolAllowed ? 1 : 0;
                            singleChoiceFragment.callback = settingSaver;
                            singleChoiceFragment.title = allow_protocol;
                            singleChoiceFragment.show(fragmentManager, "fragment_select_player");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getExternal_player()))
                    {
                        AppContextHolder appContextHolder = settingsFragment.prefHelper;
                        // The stored "external_player" integer is used directly as the index into
                        // the three-entry list below, whose first entry is the default label; if
                        // the read fails the index stays at 0.
                        int playerIndex = 0;
                        try {
                            SharedPreferences preferences = (SharedPreferences) appContextHolder.preferences;
                            playerIndex = preferences.getInt("external_player", 0);
                        } catch (Exception e) {}
                        ArrayList players = new ArrayList();
                        players.add(settingsFragment.words.getStringDefault());
                        players.add(settingsFragment.words.getVlc_player());
                        players.add(settingsFragment.words.getMx_player());
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_external_player");
                        if (existing == null)
                        {
                            Context context = settingsFragment.j();
                            String external_player = settingsFragment.words.getExternal_player();
                            SettingSaver settingSaver = new SettingSaver(settingsFragment, 3);
                            SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
                            singleChoiceFragment.context = context;
                            singleChoiceFragment.items = players;
                            singleChoiceFragment.selectedIndex = playerIndex;
                            singleChoiceFragment.callback = settingSaver;
                            singleChoiceFragment.title = external_player;
                            singleChoiceFragment.show(fragmentManager, "fragment_external_player");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getAutomatic()))
                    {
                        // The stored update interval is used directly as the index into the three
                        // auto-update labels, in the order they are added below.
                        int updateMode = settingsFragment.prefHelper.getUpdateInterval();
                        ArrayList modes = new ArrayList();
                        modes.add(settingsFragment.words.getAuto_update_everytime());
                        modes.add(settingsFragment.words.getAuto_update_everyday());
                        modes.add(settingsFragment.words.getAuto_update_2day());
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_automation");
                        if (existing == null)
                        {
                            Context context = settingsFragment.j();
                            String automatic = settingsFragment.words.getAutomatic();
                            SettingSaver settingSaver = new SettingSaver(settingsFragment, 7);
                            SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
                            singleChoiceFragment.context = context;
                            singleChoiceFragment.items = modes;
                            singleChoiceFragment.selectedIndex = updateMode;
                            singleChoiceFragment.callback = settingSaver;
                            singleChoiceFragment.title = automatic;
                            singleChoiceFragment.show(fragmentManager, "fragment_automation");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getTime_format()))
                    {
                        // 0 selects the 12-hour label and 1 the 24-hour label. Unlike the layout,
                        // format and player branches, this read has no try block around it.
                        SharedPreferences preferences = (SharedPreferences) settingsFragment.prefHelper.preferences;
                        int timeFormatIndex = preferences.getInt("time_format", 0);
                        ArrayList timeFormats = new ArrayList();
                        timeFormats.add(settingsFragment.words.get_12_hour_format());
                        timeFormats.add(settingsFragment.words.get_24_hour_format());
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_time_format");
                        if (existing == null)
                        {
                            ChoiceListFragment.newInstance(settingsFragment.j(), timeFormats, timeFormatIndex, settingsFragment.words.getTime_format(), new SettingSaver(settingsFragment, 8))
                                    .show(fragmentManager, "fragment_time_format");
                            return null;
                        }
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getSubtitle_settings()))
                    {
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_subtitle_setting");
                        if (existing != null)
                        {
                            com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                            return null;
                        }
                        Context context = settingsFragment.j();
                        SubtitleStyleFragment subtitleStyleFragment = new SubtitleStyleFragment();
                        subtitleStyleFragment.context = context;
                        subtitleStyleFragment.show(fragmentManager, "fragment_subtitle_setting");
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getSelect_device_type()))
                    {
                        // The current device type chooses "TV" at 0 or "Mobile" at 1; on a TV-only
                        // build the list holds just the "TV" entry.
                        boolean isTv = AppHelper.isTvDevice(settingsFragment.j());
                        ArrayList deviceTypes = new ArrayList();
                        deviceTypes.add("TV");
                        if (!DeviceUtils.isTvOnlyBuild()) {
                            deviceTypes.add("Mobile");
                        }
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_device_type");
                        if (existing != null)
                        {
                            com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                            return null;
                        }
                        ChoiceListFragment.newInstance(settingsFragment.j(), deviceTypes, isTv ? 0 : 1, settingsFragment.words.getSelect_device_type(), new SettingSaver(settingsFragment, 4))
                                .show(fragmentManager, "fragment_device_type");
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getUpdate_now()))
                    {
                        // The thread policy is relaxed before the version name is loaded and the
                        // update check runs, so those calls run under the relaxed policy on this
                        // thread.
                        MyApp.getApp(settingsFragment.j()).getClass();
                        MyApp.permitAllThreadPolicy();
                        MyApp.getApp(settingsFragment.j()).loadVersionName();
                        String update = settingsFragment.words.getUpdate();
                        // The same flag chooses both texts. With an update available, the message
                        // announces it and the positive button reads as the update-now label;
                        // otherwise the message says the app is up to date and the button is OK.
                        boolean updateAvailable = DeviceUtils.isUpdateAvailable(settingsFragment.appInfo);
                        String message = updateAvailable
                                ? settingsFragment.words.getNew_software_update_available()
                                : settingsFragment.words.getApp_is_up_to_date();
                        String positive = updateAvailable
                                ? settingsFragment.words.getUpdate_now()
                                : settingsFragment.words.getOk();
                        String cancel = settingsFragment.words.getCancel();
                        androidx.fragment.app.FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
                        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_update");
                        if (existing != null)
                        {
                            com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                            return null;
                        }
                        // A SettingSaver built with 1 becomes the dialog's update checker, and the
                        // same availability flag is copied onto the dialog.
                        SettingSaver settingSaver = new SettingSaver(settingsFragment, 1);
                        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
                        updateDialogFragment.titleText = update;
                        updateDialogFragment.messageText = message;
                        updateDialogFragment.updateAvailable = updateAvailable;
                        updateDialogFragment.positiveText = positive;
                        updateDialogFragment.negativeText = cancel;
                        updateDialogFragment.updateChecker = settingSaver;
                        updateDialogFragment.show(fragmentManager, "fragment_update");
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getRate_us()))
                    {
                        // First tries the store app, using a market URI and an intent restricted
                        // to the store's package. If starting it throws, for example with no such
                        // app installed, a VIEW intent for the store's web page for the same
                        // package id is started instead; a failure there is not caught.
                        String packageName = settingsFragment.getActivity().getPackageName();
                        try {
                            Uri marketUri = Uri.parse("market://details?id=" + packageName);
                            Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                            marketIntent.setPackage("com.android.vending");
                            settingsFragment.startActivity(marketIntent);
                            return null;
                        } catch (Exception e) {
                            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                            Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
                            settingsFragment.startActivity(webIntent);
                            return null;
                        }
                    }
                    else if (name.equalsIgnoreCase(settingsFragment.words.getHomeVod()))
                    {
                        // Home category choice passes 1 for movies and 2 for series, the same
                        // numbers the hide-category dialogs use.
                        settingsFragment.showHomeCategoryDialog(1);
                        return null;
                    }
                    else if (name.equalsIgnoreCase(settingsFragment.words.getHomeSeries()))
                    {
                        settingsFragment.showHomeCategoryDialog(2);
                        return null;
                    }
                    else if (name.equals(settingsFragment.words.getShow_clock()) || name.equals(settingsFragment.words.getHide_clock()))
                    {
                        AppContextHolder appContextHolder = settingsFragment.prefHelper;
                        // The clicked label decides the stored value: the show label writes true
                        // and the hide label writes false. apply updates the in-memory preferences
                        // at once and writes to disk in the background, so the menu overlay
                        // refreshed next already reads the new value.
                        boolean equals = name.equals(settingsFragment.words.getShow_clock());
                        SharedPreferences.Editor edit = ((SharedPreferences) appContextHolder.preferences).edit();
                        edit.putBoolean("show_clock", equals);
                        edit.apply();
                        settingsFragment.mainActivity.showMenuOverlay();
                        // The settings items are rebuilt from words after the change and pushed
                        // into the adapter with the current focused index, so focus stays on the
                        // same row. When there is no adapter, only the fragment's items field
                        // changes.
                        ArrayList<NameIndexPair> items = settingsFragment.buildItems(settingsFragment.words);
                        settingsFragment.items = items;
                        SettingsAdapter listAdapter = settingsFragment.adapter;
                        if (listAdapter != null) {
                            int focusedIndex = settingsFragment.focusedIndex;
                            listAdapter.items = items;
                            listAdapter.selectedIndex = focusedIndex;
                            listAdapter.notifyDataSetChanged();
                        }
                        return null;
                    }
                    else if (name.equalsIgnoreCase(settingsFragment.words.getHide_live()) || name.equalsIgnoreCase(settingsFragment.words.getShow_live()))
                    {
                        AppContextHolder appContextHolder = settingsFragment.prefHelper;
                        // Clicking the hide label stores true under "hide_live" and the show label
                        // stores false. The main menu is then rebuilt with buildMenuItems, and the
                        // settings list is refreshed the same way as for the clock entry.
                        boolean equalsIgnoreCase = name.equalsIgnoreCase(settingsFragment.words.getHide_live());
                        SharedPreferences.Editor edit = ((SharedPreferences) appContextHolder.preferences).edit();
                        edit.putBoolean("hide_live", equalsIgnoreCase);
                        edit.apply();
                        settingsFragment.mainActivity.buildMenuItems();
                        ArrayList<NameIndexPair> items = settingsFragment.buildItems(settingsFragment.words);
                        settingsFragment.items = items;
                        SettingsAdapter listAdapter = settingsFragment.adapter;
                        if (listAdapter != null) {
                            int focusedIndex = settingsFragment.focusedIndex;
                            listAdapter.items = items;
                            listAdapter.selectedIndex = focusedIndex;
                            listAdapter.notifyDataSetChanged();
                        }
                        return null;
                    }
                    else if (name.equalsIgnoreCase(settingsFragment.words.getHide_movies()) || name.equalsIgnoreCase(settingsFragment.words.getShow_movies()))
                    {
                        AppContextHolder appContextHolder = settingsFragment.prefHelper;
                        // The same toggle for movies, stored under "hide_vod".
                        boolean equalsIgnoreCase = name.equalsIgnoreCase(settingsFragment.words.getHide_movies());
                        SharedPreferences.Editor edit = ((SharedPreferences) appContextHolder.preferences).edit();
                        edit.putBoolean("hide_vod", equalsIgnoreCase);
                        edit.apply();
                        settingsFragment.mainActivity.buildMenuItems();
                        ArrayList<NameIndexPair> items = settingsFragment.buildItems(settingsFragment.words);
                        settingsFragment.items = items;
                        SettingsAdapter listAdapter = settingsFragment.adapter;
                        if (listAdapter != null) {
                            int focusedIndex = settingsFragment.focusedIndex;
                            listAdapter.items = items;
                            listAdapter.selectedIndex = focusedIndex;
                            listAdapter.notifyDataSetChanged();
                        }
                        return null;
                    }
                    else if (name.equalsIgnoreCase(settingsFragment.words.getHide_series()) || name.equalsIgnoreCase(settingsFragment.words.getShow_series()))
                    {
                        AppContextHolder appContextHolder = settingsFragment.prefHelper;
                        // The same toggle for series, stored under "hide_series".
                        boolean equalsIgnoreCase = name.equalsIgnoreCase(settingsFragment.words.getHide_series());
                        SharedPreferences.Editor edit = ((SharedPreferences) appContextHolder.preferences).edit();
                        edit.putBoolean("hide_series", equalsIgnoreCase);
                        edit.apply();
                        settingsFragment.mainActivity.buildMenuItems();
                        ArrayList<NameIndexPair> items = settingsFragment.buildItems(settingsFragment.words);
                        settingsFragment.items = items;
                        SettingsAdapter listAdapter = settingsFragment.adapter;
                        if (listAdapter != null) {
                            int focusedIndex = settingsFragment.focusedIndex;
                            listAdapter.items = items;
                            listAdapter.selectedIndex = focusedIndex;
                            listAdapter.notifyDataSetChanged();
                        }
                        return null;
                    }
                    // A click whose name matches none of the labels does nothing.
                    return null;
                }
                else
                {
                    // Even positions set isLoading to true and odd ones to false: position 3 gives
                    // false, position 4 gives true.
                    settingsFragment.mainActivity.isLoading = position.intValue() % 2 == 0;
                }
                return null;
            }
            // Main activity events: the activity, p2 as the event and p3 as the flag are passed to
            // MainActivity.applyStatus, and nothing else happens here.
            case 5:
            {
                MainActivity mainActivity = (MainActivity) target;
                Integer position = (Integer) p1;
                MainActivity.applyStatus(mainActivity, (MainActivityEvent) p2, (Boolean) p3);
                return null;
            }
            // Series category list. It works like the movie list but has no parental check.
            case 6:
            {
                SeriesFragment seriesDetailFragment2 = (SeriesFragment) target;
                CategoryModel categoryModel = (CategoryModel) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                ArrayList sharedItems = SeriesFragment.sharedItems;
                if (!clicked.booleanValue())
                {
                    // A focus event stores the position both as seriesFocusIndex and as
                    // selectedPositions[0], resets the focused column and marks loading;
                    // categoryIndex, the loaded category, stays unchanged.
                    seriesDetailFragment2.seriesFocusIndex = position;
                    seriesDetailFragment2.selectedPositions[0] = position;
                    seriesDetailFragment2.focusedColumn = 0;
                    seriesDetailFragment2.mainActivity.isLoading = true;
                }
                else if (seriesDetailFragment2.categoryIndex != position.intValue())
                {
                    seriesDetailFragment2.categoryIndex = position;
                    // categoryIndex is set before loadEpisodes runs with a DataLoadTask built with
                    // 5, so the load already sees the new value. Clicking the current category
                    // does nothing.
                    seriesDetailFragment2.loadEpisodes(new DataLoadTask(5, seriesDetailFragment2));
                }
                return null;
            }
            // Episode list inside the series player. A focus event records focusedEpisode; a click
            // on an episode other than episodeIndex switches playback.
            case 7:
            {
                SeriesPlayerActivity seriesPlayerActivity = (SeriesPlayerActivity) target;
                EpisodeModel episodeModel = (EpisodeModel) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                if (!clicked.booleanValue())
                {
                    seriesPlayerActivity.focusedEpisode = position;
                    // Pending hideControlsTask callbacks are removed before scheduleHideControls
                    // runs, so an earlier post cannot fire alongside the newly scheduled one and
                    // the countdown restarts on each focus move.
                    seriesPlayerActivity.uiHandler.removeCallbacks(seriesPlayerActivity.hideControlsTask);
                    seriesPlayerActivity.scheduleHideControls();
                }
                else if (seriesPlayerActivity.episodeIndex != position.intValue())
                {
                    // The current player is released before the new episode starts. episodeIndex
                    // is assigned inside the argument, so playEpisode receives the new position
                    // and the field already holds it. Clicking the episode that is already playing
                    // does nothing.
                    seriesPlayerActivity.releasePlayer();
                    seriesPlayerActivity.playEpisode(seriesPlayerActivity.episodeIndex = position);
                    seriesPlayerActivity.setControlsVisibility(false);
                    seriesPlayerActivity.episodePanel.setVisibility(8);
                }
                return null;
            }
            // Playlist edit dialog actions, used for every kind outside 0 to 7. The position is
            // the action: 0 activates the playlist, 1 edits it, 2 asks before deleting it, and any
            // other value does nothing.
            default:
            {
                PlaylistEditDialog playlistEditDialog = (PlaylistEditDialog) target;
                NameIndexPair nameIndexPair = (NameIndexPair) p1;
                Integer position = (Integer) p2;
                Boolean clicked = (Boolean) p3;
                // The dialog is dismissed first, so every action, an unknown one included, closes
                // it.
                playlistEditDialog.dismiss();
                PlaylistActionState playlistActionState = playlistEditDialog.actionState;
                int action = position;
                // The activity, row index and URL come from the PlaylistActionState stored on the
                // dialog, such as the one case 3 builds before showing it.
                PlaylistActivity playlistActivity = (PlaylistActivity) playlistActionState.first;
                int playlistIndex = playlistActionState.index;
                AppInfoModel.UrlModel urlModel = (AppInfoModel.UrlModel) playlistActionState.second;
                if (action == 0)
                {
                    // If the screen was opened from home and the chosen row is already the active
                    // playlist, the activity just finishes. Otherwise the row becomes
                    // playlistPosition before onPlaylistActivated runs with its URL.
                    if (playlistActivity.fromHome && playlistActivity.playlistPosition == playlistIndex)
                    {
                        playlistActivity.finish();
                        return null;
                    }
                    else
                    {
                        playlistActivity.playlistPosition = playlistIndex;
                        playlistActivity.onPlaylistActivated(urlModel);
                        return null;
                    }
                }
                else if (action != 1)
                {
                    if (action != 2)
                    {
                        return null;
                    }
                    // The delete confirmation is shown at most once under "fragment_delete";
                    // another delete action while it is open sends the existing fragment to e_2.l.
                    androidx.fragment.app.FragmentManager fragmentManager = playlistActivity.o();
                    androidx.fragment.app.a_2 transaction = com.google.android.material.datepicker.e_2.b(fragmentManager, fragmentManager);
                    androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_delete");
                    if (existing != null)
                    {
                        com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                        return null;
                    }
                    String want_delete_playlist = playlistActivity.wordModels.getWant_delete_playlist();
                    // The title is the delete label with a question mark appended. The yes and no
                    // labels come from the same word model, and the PlaylistActivation listener
                    // holds the activity, this confirmation dialog and the URL.
                    String title = playlistActivity.wordModels.getDelete_playlist() + "?";
                    String yes = playlistActivity.wordModels.getStr_yes();
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, want_delete_playlist, yes, playlistActivity.wordModels.getNo());
                    PlaylistActivation deleteListener = new PlaylistActivation(playlistActivity, confirmDialog, urlModel);
                    confirmDialog.listener = deleteListener;
                    confirmDialog.show(fragmentManager, "fragment_delete");
                    return null;
                }
                else if (urlModel.getIs_protected().equalsIgnoreCase("1"))
                {
                    Toast.makeText(playlistActivity, playlistActivity.wordModels.getPlaylist_protected(), 0).show();
                    return null;
                }
                else
                {
                    // Editing reuses the add dialog with the row's index, while case 3 passes -1
                    // when the add row is clicked.
                    playlistActivity.showAddFragment(playlistIndex);
                    return null;
                }
            }
        }
    }
}
