/*
 * Shows catch-up programmes for one channel: a row of days, a three-wide grid of that day's
 * programmes and a details panel for the selected one. onCreate resolves the channel, onCreateView
 * builds both lists with CatchUpCallback listeners and requests the programme table, and
 * populateDays splits that table into days and picks the initial selection. CatchUpCallback, the
 * key handler and restoreFocus all share selectedDayIndex, selectedEpgIndex, selectedPositions and
 * focusedList. Together these fields track which list and which position hold focus.
 */
package catchup;

import app.focus.PeriodicTask;

import app.player.ui.ControlClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.e_2;

import ib.player.base.BaseFragment;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.CatchUpEpg;
import ib.player.models.CatchupModel;
import ib.player.models.EPGChannel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.net.ApiClient;

import app.ui.list.CatchupEpgAdapter;

import adapters.ListAdapter;

import app.ui.binding.FragmentEpgBinding;

import app.image.ImageLoader;

import ib.player.base.helper.DeviceUtils;

import util.StringUtils;

import core.version.ItemCallback;


public class CatchUpFragment extends BaseFragment {

    public EPGChannel channel;
    public FragmentEpgBinding binding;
    public List rawEpgList;
    public List epgEvents;
    public ArrayList days;
    public ListAdapter dayAdapter;
    public CatchupEpgAdapter epgAdapter;
    public Handler handler;
    public PeriodicTask refreshTask;
    /**
     * Index 0 is the day list and index 1 the programme list, matching focusedList. A value of -1
     * means nothing is recorded, which restoreFocus treats as nothing to restore.
     */
    public final int[] selectedPositions = new int[]{-1, -1};
    /**
     * The formatted day string is both the grouping key in populateDays and the text compared with
     * today's date, so both rely on this one pattern.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    public final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE");
    public int selectedDayIndex = -1;
    public int selectedEpgIndex = -1;
    public int focusedList = -1; // 0 = day list, 1 = epg list

    // Back closes the page; up/down move between the day row and the programme grid.
    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        // Only key-down events (action 0) are handled; key 4 is Back, 19 up, 20 down and 21 left.
        if (event.getAction() == 0) {
            int keyCode = event.getKeyCode();
            if (keyCode != 4) {
                switch (keyCode) {
                    case 19:
                        // The grid has three columns, so indices 0 to 2 form its top row, and Up
                        // from there jumps to the day list at the selected day. On the day list,
                        // Up is consumed so it goes no further.
                        if (binding.epgList.hasFocus() && selectedEpgIndex < 3) {
                            binding.dayList.requestFocus();
                            binding.dayList.setSelectedPosition(selectedDayIndex);
                            return true;
                        }
                        if (binding.dayList.hasFocus()) {
                            break;
                        }
                        return false;
                    case 20:
                        if (binding.dayList.hasFocus()) {
                            binding.epgList.requestFocus();
                            binding.epgList.setSelectedPosition(selectedEpgIndex);
                            return true;
                        }
                        return false;
                    case 21:
                        // Left is consumed at the first day or at a programme in the leftmost
                        // column, e.g. index 6 gives 6 % 3 == 0. Focus therefore cannot move off
                        // the lists to the left.
                        if (selectedDayIndex == 0 && binding.dayList.hasFocus() || selectedEpgIndex % 3 == 0 && binding.epgList.hasFocus()) {
                            break;
                        }
                        return false;
                    default:
                        return false;
                }
                return true;
            }
            getParentFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /** Shown over the live screen (its EPG page), the page takes the keys, Back too. */
    @Override
    public final boolean allowsBackNavigation() {
        return true;
    }

