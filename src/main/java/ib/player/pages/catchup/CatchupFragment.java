/*
 * Builds the catch-up screen: a category list, the channels with archive in the chosen category, a
 * horizontal list of days, the programmes of the chosen day, and an info panel for the focused
 * programme. A category choice queries channels through runAction, and loadData then opens the
 * first channel. loadProgramGuide fetches that channel's guide from the server, and showDays
 * groups it by day and simulates a click on the chosen day. The helper classes of this package
 * call back into the public fields, so selectedCategoryIndex, selectedChannelIndex, channels and
 * epgEvents are shared state that must stay in step with the adapters.
 */
package ib.player.pages.catchup;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Looper;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.e_2;

import adapters.ListAdapter;
import app.billing.ListState;
import app.dialogs.PinEntryFragment;
import app.focus.ActionHandler;
import app.focus.PeriodicTask;
import app.functions.Action;
import app.ui.binding.FragmentCatchupBinding;
import app.ui.list.CatchupEpgAdapter;
import app.net.ApiClient;
import app.player.ui.ChannelQueue;
import app.player.ui.RealmResultCallback;
import app.ui.list.LiveCategoryAdapter;

import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.DeviceUtils;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.CatchUpEpg;
import ib.player.models.CatchUpEpgResponse;
import ib.player.models.CatchupModel;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.pages.MainActivity;

import io.realm.T_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.StringUtils;

public class CatchupFragment extends BaseFragment {

    /**
     * The panel that last had focus, stored as an index into restoreFocus's lists, with 3 for the
     * day list and -1 before any focus event.
     */
    public int focusedPanel;
    /**
     * The last focused row for each panel, indexed like focusedPanel.
     */
    public int[] lastSelectedPositions;
    public int selectedChannelIndex;
    public int selectedCategoryIndex;
    public int selectedEpgPosition;

    public T_2 channels;
    public List epgEvents;
    public ArrayList channelItems;
    public ArrayList categories;
    public List<CategoryModel> categoryList;
    public ListAdapter channelAdapter;
    public CatchupEpgAdapter epgAdapter;
    public ListAdapter rowAdapter;

    public LiveCategoryAdapter tabs;
    public MainActivity mainActivity;
    public FragmentCatchupBinding binding;

    /**
     * The programme shown in the info panel, as an index into epgEvents.
     */
    public int epgPosition;
    public Handler handler;
    /**
     * Posted 3 seconds after each info panel update and cancelled in onPause.
     */
    public PeriodicTask loader;