    @Override
    public final boolean restoreFocus() {
        // Returns true once a list and a position are recorded and that list has a layout manager,
        // even if the holder is not found. scrollToPosition only requests a layout, so the holder
        // may not exist yet, and that miss is just logged.
        int focusedList = this.focusedList;
        if (focusedList != -1) {
            int position = selectedPositions[focusedList];
            if (position != -1) {
                RecyclerView view;
                if (focusedList != 0) {
                    if (focusedList != 1) {
                        view = null;
                    } else {
                        view = binding.epgList;
                    }
                } else {
                    view = binding.dayList;
                }
                if (view != null && view.getLayoutManager() != null) {
                    view.getLayoutManager().scrollToPosition(position);
                    RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        holder.itemView.requestFocus();
                        return true;
                    }
                    Log.d("FocusState",
                            StringUtils.newBuilder("ViewHolder for position ", position, " not found in GridView ").append(this.focusedList)
                            .toString());
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void refreshContent() {
        words = AppHelper.getWordModels(getContext());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // "tag" fills currentQuery, and the "name" value is passed with EPGChannel.class and the
        // "name" field to e_2.c, whose result becomes channel.
        if (u != null) {
            currentQuery = u.getString("tag");
            AppContextHolder holder = AppContextHolder.getInstance(j());
            String channelName = u.getString("name");
            channel = (EPGChannel) e_2.c((io.realm.y_2) holder.realm, EPGChannel.class, "name", channelName);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131624007, container, false);

        // TV devices set the views' own row, column, loop and focus-keeping options. Other devices
        // get a horizontal LinearLayoutManager and a horizontal three-span GridLayoutManager,
        // orientation 0 being horizontal.
        if(AppHelper.isTvDevice(j())){
            binding.dayList.setNumRows(1);
            binding.dayList.setLoop(false);
            binding.dayList.setPreserveFocusAfterLayout(true);
            binding.epgList.setNumColumns(3);
            binding.epgList.setLoop(false);
            binding.epgList.setPreserveFocusAfterLayout(true);
        }else {

            binding.dayList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            binding.epgList.setLayoutManager(new GridLayoutManager(getContext(), 3, 0, false));
        }
        // Loads words before populateDays or updateDetails can read it for the empty-programme
        // text.
        refreshContent();

        binding.actionView.setOnClickListener(new ControlClickListener(1,this));

        binding.channelName.setText(channel.getName());
        ImageLoader.load(j(), binding.channelIcon, channel.getStream_icon(), 2131231283, 2131231283, 300, 300);
        dayAdapter = new ListAdapter(0);
        dayAdapter.context = j();
        dayAdapter.items = new ArrayList();
        dayAdapter.listener = new CatchUpCallback(this, 0);
        binding.dayList.setAdapter(dayAdapter);

        epgAdapter = new CatchupEpgAdapter();
        epgAdapter.timeFormat = new SimpleDateFormat(AppHelper.getTimeFormat(j()));
        epgAdapter.callback = new CatchUpCallback(this, 1);
        binding.epgList.setAdapter(epgAdapter);


        // Both indices are still -1 here, so selectedPositions starts empty while focusedList
        // points at the programme list.
        selectedPositions[0] = this.selectedDayIndex;
        selectedPositions[1] = this.selectedEpgIndex;
        focusedList = 1;
        // Paired with showPrevious at the start of populateDays, which switches the flipper back
        // once the days are built.
        binding.flipper.showNext();
        // The response goes to ItemCallback with this fragment. If building or enqueuing the call
        // throws, populateDays runs with an empty list and shows the no-programme state.
        try {
            ApiClient.createApiService(helper.getServerUrl())
                    .getSimpleDataTable(helper.getUsername(), helper.getPassword(), channel.getStream_id())
                    .enqueue(new ItemCallback(8, this));
        } catch (Exception e) {
            rawEpgList = new ArrayList();
            populateDays(rawEpgList);
        }

        // The handler and refreshTask are created after the request, so an updateDetails call made
        // during the fallback above finds them null and posts nothing.
        handler = new Handler(Looper.getMainLooper());
        refreshTask = new PeriodicTask(1, this);

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any pending run of refreshTask so it does not fire after the fragment is
        // destroyed.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    // Groups the programmes by calendar day and selects today and the programme now playing.
    public final void populateDays(List elist) {
        // Clear previous days
        days = new ArrayList<>();
        // Grouping assumes programmes arrive ordered by start time. A new group starts whenever
        // the formatted day changes, so a day that appears again later becomes a second entry.
        // Example: days A, A, B put the first two events in A's list, the third closes A and opens
        // B, and the last event flushes B.
        List<CatchUpEpg> epgForDay = new ArrayList<>();
        String previousDate = null;
        String dayOfWeek = null;
        int count = 0;
        Iterator it = elist.iterator();
        while (it.hasNext()) {
            CatchUpEpg event = (CatchUpEpg) it.next();
            count++;

            Calendar cal = Calendar.getInstance();
            // Start timestamps are in seconds and are converted to milliseconds; the day comes
            // from Calendar in the default time zone.
            cal.setTimeInMillis(event.getStart_timestamp() * 1000L);
            String currentDate = dateFormat.format(cal.getTime());

            if (previousDate == null) {
                previousDate = currentDate;
                dayOfWeek = dayOfWeekFormat.format(cal.getTime());
                epgForDay = new ArrayList<>();
            }

            if (currentDate.equals(previousDate)) {
                epgForDay.add(event);
            } else {
                CatchupModel model = new CatchupModel();
                model.setName(previousDate);
                model.setDayofweek(dayOfWeek);
                model.setEpgEvents(epgForDay);
                days.add(model);
                previousDate = currentDate;
                dayOfWeek = dayOfWeekFormat.format(cal.getTime());
                epgForDay = new ArrayList<>();
                epgForDay.add(event);
            }

            // The open group is written out after the last event. An empty input never enters the
            // loop, so days stays empty.
            if (count == elist.size()) {
                CatchupModel model = new CatchupModel();
                model.setName(previousDate);
                dayOfWeek = dayOfWeekFormat.format(cal.getTime());
                model.setDayofweek(dayOfWeek);
                model.setEpgEvents(epgForDay);
                days.add(model);
            }
        }

        binding.flipper.showPrevious();

        // Today's formatted date is searched among the day names, ignoring case; if it is absent,
        // the first day is used.
        if (!days.isEmpty()) {
            String todayStr = dateFormat.format(new Date());
            int todayIndex = 0;
            while (true) {
                if (todayIndex >= days.size()) {
                    todayIndex = 0;
                    break;
                }
                if (todayStr.equalsIgnoreCase(((CatchupModel) days.get(todayIndex)).getName())) {
                    break;
                }
                todayIndex++;
            }
            selectedDayIndex = todayIndex;

            dayAdapter.items = days;
            dayAdapter.selectedPosition = todayIndex;
            dayAdapter.notifyDataSetChanged();
            epgEvents = ((CatchupModel) days.get(selectedDayIndex)).getEpgEvents();

            // Same selection rule as a day click in CatchUpCallback: the last now-playing
            // programme, or index 0 with nowPlayingIndex left at -1.
            int nowPlayingIndex = -1;
            for (int i = 0; i < this.epgEvents.size(); i++) {
                if (((CatchUpEpg) this.epgEvents.get(i)).getNow_playing() == 1) {
                    nowPlayingIndex = i;
                }
            }

            if (nowPlayingIndex == -1) {
                this.selectedEpgIndex = 0;
            } else {
                this.selectedEpgIndex = nowPlayingIndex;
            }

            this.epgAdapter.setItems(this.epgEvents);

            this.binding.epgList.setSelectedPosition(this.selectedEpgIndex);
            epgAdapter.notifyItemChanged(this.selectedEpgIndex);
            epgAdapter.nowPlayingPosition = nowPlayingIndex;
            epgAdapter.notifyItemChanged(nowPlayingIndex);
            updateDetails();

            // Focus ends on the day row at the selected day, not on the programme grid.
            binding.dayList.requestFocus();
            binding.dayList.setSelectedPosition(this.selectedDayIndex);
            return;
        }

        // No days found
        Toast.makeText(j(), words.getNo_epg_avaliable(), 0).show();
        // With no days, the day list is cleared with no selection and the programme list is
        // emptied, so updateDetails shows the no-programme text.
        dayAdapter.items = days;
        dayAdapter.selectedPosition = -1;
        this.dayAdapter.notifyDataSetChanged();
        epgEvents = new ArrayList<>();
        this.epgAdapter.setItems((ArrayList) epgEvents);
        updateDetails();
    }



    public final void updateDetails() {
        if (j() != null) {
            // A selection past the end blanks the panel, e.g. selectedEpgIndex 3 with three
            // programmes.
            if (epgEvents.isEmpty() || epgEvents.size() <= selectedEpgIndex) {
                binding.titleText.setText("");
                binding.timeRow.setVisibility(View.GONE);
                binding.startTimeText.setText("");
                binding.endTimeText.setText("");
                binding.durationRow.setVisibility(View.GONE);
                binding.durationText.setText("");
                binding.descriptionText.setText(words.getNo_epg_avaliable());
            } else {
                CatchUpEpg event = (CatchUpEpg) epgEvents.get(selectedEpgIndex);
                binding.titleText.setText(DeviceUtils.formatText(event.getTitle()));
                binding.timeRow.setVisibility(View.VISIBLE);
                // Timestamps are in seconds. Casting to long before multiplying by 1000 keeps the
                // millisecond product out of int overflow.
                binding.startTimeText.setText(DeviceUtils.formatTime((long) event.getStart_timestamp() * 1000, j()));
                binding.endTimeText.setText(DeviceUtils.formatTime((long) event.getStop_timestamp() * 1000, j()));
                binding.durationRow.setVisibility(View.VISIBLE);
                binding.durationText.setText(event.getReadableDuration());
                binding.descriptionText.setText(DeviceUtils.formatText(event.getDescription()));
            }
            // Removing before posting leaves a single pending run, posted immediately, each time
            // the details change.
            if (handler != null && refreshTask != null) {
                handler.removeCallbacks(refreshTask);
                handler.post(refreshTask);
            }
        }
    }
}