    public SimpleDateFormat dayFormat, timeFormat;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catch_up, container, false);
        // setupViews must run first, because it creates epgEvents and the adapters that
        // refreshContent and the later steps read.
        setupViews();
        refreshContent();
        // showCategories sets categoryList, which runAction needs, so it must come before the kind
        // 2 action that loads the first category.
        showCategories(MyApp.liveCategories);
        runAction(new CatchupDeferredAction(this, 2));
        binding.categoryList.requestFocus();
        return binding.getRoot();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (u != null) {
            currentQuery = u.getString("tag");
        }
        focusedPanel = -1;
        // One slot per panel 0 to 3, where -1 means the panel has not been visited yet.
        lastSelectedPositions = new int[]{-1, -1, -1, -1};
        dayFormat = new SimpleDateFormat("MMM d, yyyy");
        // timeFormat must exist before onCreateView, where setupViews hands it to the programme
        // adapter; the fragment lifecycle calls onCreate first.
        timeFormat = new SimpleDateFormat(AppHelper.getTimeFormat(j()));
        handler = new Handler(Looper.getMainLooper());
        loader = new PeriodicTask(22, this);
        // The first category after the pseudo ones that holds channels with archive.
        List<CategoryModel> shown = MyApp.liveCategories;
        // Index 0 is skipped, and when no later category has channels, selectedCategoryIndex keeps
        // its default of 0.
        for (int i = 1; i < shown.size(); i++) {
            if (helper.queryChannels(shown.get(i), "", helper.isPlaylistMode(), helper.getQueryFlag(), true).b() > 0) {
                selectedCategoryIndex = i;
                break;
            }
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(loader);
    }
    @Override
    public final boolean restoreFocus() {
        // Before any focus event, panel 0 (the category list) is used; panel 3 maps to the day
        // list, which is not in the array.
        int panel = focusedPanel == -1 ? 0 : focusedPanel;
        LiveVerticalGridView[] lists = {binding.categoryList, binding.channelList, binding.epgList};
        if (panel == 3) {
            binding.dayList.requestFocus();
        } else {
            lists[panel].requestFocus();
        }
        return true;
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (!epgEvents.isEmpty()) {
            updateProgramInfo();
        }
    }
    // Left and right go from panel to panel (categories, channels, days); down from the days goes to the
    // day's programmes and up from the first programme back to the days.
    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN (0) is handled, so each press moves focus once and not again on
        // release.
        if (event.getAction() != 0) {
            return false;
        }
        switch (event.getKeyCode()) {
            // For KEYCODE_DPAD_RIGHT, each step only happens when the target list has rows, so
            // focus never lands on an empty list.
            case 22:
                if (binding.categoryList.hasFocus() && channelAdapter.getItemCount() > 0) {
                    binding.channelList.requestFocus();
                    return true;
                }
                if (binding.channelList.hasFocus() && rowAdapter.getItemCount() > 0) {
                    binding.dayList.requestFocus();
                    return true;
                }
                // Inside the day list, right moves one day at a time up to the last day; with 5
                // days it stops at position 4.
                if (binding.dayList.hasFocus() && binding.dayList.getSelectedPosition() < rowAdapter.getItemCount() - 1) {
                    binding.dayList.setSelectedPosition(binding.dayList.getSelectedPosition() + 1);
                }
                // Right is consumed in the channel, programme and day lists so that the system
                // does not move focus by itself; from the categories with no channels, the key
                // passes through.
                return binding.channelList.hasFocus() || binding.epgList.hasFocus() || binding.dayList.hasFocus();
            // For KEYCODE_DPAD_LEFT, the day list first steps back one day and only hands focus to
            // the channels at the first day.
            case 21:
                if (binding.dayList.hasFocus() && binding.dayList.getSelectedPosition() > 0) {
                    binding.dayList.setSelectedPosition(binding.dayList.getSelectedPosition() - 1);
                    return true;
                }
                if (binding.epgList.hasFocus() || binding.dayList.hasFocus()) {
                    binding.channelList.requestFocus();
                    return true;
                }
                if (binding.channelList.hasFocus()) {
                    binding.categoryList.requestFocus();
                    return true;
                }
                return false;
            // KEYCODE_DPAD_UP leaves the programmes only from the first row, and only when days
            // exist.
            case 19:
                if (binding.epgList.hasFocus() && binding.epgList.getSelectedPosition() == 0 && rowAdapter.getItemCount() > 0) {
                    binding.dayList.requestFocus();
                    return true;
                }
                return binding.dayList.hasFocus();
            // KEYCODE_DPAD_DOWN goes from the days into the programmes when the chosen day has
            // any.
            case 20:
                if (binding.dayList.hasFocus() && epgAdapter.getItemCount() > 0) {
                    binding.epgList.requestFocus();
                    return true;
                }
                return binding.dayList.hasFocus();
            default:
                return false;
        }
    }
    @Override
    public final void refreshContent() {
        words = AppHelper.getWordModels(j());
        // The no-EPG text is set only while no programmes are loaded, so a refresh keeps a
        // description that is already shown.
        if (epgEvents.isEmpty()) {
            binding.descriptionText.setText(words.getNo_epg_avaliable());
        }
    }
    public final void showCategories(List list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        categories = new ArrayList(list);
        categoryList = categories;
        // An index past the end falls back to 0; for example, index 9 with 8 categories becomes 0.
        if (selectedCategoryIndex >= categories.size()) {
            selectedCategoryIndex = 0;
        }
        tabs = new LiveCategoryAdapter(j(), categories, helper.isPlaylistMode(), selectedCategoryIndex, new CatchupEventHandler(this, 0));
        binding.categoryList.setAdapter(tabs);
        binding.categoryList.setSelectedPosition(selectedCategoryIndex);
    }
    public final void setupViews() {
        // TV devices use one column without wrap-around for the grid views, while other devices
        // get vertical LinearLayoutManagers and a horizontal one (orientation 0) for the days.
        if (AppHelper.isTvDevice(j())) {
            for (LiveVerticalGridView list : new LiveVerticalGridView[]{binding.categoryList, binding.channelList, binding.epgList}) {
                list.setNumColumns(1);
                list.setLoop(false);
                list.setPreserveFocusAfterLayout(true);
            }
            binding.dayList.setNumRows(1);
            binding.dayList.setLoop(false);
        } else {
            binding.categoryList.setLayoutManager(new LinearLayoutManager(j()));
            binding.channelList.setLayoutManager(new LinearLayoutManager(j()));
            binding.epgList.setLayoutManager(new LinearLayoutManager(j()));
            binding.dayList.setLayoutManager(new LinearLayoutManager(j(), 0, false));
        }
        channelAdapter = new ListAdapter(j(), null, -1, new ActionHandler(2, this));
        binding.channelList.setAdapter(channelAdapter);
        // The day list adapter holds CatchupModel days as its rows, and its listener is the kind 1
        // handler.
        rowAdapter = new ListAdapter(0);
        rowAdapter.context = j();
        rowAdapter.items = new ArrayList();
        rowAdapter.listener = new CatchupEventHandler(this, 1);
        binding.dayList.setAdapter(rowAdapter);
        epgEvents = new ArrayList();
        epgAdapter = new CatchupEpgAdapter();
        epgAdapter.timeFormat = timeFormat;
        // Programme rows report to the default branch of the handler.
        epgAdapter.callback = new CatchupEventHandler(this, 2);
        binding.epgList.setAdapter(epgAdapter);
    }
    // A locked category (adult or the locked channels) asks for the parental PIN first (ListState kind 3).
    public final void openCategory(int position) {
        showPinDialog("fragment_lock", new ListState(position, 3, this));
    }
    public final void updateProgramInfo() {
        // An out-of-range position, such as one in an empty list, leaves the panel unchanged and
        // does not restart the loader.
        if (epgPosition < 0 || epgPosition >= epgEvents.size()) {
            return;
        }
        CatchUpEpg programme = (CatchUpEpg) epgEvents.get(epgPosition);
        binding.titleText.setText(DeviceUtils.formatText(programme.getTitle()));
        // Timestamps are in seconds, and multiplying by 1000L gives the milliseconds that Date
        // expects, using long arithmetic.
        binding.timeText.setText(timeFormat.format(new Date(programme.getStart_timestamp() * 1000L)) + " - "
                + timeFormat.format(new Date(programme.getStop_timestamp() * 1000L)) + "  " + programme.getReadableDuration());
        binding.descriptionText.setText(DeviceUtils.formatText(programme.getDescription()));
        binding.descriptionScroll.scrollTo(0, 0);
        // Removing before posting keeps only one loader pending, so when the user moves quickly
        // through programmes it runs 3 seconds after the last move.
        handler.removeCallbacks(loader);
        handler.postDelayed(loader, 3000L);
    }
    // Queries the channels with archive of the selected category, then runs the action.
    public final void runAction(Action action) {
        // When there is no category at the index, as with an empty category list, nothing is
        // queried and the action never runs.
        if (selectedCategoryIndex >= categoryList.size()) {
            return;
        }
        // channels is replaced before the action is handed on, so the action reads the new
        // results.
        channels = helper.findChannels(categoryList.get(selectedCategoryIndex), "", helper.isPlaylistMode(), helper.getQueryFlag(), true);
        channels.b(new RealmResultCallback(action, 1));
    }
    // The channels are loaded: they are shown and the first one's programme guide loads.
    public final void loadData() {
        // setData runs before the empty check, so an empty category clears the previous channels.
        selectedChannelIndex = 0;
        channelAdapter.setData(0, channels);
        if (channels.isEmpty()) {
            Toast.makeText(j(), words.getNo_channels(), 0).show();
            return;
        }
        binding.channelList.setSelectedPosition(0);
        loadProgramGuide((EPGChannel) channels.get(0), 0, -1);
    }
    // get_simple_data_table of the channel, grouped by day; dayIndex -1 opens today.
    public final void loadProgramGuide(EPGChannel channel, int channelIndex, int dayIndex) {
        // The index is stored before the request, so the programme click handler reads this
        // channel's stream id even before the guide arrives.
        selectedChannelIndex = channelIndex;
        ApiClient.createApiService(helper.getServerUrl())
                .getSimpleDataTable(helper.getUsername(), helper.getPassword(), channel.getStream_id())
                .enqueue(new Callback<CatchUpEpgResponse>() {
                    @Override
                    public void onResponse(Call<CatchUpEpgResponse> call, Response<CatchUpEpgResponse> response) {
                        // An empty body and a failed call both reach showDays with no listings,
                        // which leads to the no-EPG text.
                        showDays(response.body() == null ? new ArrayList() : response.body().getEpg_listings(), dayIndex);
                    }

                    @Override
                    public void onFailure(Call<CatchUpEpgResponse> call, Throwable t) {
                        showDays(new ArrayList(), dayIndex);
                    }
                });
    }
    private void showDays(List<CatchUpEpg> listings, int dayIndex) {
        // Without a binding there are no views to fill, so the result is dropped.
        if (binding == null) {
            return;
        }
        channelItems = new ArrayList();
        String today = dayFormat.format(new Date());
        int todayIndex = 0;
        for (CatchUpEpg programme : listings) {
            Date start = new Date(programme.getStart_timestamp() * 1000L);
            String name = dayFormat.format(start);
            // A new day group starts when a programme's date differs from the last group's date,
            // so the listings must come in start order. A date that comes back after another day
            // gets a second group.
            CatchupModel day = channelItems.isEmpty() ? null : (CatchupModel) channelItems.get(channelItems.size() - 1);
            if (day == null || !day.getName().equals(name)) {
                day = new CatchupModel();
                day.setName(name);
                day.setDayofweek(new SimpleDateFormat("EEEE").format(start));
                day.setEpgEvents(new ArrayList<>());
                channelItems.add(day);
                // todayIndex stays 0 when no group has today's date.
                if (name.equals(today)) {
                    todayIndex = channelItems.size() - 1;
                }
            }
            day.getEpgEvents().add(programme);
        }
        // A valid dayIndex wins; otherwise today's group is used. With dayIndex -1 and today at
        // group 3 of 5, group 3 opens.
        int selected = dayIndex >= 0 && dayIndex < channelItems.size() ? dayIndex : todayIndex;
        rowAdapter.items = channelItems;
        rowAdapter.selectedPosition = channelItems.isEmpty() ? -1 : selected;
        rowAdapter.notifyDataSetChanged();
        if (channelItems.isEmpty()) {
            epgEvents = new ArrayList();
            epgAdapter.setItems(epgEvents);
            binding.titleText.setText("");
            binding.timeText.setText("");
            binding.descriptionText.setText(words.getNo_epg_avaliable());
            return;
        }
        binding.dayList.setSelectedPosition(selected);
        // The chosen day opens through the same handler as a day click, which fills epgEvents and
        // sets epgPosition before updateProgramInfo reads them.
        new CatchupEventHandler(this, 1).invoke(channelItems.get(selected), selected, Boolean.TRUE);
        updateProgramInfo();
    }
    // A channel was chosen (by click, or after the PIN of a locked channel): its programme guide loads.
    public final void refreshChannels() {
        // The chosen channel is marked in the channel list, and its guide opens with no day
        // chosen.
        channelAdapter.selectedPosition = selectedChannelIndex;
        channelAdapter.notifyDataSetChanged();
        loadProgramGuide((EPGChannel) channels.get(selectedChannelIndex), selectedChannelIndex, -1);
    }
    public final void showChannelLockDialog(EPGChannel channel, int position, int action) {
        // The PIN dialog for a single channel uses its own tag, separate from the category PIN
        // dialog.
        showPinDialog("fragment_channel_lock", new ChannelQueue(this, action, position, channel, 1));
    }

    /** The parental PIN dialog under its tag; one already shown is removed instead. */
    private void showPinDialog(String tag, app.dialogs.PinCallback callback) {
        FragmentManager fragmentManager = getChildFragmentManager();
        a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            e_2.l(transaction, existing, null, false);
            return;
        }
        // The dialog is built with the stored parental PIN, and the callback is set before show.
        PinEntryFragment pinEntry = PinEntryFragment.newInstance(helper.getParentalPin());
        pinEntry.callback = callback;
        pinEntry.show(fragmentManager, tag);
    }
}
