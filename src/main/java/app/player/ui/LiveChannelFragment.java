/*
 * Runs the live TV screen. It fills a category list and a channel list from stored categories and
 * database queries, restores the saved positions, and plays the chosen channel through a newly
 * built ExoPlayer. It also shows program guide data fetched from the server, switches between
 * windowed and full-screen layouts, and opens track, search and PIN dialogs. Three shared position
 * pairs drive everything: selectedPositions (highlighted), playingPositions (on air) and
 * lastSelected (saved in onStop). onCreateView must call createBinding and setupViews before
 * anything else, because every later step dereferences the view fields that setupViews assigns.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import A3.ReportingCallback;
import androidx.fragment.app.Fragment;
import util.StringUtils;
import catchup.CatchUpFragment;
import app.billing.ListState;
import app.functions.Action;
import core.version.ItemCallback;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.BaseFragment;
import ib.player.base.PlayerCallbacks;
import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.SelectionTarget;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.CatchUpEpg;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.models.TrackInfoObj;
import ib.player.models.WordModels;
import ib.player.pages.MainActivity;

import io.realm.T_2;
import io.realm.y_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import k0.MimeUtils;

import adapters.ListAdapter;
import androidx.media3.ui.CaptionStyleCompat;

import app.ui.list.LiveCategoryAdapter;
import app.ui.list.MixedListAdapter;

import androidx.constraintlayout.widget.ConstraintSet;
import com.bumptech.glide.Glide;

import app.net.ApiClient;


import ib.player.base.helper.DeviceUtils;
import app.player.core.PlayerFactories;

import app.dialogs.AudioTrackFragment;
import app.dialogs.PinEntryFragment;
import app.dialogs.ChannelSearchFragment;

/**
 * Subclasses supply the binding, assign the public view fields in setupViews, and show or hide
 * their own controls. The EPG and favorite buttons register this fragment as their click listener.
 */
public abstract class LiveChannelFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance. restoreState replaces it with
     * MyApp.liveCategories, and categoryList holds the filtered subset.
     */
    public static ArrayList categories = new ArrayList<>();
    public ExoPlayer player;
    public PlayerView playerView;
    public ConstraintLayout rootLayout;
    public ConstraintLayout contentLayout;
    public View infoPanel;
    public TextView groupLabel;
    public TextView channelLabel;
    public TextView channelTitleView;
    public TextView epgProgressLabel;
    public TextView liveLabel;
    public TextView nextTitle;
    public TextView nextTime;
    public TextView catchUpTitle;
    public TextView catchUpTime;
    public LiveVerticalGridView categoryGrid;
    public LiveVerticalGridView channelGrid;
    public ListAdapter channelAdapter;
    public MixedListAdapter epgAdapter;
    public LiveCategoryAdapter categoryAdapter;
    public RecyclerView epgList;
    public ImageView channelLogo;
    public ImageView favoriteIcon;
    public ImageView posterView;
    public TextView epgInfoView;
    public TextView statusText;
    public TextView epgStartView;
    public TextView epgEndView;
    public SeekBar progressBar;
    public AppCompatButton epgButton;
    public AppCompatButton favoriteButton;
    public ImageButton lockIcon;
    public ImageButton favoriteTint;
    public EditText searchChannels;
    public EditText searchCategories;
    /**
     * Every category index in this class, including selectedPositions[0] and playingPositions[0],
     * refers to this filtered list, not to the static categories.
     */
    public List<CategoryModel> categoryList = new ArrayList();
    public List epgChannelList;
    /**
     * Results for the current category or custom group. selectedPositions[1] and
     * playingPositions[1] index into it.
     */
    public T_2<EPGChannel> epgChannels = null;
    public String channelName;
    /**
     * Index 0 is the highlighted category and index 1 is the highlighted channel. They can move
     * ahead of what is actually playing.
     */
    public final int[] selectedPositions = {0, 0};
    /**
     * Filled from playingPositions in onStop. restoreState applies them last, when not -1, and
     * restoreFocus reads the entry chosen by focusedList.
     */
    public final int[] lastSelected = {-1, -1};
    /**
     * Set only by playChannel and -1 until then. nextChannel and previousChannel index
     * categoryList with entry 0, so a channel must have been played before they are called.
     */
    public final int[] playingPositions = {-1, -1};
    /**
     * Reset to 0 by updateEpgPage once it passes the last index of the total channel count.
     */
    public int epgOffset = 0;
    public int epgState;
    public int selectedEpg = 0;
    public String streamId = "";
    /**
     * Typed digits that updateEpgPage shows in statusText. It is cleared when the offset runs past
     * the channel count.
     */
    public String channelNumberInput = "";
    public boolean isFullScreen = false;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment. hideTask and channelTask are posted and removed through it.
     */
    public final android.os.Handler handler = new android.os.Handler();
    public ViewActionRunnable hideTask;
    public ViewActionRunnable channelTask;
    public LiveTvRunnable loadTask;
    /**
     * Set back to 2 whenever full screen is left.
     */
    public int controlsState = 2; 
    /**
     * -1 means no list, 0 means the category grid and 1 means the channel grid, as read by
     * restoreFocus.
     */
    public int focusedList = -1;
    public int selectedSubtitle = 0;
    public int selectedAudio = 0;
    public EPGChannel currentChannel;
    /**
     * Taken from b() on the channel query. restoreState compares it with the saved channel
     * position to keep that position in range.
     */
    public long epgCount = 0;
    public PlayerCallbacks activity;
    public VB binding; 
    public int loadMode;
    /**
     * Built by playChannel. onResume restarts playback from it when no player is running.
     */
    public String streamUrl;
    // Stream information (PlaybackInfoListener) and the playback error mark (PlayerEventListener).
    public TextView bitrateText;
    public TextView resolutionText;
    public TextView messageText;
    public TextView drmText;
    public View errorView;

    
    /**
     * Called first in onCreateView. The result is cast to VB, and its root view is read through
     * field t of androidx.databinding.e_2.
     */
    public abstract androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Must assign the grids, player view, labels, buttons and search fields, because onCreateView
     * uses them right after this call.
     */
    public abstract void setupViews();

    /**
     * Called with false when full screen is left, together with controlsState being set to 2.
     */
    public abstract void setControlsVisible(boolean visible);

    /**
     * Entry 0 is always a "default" placeholder, so a result larger than one means the stream has
     * at least one real track. Every track of every group matching trackType is added. For
     * example, one audio group with English and German tracks yields three entries. When trackType
     * is 1 (C.TRACK_TYPE_AUDIO), the alternate default label is used.
     */
    public final ArrayList buildTrackList(int trackType) {
        Tracks tracks = this.player.getCurrentTracks();
        ArrayList trackInfo = new ArrayList<>();
        String defaultLabel = trackType != 1 ? words.getStringDefault() : words.getStringDefaultAlt();

        trackInfo.add(new TrackInfoObj("default", defaultLabel, "Default"));

        Iterator groupIterator = tracks.getGroups().listIterator(0);
        while (groupIterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) groupIterator.next();
            if (group.getType() == trackType) {
                for (int index = 0; index < group.length; index++) {
                    Format format = group.getTrackFormat(index);
                    String language = format.language;
                    // The second argument is true only for text tracks, so subtitle and audio
                    // languages can be named differently.
                    String languageCode = DeviceUtils.getLanguageName(language, trackType == C.TRACK_TYPE_TEXT);
                    String name = format.label;
                    trackInfo.add(new TrackInfoObj(language, languageCode, name));
                }
            }
        }
        return trackInfo;
    }

    /**
     * Audio and subtitle dialogs share the tag "fragment_subtitle", so only one can exist. If one
     * is found, it is passed to e_2.l and no new dialog is shown. The dialog receives the
     * normalized list and the stored selection index. TrackSelectListener receives the original
     * list from buildTrackList.
     */
    public final void showTrackDialog(ArrayList tracks, boolean isSubtitle) {
        FragmentManager fragmentManager = getChildFragmentManager(); 
        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_subtitle");
        if (existingFragment != null) {
            com.google.android.material.datepicker.e_2.l(transaction, existingFragment, null, false);
            return;
        }
        ArrayList normalizedTracks = DeviceUtils.prepareTrackList(tracks);
        AudioTrackFragment dialogFragment = AudioTrackFragment.newInstance(j(), normalizedTracks, isSubtitle ? this.selectedSubtitle : this.selectedAudio, isSubtitle, new TrackSelectListener(this, isSubtitle, tracks, 0));
        dialogFragment.show(fragmentManager, "fragment_subtitle");
    }

    /**
     * Needs a non-empty categoryList with selectedPositions[0] in range, because the current
     * category is read before the dialog is created. ActionHandler receives the search result.
     */
    public final void openSearchDialog() {
        FragmentManager fragmentManager = getChildFragmentManager(); 
        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_search");
        if (existingFragment != null) {
            com.google.android.material.datepicker.e_2.l(transaction, existingFragment, null, false);
        } else {
            Context context = j();  
            CategoryModel selectedCategory = (CategoryModel) this.categoryList.get(this.selectedPositions[0]);
            int categoryPosition = this.selectedPositions[0];
            boolean playlistMode = this.helper.isPlaylistMode();
            ChannelSearchFragment searchFragment = new ChannelSearchFragment();
            searchFragment.context = context;
            searchFragment.category = selectedCategory;
            searchFragment.flag = playlistMode;
            searchFragment.tabIndex = categoryPosition;
            searchFragment.handler = new ActionHandler(this);  
            searchFragment.show(fragmentManager, "fragment_search");
        }
    }

    public final void openAudioDialog() {
        ArrayList audioTracks = buildTrackList(C.TRACK_TYPE_AUDIO);
        // Greater than one because entry 0 is the placeholder. A stream with no audio tracks gets
        // the toast instead.
        if (audioTracks.size() > 1) {
            showTrackDialog(audioTracks, false);
        } else {
            Object realmState = y_2.A;
            Toast.makeText(io.realm.d_2.v, this.words.getNo_audio(), Toast.LENGTH_LONG).show();
        }
    }

    public final void openSubtitleDialog() {
        ArrayList subtitleTracks = buildTrackList(C.TRACK_TYPE_TEXT);
        // Same threshold as audio: only the placeholder means there are no subtitles to choose
        // from.
        if (subtitleTracks.size() > 1) {
            showTrackDialog(subtitleTracks, true);
        } else {
            Object realmState = y_2.A;
            StringUtils.showErrorToast(this.words, io.realm.d_2.v, Toast.LENGTH_LONG);  
        }
    }

    @Override
    public final void onCreate(Bundle arguments) {
        // When u is non-null, currentQuery and isFullScreen come from its "tag" and "is_full"
        // entries.
        super.onCreate(arguments); 
        if (u != null) {
            currentQuery = u.getString("tag");
            isFullScreen = u.getBoolean("is_full");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This order is required: the binding exists before setupViews assigns fields from it, and
        // the root is read only after both.
        this.binding = (VB) createBinding(inflater, container);
        setupViews();
        View root = ((androidx.databinding.e_2) this.binding).t;
        this.bitrateText = root.findViewById(R.id.live_bitrate);
        this.resolutionText = root.findViewById(R.id.live_resolution);
        this.messageText = root.findViewById(R.id.live_decoder);
        this.drmText = root.findViewById(R.id.live_drm);
        this.errorView = root.findViewById(R.id.live_error);
        // restoreState must run before the adapters are built, because they capture categoryList,
        // epgChannels and selectedPositions when constructed.
        restoreState();
        refreshContent();
        // Reads categoryList at index 1, so at least two categories must exist at this point.
        checkChannelsAvailable();
        Context context = j();
        List categories = this.categoryList;
        boolean playlistMode = this.helper.isPlaylistMode();
        int selectedCategory = this.selectedPositions[0];
        ClickDispatcher listener = new ClickDispatcher(0, this);
        this.categoryAdapter = new LiveCategoryAdapter(context, categories, playlistMode, selectedCategory, listener);
        this.categoryGrid.setAdapter(this.categoryAdapter);
        // TV devices select the row so focus lands on it. Touch devices only scroll it into view.
        if (AppHelper.isTvDevice(j())) {
            this.categoryGrid.setSelectedPosition(this.selectedPositions[0]);
        } else {
            this.categoryGrid.scrollToPosition(this.selectedPositions[0]);
        }
        this.categoryGrid.setNumColumns(1);
        if (AppHelper.isTvDevice(j())) {
            this.categoryGrid.setLoop(false);
            this.categoryGrid.setPreserveFocusAfterLayout(true);
        } else {
            // On touch devices a plain LinearLayoutManager replaces the grid's own layout.
            this.categoryGrid.setLayoutManager(new LinearLayoutManager(j()));
        }
        Context channelContext = j();
        T_2 channelList = this.epgChannels;
        int selectedChannel = this.selectedPositions[1];
        app.focus.ActionHandler actionListener = new app.focus.ActionHandler(1, this);
        this.channelAdapter = new ListAdapter(channelContext, channelList, selectedChannel, actionListener);
        this.channelGrid.setAdapter(this.channelAdapter);
        // Both guide and favorite buttons share FocusListener mode 0.
        AppCompatButton[] buttons = new AppCompatButton[]{this.epgButton, this.favoriteButton};
        for (int i = 0; i < 2; i++) {
            buttons[i].setOnFocusChangeListener(new FocusListener(this, 0));
        }
        this.channelGrid.setNumColumns(1);
        if (AppHelper.isTvDevice(j())) {
            this.channelGrid.setLoop(false);
            this.channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            this.channelGrid.setLayoutManager(new LinearLayoutManager(j()));
        }
        this.playerView.setResizeMode(3);
        // Embedded styles are ignored so the colors and size from helper always apply.
        // Color.parseColor throws IllegalArgumentException if a stored color string cannot be
        // parsed.
        this.playerView.getSubtitleView().setApplyEmbeddedStyles(false);
        int foregroundColor = Color.parseColor(this.helper.getSubtitleTextColor());
        int backgroundColor = Color.parseColor(this.helper.getSubtitleBackgroundColor());
        // Arguments are foreground, background, window color 0, edge type 0 (none), edge color 0
        // and the default typeface.
        CaptionStyleCompat style = new CaptionStyleCompat(foregroundColor, backgroundColor, 0, 0, 0, null);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the stored size scales with the user's font
        // setting.
        this.playerView.getSubtitleView().setFixedTextSize(2, this.helper.getSubtitleSize());
        this.playerView.getSubtitleView().setStyle(style);
        Context epgContext = j();
        ArrayList epgData = new ArrayList();
        // The adapter starts with an empty list. setEpgList swaps epgs and notifies it later.
        MixedListAdapter programAdapter = new MixedListAdapter(1);
        programAdapter.data = epgContext;
        programAdapter.epgs = epgData;
        this.epgAdapter = programAdapter;
        this.epgList.setLayoutManager(new LinearLayoutManager(j()));
        this.epgList.setAdapter(this.epgAdapter);
        // The list and both buttons cannot take focus, so D-pad navigation stays on the two grids.
        this.epgList.setFocusable(false);
        this.epgButton.setFocusable(false);
        this.favoriteButton.setFocusable(false);
        Drawable calendarDrawable = ContextCompat.getDrawable(j(), R.drawable.calendar);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have no size. The bounds are 24 by 24 pixels.
        calendarDrawable.setBounds(0, 0, 24, 24);
        this.epgButton.setCompoundDrawables(null, null, calendarDrawable, null);
        this.epgButton.setCompoundDrawablePadding(16);
        this.epgButton.setOnClickListener(this);
        Drawable favoriteDrawable = ContextCompat.getDrawable(j(), R.drawable.empty_favorite);
        favoriteDrawable.setBounds(0, 0, 24, 24);
        this.favoriteButton.setCompoundDrawables(null, null, favoriteDrawable, null);
        this.favoriteButton.setCompoundDrawablePadding(16);
        this.favoriteButton.setOnClickListener(this);
        this.searchChannels.setOnFocusChangeListener(new FocusListener(this, 1));  
        this.searchChannels.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.searchCategories.setOnFocusChangeListener(new FocusListener(this, 2));  
        this.searchCategories.addTextChangedListener(new SearchTextWatcher(this, 1));  
        // On a first creation focusedList is -1, so this returns false and changes nothing.
        restoreFocus();
        // Registered on the parent manager with this fragment as lifecycle owner, so
        // "refresh_categories" results reach ActionHandler only while this fragment is active.
        this.getParentFragmentManager().setFragmentResultListener("refresh_categories", this, new ActionHandler(this));  
        return ((androidx.databinding.e_2) this.binding).t;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts only when nothing is playing and a URL has been built before. A fresh screen
        // with no URL stays idle.
        if (this.player == null || !this.player.isPlaying()) {
            if (this.streamUrl != null && !this.streamUrl.isEmpty()) {
                startPlayer(this.streamUrl);
            }
        }
    }

    /**
     * The query is lowercased before FilterPredicate mode 0 sees it. The result is a new list, and
     * the static categories list stays unchanged.
     */
    public final void filterCategories() {
        String currentText = searchCategories.getText().toString().toLowerCase();
        categoryList = (List) categories.stream().filter(new FilterPredicate(currentText, 0)).collect(Collectors.toList());
    }

    /**
     * Chooses the start category and channel in steps: saved category index, range and lock
     * checks, custom group or first non-empty regular category, saved channel index with clamping,
     * and finally the positions saved in onStop. With no channels it switches to the "films"
     * section.
     */
    public final void restoreState() {
        categories = MyApp.liveCategories;
        filterCategories();

        int categoryIndex = 1;
        try {
            // The key carries getKeySuffix, so each suffix keeps its own position. Any exception
            // leaves the default of 1.
            categoryIndex = helper.preferences.getInt("category_pos" + helper.getKeySuffix(), 1);
        } catch (Exception e) {
        }

        selectedPositions[0] = categoryIndex;

        // For example, with five categories a saved index of 7 falls back to 1.
        if (categoryIndex > (categoryList.size() - 1)) {
            selectedPositions[0] = 1;
        }

        // When isAllowedCategory returns true for the chosen category, selection moves to index 0.
        if (ApiConstants.isAllowedCategory(helper, ((CategoryModel) categoryList.get(selectedPositions[0])).getId(), (((CategoryModel) (categoryList.get(selectedPositions[0]))).getName()))) {
            selectedPositions[0] = 0;
        }
        CategoryLoadTask callback = new CategoryLoadTask(this, 0);

        // Positions from MyApp.tabCount up to tabCount plus the number of custom groups are custom
        // groups. With tabCount 3 and two groups, position 4 maps to group index 1.
        if (selectedPositions[0] > MyApp.tabCount - 1 && selectedPositions[0] < helper.getCustomGroups().size() + MyApp.tabCount) {
            if (!helper.getCustomGroups().isEmpty()) {
                int index = selectedPositions[0] - MyApp.tabCount;
                String playlist = (String) helper.getCustomGroups().get(index);
                List groupChannels = helper.getCustomGroupChannels(playlist);
                epgChannels = AppContextHolder.getInstance(j()).findChannelsByGroup("", groupChannels);
                // In this branch epgCount comes from the group query, because loadChannels is not
                // called.
                epgCount = AppContextHolder.getInstance(j()).queryChannelsByGroup("", groupChannels).b();
                // CategoryLoadTask reaches epgChannels.b wrapped in CategoryRefreshCallback.
                epgChannels.b(new CategoryRefreshCallback(0, callback));
            }
        } else {
            int loopStart = selectedPositions[0];
            if (!categoryList.isEmpty() && loopStart < categoryList.size()) {
                // Scans forward from the saved index to the first category whose query b() is
                // above zero. If none is found, the index stays as it was.
                for (int i = loopStart; i < categoryList.size(); i++) {
                    if (AppContextHolder.getInstance(j()).queryChannels((CategoryModel) categoryList.get(i), "", helper.isPlaylistMode(), helper.getQueryFlag(), false).b() > 0) {
                        selectedPositions[0] = i;
                        break;
                    }
                }
            }
            loadChannels(callback);
        }

        selectedPositions[1] = helper.getChannelPosition();

        if (epgCount > 0) {
            // For example, epgCount 10 with a saved channel 12 resets to 0.
            if (selectedPositions[1] > (epgCount - 1)) {
                selectedPositions[1] = 0;
            }
        } else {
            // -1 marks that no channel can be selected before the screen leaves for "films".
            selectedPositions[1] = -1;
            ((MainActivity) activity).openSection("films", null);
            Toast.makeText(j(), words.getNo_channels(), Toast.LENGTH_SHORT).show();
        }

        // Applied after the range checks, so positions saved in onStop win over stored preferences
        // and are not clamped again.
        if (lastSelected[0] != -1) {
            selectedPositions[0] = lastSelected[0];
        }

        if (lastSelected[1] != -1) {
            selectedPositions[1] = lastSelected[1];
        }
    }

    /**
     * The runnable runs at once on the calling thread instead of being posted. It is kept in
     * loadTask so channel changes can removeCallbacks on it.
     */
    public final void runLoad(String streamId) {
        this.loadMode = 1;
        this.loadTask = new LiveTvRunnable(this, streamId, 0);
        this.loadTask.run();
    }

    /**
     * Applies the current channel search text. findChannels and queryChannels receive identical
     * arguments, so epgCount matches the same filter. When the category index is out of range,
     * both epgChannels and epgCount stay as they were.
     */
    public final void loadChannels(Action callback) {
        String currentText = searchChannels.getText().toString().toLowerCase();
        if (categoryList.size() > selectedPositions[0]) {
            epgChannels = AppContextHolder.getInstance(j()).findChannels((CategoryModel) categoryList.get(selectedPositions[0]), currentText, helper.isPlaylistMode(), helper.getQueryFlag(), false);
            epgChannels.b(new RealmResultCallback(callback, 0));
            epgCount = AppContextHolder.getInstance(j()).queryChannels((CategoryModel) categoryList.get(selectedPositions[0]), currentText, helper.isPlaylistMode(), helper.getQueryFlag(), false).b();
        }
    }

    public final void checkChannelsAvailable() {
        // Checks only the category at index 1 with an empty filter. A zero there shows a toast and
        // switches to "films".
        if (AppContextHolder.getInstance(j()).queryChannels((CategoryModel) categoryList.get(1), "", helper.isPlaylistMode(), helper.getQueryFlag(), false).b() == 0) {
            Object realmState = y_2.A;
            Toast.makeText(io.realm.d_2.v, words.getNo_channels(), Toast.LENGTH_SHORT).show();
            ((MainActivity) activity).openSection("films", null);
        }
    }

    public final void updateChannelInfo(int index) {
        if (this.categoryList.size() > this.selectedPositions[0]) {
            // The label is one-based. selectedPositions[0] = 2 shows "3 • " followed by the group
            // word and the category name.
            int selectedCategoryIndex = this.selectedPositions[0] + 1;
            String groupText = selectedCategoryIndex + " • " + this.words.getGroup() + " : " + ((CategoryModel) this.categoryList.get(this.selectedPositions[0])).getName();
            this.groupLabel.setText(groupText);
        }
        if (this.epgChannels.size() > index && this.epgChannels.get(index) != null) {
            String channelInfo = ((EPGChannel) this.epgChannels.get(index)).getNum() + " " + ((EPGChannel) this.epgChannels.get(index)).getName();
            this.channelLabel.setText(channelInfo);
            String streamIcon = ((EPGChannel) this.epgChannels.get(index)).getStream_icon();
            // A null or empty icon loads the placeholder directly. A failed remote load also falls
            // back to it.
            if (streamIcon != null && !streamIcon.isEmpty()) {
                Glide.with(this).load(streamIcon).error(R.drawable.live_channel_placeholder).into(this.channelLogo);
            } else {
                Glide.with(this).load(R.drawable.live_channel_placeholder).error(R.drawable.live_channel_placeholder).into(this.channelLogo);
            }
        }
    }

    /**
     * Switches between full screen and the list layout. It first resolves the activity, then
     * toggles MainActivity chrome, then this fragment's views, and finally moves four layout
     * guidelines.
     */
    public final void setFullScreen(boolean fullScreen) {
        this.isFullScreen = fullScreen;
        if (this.activity == null) {
            // When activity is unset, it is taken from getActivity. If there is neither, the app's
            // launch intent is started and the process exits.
            if (getActivity() != null) {
                this.activity = (MainActivity) getActivity();
            } else {
                Context context = j();
                if (context != null) {
                    PackageManager pm = context.getPackageManager();
                    Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
                    if (intent != null) {
                        intent.addFlags(335544320);
                        context.startActivity(intent);
                        Runtime.getRuntime().exit(0);
                    }
                }
            }
        }
        if (this.activity == null) {
            return;
        }
        MainActivity mainActivity = (MainActivity) this.activity;
        // Exceptions from MainActivity views are swallowed so the fragment's own layout still
        // changes below.
        try {
            if (fullScreen) {
                if (mainActivity.menuOpened) {
                    mainActivity.closeMenu();
                }
                mainActivity.topBar.setVisibility(View.INVISIBLE);
                mainActivity.menuList.setVisibility(View.INVISIBLE);
                mainActivity.clockView.setVisibility(View.INVISIBLE);
                mainActivity.logoImage.setVisibility(View.INVISIBLE);
                mainActivity.overlayLayout.setVisibility(View.INVISIBLE);
                mainActivity.gridView.setVisibility(View.INVISIBLE);
            } else {
                mainActivity.topBar.setVisibility(View.VISIBLE);
                mainActivity.menuList.setVisibility(View.VISIBLE);
                mainActivity.clockView.setVisibility(View.VISIBLE);
                mainActivity.logoImage.setVisibility(View.VISIBLE);
                mainActivity.gridView.setVisibility(View.VISIBLE);
                mainActivity.showNavigation();
            }
        } catch (Exception e) {
        }
        if (fullScreen) {
            this.epgButton.setVisibility(View.GONE);
            this.favoriteButton.setVisibility(View.GONE);
            this.channelGrid.setVisibility(View.GONE);
            this.categoryGrid.setVisibility(View.GONE);
            this.searchCategories.setVisibility(View.GONE);
            this.searchChannels.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = this.rootLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                this.rootLayout.requestLayout();
            }
            // Entering full screen shows the info panel and restarts the 7 second hide timer.
            // removeCallbacks first keeps only one timer pending.
            if (this.infoPanel.getVisibility() == View.GONE) {
                this.infoPanel.setVisibility(View.VISIBLE);
            }
            this.handler.removeCallbacks(this.hideTask);
            scheduleHide();
        } else {
            ViewGroup.LayoutParams layoutParams = this.rootLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                this.rootLayout.requestLayout();
            }
            this.epgButton.setVisibility(View.VISIBLE);
            this.favoriteButton.setVisibility(View.VISIBLE);
            this.handler.removeCallbacks(this.hideTask);
            this.infoPanel.setVisibility(View.GONE);
            setControlsVisible(false);
            this.controlsState = 2;
            this.channelGrid.setVisibility(View.VISIBLE);
            this.categoryGrid.setVisibility(View.VISIBLE);
            this.searchChannels.setVisibility(View.VISIBLE);
            this.searchCategories.setVisibility(View.VISIBLE);
            // Moves the adapter highlight to the current channel. Notifying both the old and new
            // rows makes both rebind with the right highlight.
            ListAdapter adapter = this.channelAdapter;
            int currentPosition = this.selectedPositions[1];
            int regainedPosition = adapter.selectedPosition;
            adapter.selectedPosition = currentPosition;
            adapter.notifyItemChanged(regainedPosition);
            adapter.notifyItemChanged(currentPosition);
            this.channelGrid.requestFocus();
        }
        // Guideline percents of contentLayout: full screen sets 70 to -0.23, 80 to 0, 38 to 0 and
        // 40 to 1.0. Windowed mode sets 0.26, 0.5, 0.1 and 0.6.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.contentLayout);
        if (fullScreen) {
            constraintSet.setGuidelinePercent(R.id.guide_screen_70, -0.23f);
            constraintSet.setGuidelinePercent(R.id.guide_screen_80, 0.0f);
        } else {
            constraintSet.setGuidelinePercent(R.id.guide_screen_70, 0.26f);
            constraintSet.setGuidelinePercent(R.id.guide_screen_80, 0.5f);
        }
        if (fullScreen) {
            constraintSet.setGuidelinePercent(R.id.guide_screen_38, 0.0f);
            constraintSet.setGuidelinePercent(R.id.guide_screen_40, 1.0f);
        } else {
            constraintSet.setGuidelinePercent(R.id.guide_screen_38, 0.1f);
            constraintSet.setGuidelinePercent(R.id.guide_screen_40, 0.6f);
        }
        constraintSet.applyTo(this.contentLayout);
    }

    /**
     * Playlist mode has no guide, so only a toast appears. Otherwise a CatchUpFragment with tag
     * "epg" and the channel name is set up on R.id.channels_container, and MainActivity is marked
     * as off its main screen. Nothing happens before a channel plays.
     */
    public final void openEpgFragment() {
        if (this.helper.isPlaylistMode()) {
            Toast.makeText(j(), this.words.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
        } else if (this.currentChannel != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
            String channelName = this.currentChannel.getName();
            CatchUpFragment epgFragment = new CatchUpFragment();
            Bundle args = new Bundle();
            args.putString("tag", "epg");
            args.putString("name", channelName);
            epgFragment.setArguments(args);
            transaction.i(R.id.channels_container, epgFragment, null);
            transaction.c(null);
            transaction.e(false);
            ((MainActivity) activity).isOnMainScreen = false;
        }
    }

    /**
     * The short guide request uses the stored server URL and credentials, and ItemCallback mode 6
     * handles the reply. An exception while building the call clears the list through
     * setEpgList(null).
     */
    public final void fetchStreamInfo(String streamId) {
        try {
            String baseUrl = this.helper.getServerUrl();
            String username = this.helper.getUsername();
            String password = this.helper.getPassword();
            ApiClient.createApiService(baseUrl).getShortEpg(username, password, streamId).enqueue(new ItemCallback(6, this));
        } catch (Exception e) {
            setEpgList(null);
        }
    }

    /**
     * Null and empty input both leave a fresh empty list, so the adapter never holds null and the
     * labels show the no-information texts.
     */
    public final void setEpgList(List epgList) {
        if (epgList != null && !epgList.isEmpty()) {
            epgAdapter.epgs = epgList;
            epgAdapter.notifyDataSetChanged();
            showCatchUp(epgList);
        } else {
            epgAdapter.epgs = new ArrayList();
            epgAdapter.notifyDataSetChanged();
            showCatchUp(new ArrayList());
        }
    }

    /**
     * Entry 0 is treated as the current program and entry 1 as the next one. Displayed times are
     * the parsed start plus MyApp.lastUpdate in milliseconds. For example, a 12:00 start with
     * 3600000 added shows 13:00 in the device's time format and locale.
     */
    public final void showCatchUp(List catchUpList) {
        if (catchUpList != null && !catchUpList.isEmpty()) {
            catchUpTitle.setText(DeviceUtils.formatText(((CatchUpEpg) catchUpList.get(0)).getTitle()));
            catchUpTime.setText(new SimpleDateFormat(AppHelper.getTimeFormat(j()), Locale.getDefault()).format(new Date(DeviceUtils.parseDate(((CatchUpEpg) catchUpList.get(0)).getStart()).getTime() + MyApp.lastUpdate)));
            progressBar.setProgress(((CatchUpEpg) catchUpList.get(0)).getProgress());
            if (catchUpList.size() > 1) {
                nextTitle.setText(DeviceUtils.formatText(((CatchUpEpg) catchUpList.get(1)).getTitle()));
                nextTime.setText(new SimpleDateFormat(AppHelper.getTimeFormat(j()), Locale.getDefault()).format(new Date(DeviceUtils.parseDate(((CatchUpEpg) catchUpList.get(1)).getStart()).getTime() + MyApp.lastUpdate)));
            } else {
                nextTime.setText("");
                nextTitle.setText(words.getNo_information());
            }
        } else {
            catchUpTime.setText(words.getNo_information());
            catchUpTitle.setText("");
            progressBar.setProgress(0);
            nextTime.setText("");
            nextTitle.setText(words.getNo_information());
        }
    }

    /**
     * When leaving from the "resume_id" category, selection first jumps to the playing channel's
     * own category. That position is then saved.
     */
    public final void openSeries() {
        releasePlayer();
        if (((CategoryModel) categoryList.get(selectedPositions[0])).getId().equalsIgnoreCase("resume_id") && currentChannel != null) {
            selectCurrentCategory();
        }
        ((MainActivity) activity).openSection("series", null);
    }

    /**
     * Same as openSeries but switches to the "films" section.
     */
    public final void openFilms() {
        releasePlayer();
        if (((CategoryModel) categoryList.get(selectedPositions[0])).getId().equalsIgnoreCase("resume_id") && currentChannel != null) {
            selectCurrentCategory();
        }
        ((MainActivity) activity).openSection("films", null);
    }

    /**
     * A new runnable is created each time. Callers remove the previous one first so the panel
     * hides 7000 ms after the last interaction.
     */
    public final void scheduleHide() {
        this.hideTask = new ViewActionRunnable(0, this);
        this.handler.postDelayed(this.hideTask, 7000);
    }

    public final void updateLockIcon(boolean isLocked) {
        if (isLocked) {
            this.lockIcon.setImageResource(R.drawable.padlock_closed);
        } else {
            this.lockIcon.setImageResource(R.drawable.padlock_open);
        }
    }

    /**
     * Switches the button text, the icon and the tint between red and the contrast color together.
     */
    public final void updateFavoriteState(boolean isFavorite) {
        if (isFavorite) {
            this.favoriteButton.setText(this.words.getRemove_favorites());
            this.favoriteIcon.setImageResource(R.drawable.filled_favorite);
            this.favoriteTint.setColorFilter(getResources().getColor(R.color.red));
        } else {
            this.favoriteButton.setText(this.words.getAdd_to_favorite());
            this.favoriteIcon.setImageResource(R.drawable.empty_favorite);
            this.favoriteTint.setColorFilter(getResources().getColor(R.color.contrast));
        }
    }

    /**
     * Uses the same custom-group range test as restoreState. Groups get results with
     * ResultsChangeListener registered. Regular categories go through loadChannels with
     * DeferredAction holding the requested position.
     */
    public final void selectCategory(Integer categoryPosition) {
        selectedPositions[0] = categoryPosition;
        if (selectedPositions[0] > MyApp.tabCount - 1 && selectedPositions[0] < helper.getCustomGroups().size() + MyApp.tabCount) {
            if (!helper.getCustomGroups().isEmpty()) {
                int selectedListIndex = selectedPositions[0] - MyApp.tabCount;
                String selectedListName = (String) helper.getCustomGroups().get(selectedListIndex);
                List groupChannels = helper.getCustomGroupChannels(selectedListName);
                epgChannels = AppContextHolder.getInstance(j()).findChannelsByGroup("", groupChannels);
                epgChannels.b(new ResultsChangeListener(this, 0));
            }
        } else {
            loadChannels(new DeferredAction(this, categoryPosition, 0));
        }
    }

    public final void nextChannel() {
        // Wraps at the end: with five channels, position 4 becomes 5 and then 0.
        selectedPositions[1]++;
        if (selectedPositions[1] >= epgChannels.size()) {
            selectedPositions[1] = 0;
        }
        if (epgChannels.isEmpty() || selectedPositions[1] >= epgChannels.size()) {
            return;
        }
        // A PIN is asked first when playing from "all_id" and isAllowedCategory is true for the
        // channel's own category.
        if (((CategoryModel) categoryList.get(playingPositions[0])).getId().equalsIgnoreCase("all_id") && ApiConstants.isAllowedCategory(helper, ((EPGChannel) epgChannels.get(selectedPositions[1])).getCategory_id(), ((EPGChannel) epgChannels.get(selectedPositions[1])).getCategory_name())) {
            showChannelLockDialog((EPGChannel) epgChannels.get(selectedPositions[1]), selectedPositions[1], 1);
            return;
        }
        // A locked channel needs the PIN unless the playing category is in adultLiveIds or is
        // "lock_id". Action type 1 tells ChannelQueue what to do after a correct PIN.
        if (!ApiConstants.adultLiveIds.contains(((CategoryModel) categoryList.get(playingPositions[0])).getId()) && !((CategoryModel) categoryList.get(playingPositions[0])).getId().equalsIgnoreCase("lock_id") && ((EPGChannel) epgChannels.get(selectedPositions[1])).is_locked()) {
            showChannelLockDialog((EPGChannel) epgChannels.get(selectedPositions[1]), selectedPositions[1], 1);
        } else {
            playChannel((EPGChannel) epgChannels.get(selectedPositions[1]));
            // Server mode reloads guide data through runLoad, while playlist mode has no guide and
            // just clears it.
            if (!helper.isPlaylistMode()) {
                handler.removeCallbacks(loadTask);
                runLoad(streamId);
            } else {
                setEpgList(null);
            }
            updateChannelInfo(selectedPositions[1]);
            if (infoPanel.getVisibility() == View.GONE) {
                infoPanel.setVisibility(View.VISIBLE);
            }
            handler.removeCallbacks(hideTask);
            scheduleHide();
            updateChannelTitle();
            if (AppHelper.isTvDevice(j())) {
                channelGrid.setSelectedPosition(selectedPositions[1]);
            } else {
                channelGrid.scrollToPosition(selectedPositions[1]);
            }
        }
    }

    /**
     * Mirrors nextChannel but wraps from 0 to the last index. Here isLocked works as a proceed
     * flag: it turns false once the first PIN dialog opens, so neither branch below runs.
     */
    public final void previousChannel() {
        boolean isLocked = true;
        if (selectedPositions[1] > 0) {
            selectedPositions[1]--;
        } else {
            selectedPositions[1] = epgChannels.size() - 1;
        }
        if (epgChannels.isEmpty() || selectedPositions[1] >= epgChannels.size()) {
            return;
        }
        if (((CategoryModel) categoryList.get(playingPositions[0])).getId().equalsIgnoreCase("all_id") && ApiConstants.isAllowedCategory(helper, ((EPGChannel) epgChannels.get(selectedPositions[1])).getCategory_id(), ((EPGChannel) epgChannels.get(selectedPositions[1])).getCategory_name())) {
            showChannelLockDialog((EPGChannel) epgChannels.get(selectedPositions[1]), selectedPositions[1], 1);
            isLocked = false;
        }
        if (isLocked && !ApiConstants.adultLiveIds.contains(((CategoryModel) categoryList.get(playingPositions[0])).getId()) && !((CategoryModel) categoryList.get(playingPositions[0])).getId().equalsIgnoreCase("lock_id") && ((EPGChannel) epgChannels.get(selectedPositions[1])).is_locked()) {
            showChannelLockDialog((EPGChannel) epgChannels.get(selectedPositions[1]), selectedPositions[1], 1);
        } else if (isLocked) {
            playChannel((EPGChannel) epgChannels.get(selectedPositions[1]));
            if (!helper.isPlaylistMode()) {
                handler.removeCallbacks(loadTask);
                runLoad(streamId);
            } else {
                setEpgList(null);
            }
            updateChannelInfo(selectedPositions[1]);
            updateChannelTitle();
            if (infoPanel.getVisibility() == View.GONE) {
                infoPanel.setVisibility(View.VISIBLE);
            }
            handler.removeCallbacks(hideTask);
            scheduleHide();
            if (AppHelper.isTvDevice(j())) {
                channelGrid.setSelectedPosition(selectedPositions[1]);
            } else {
                channelGrid.scrollToPosition(selectedPositions[1]);
            }
        }
    }

    /**
     * Records what is on air and persists both positions through helper. It updates the favorite
     * and lock indicators, builds the stream URL, schedules a delayed check and restarts playback.
     */
    public final void playChannel(EPGChannel currentChannel) {
        Log.e("playSelectedChannel", "Playing channel: " + currentChannel.getName());
        playingPositions[0] = selectedPositions[0];
        playingPositions[1] = selectedPositions[1];
        helper.setCategoryPosition(playingPositions[0]);
        helper.setChannelPosition(playingPositions[1]);
        this.currentChannel = currentChannel;
        String streamId = this.currentChannel.getStream_id();
        this.streamId = streamId;
        String channelName = this.currentChannel.getName();
        this.channelName = channelName;
        boolean isFavorite = this.currentChannel.is_favorite();
        updateFavoriteState(isFavorite);
        boolean isLocked = currentChannel.is_locked();
        updateLockIcon(isLocked);
        if (helper.isPlaylistMode()) {
            this.streamUrl = this.currentChannel.getUrl();
        } else {
            String baseUrl = this.helper.getServerUrl();
            String username = this.helper.getUsername();
            String password = this.helper.getPassword();
            String streamId2 = this.streamId;

            String streamFormat = "ts";
            try {
                // A stored "live_stream_format" replaces the "ts" default. A read error keeps
                // "ts".
                String savedFormat = this.helper.preferences.getString("live_stream_format", "");
                if (savedFormat != null && !savedFormat.isEmpty()) {
                    streamFormat = savedFormat;
                }
            } catch (Exception e) {
            }
            // For example, stream id 42 with the default format gives
            // <base>/live/<user>/<password>/42.ts.
            this.streamUrl = baseUrl + "/live/" + username + "/" + password + "/" + streamId2 + "." + streamFormat;
        }
        String urlToPlay = this.streamUrl;
        // After 20000 ms, LiveTvRunnable mode 1 runs on the main looper with the URL of this call.
        // Each call posts its own runnable on a new Handler.
        android.os.Handler reconnectHandler = new android.os.Handler(Looper.getMainLooper());
        reconnectHandler.postDelayed(new LiveTvRunnable(this, urlToPlay, 1), 20000); 
        // Rebinds category row 1 so it reflects the new playback.
        categoryAdapter.notifyItemChanged(1);
        // releasePlayer also detaches the view and nulls the field before startPlayer builds the
        // next player.
        releasePlayer();
        startPlayer(urlToPlay);
    }

    /**
     * Finds the playing channel's category. Playlist mode matches by name and stops at the first
     * hit. Server mode matches by id without stopping, so the last hit wins. With no match, index
     * 0 is used. DeferredAction mode 1 gets a counter starting at 0.
     */
    public final void selectCurrentCategory() {
        AtomicInteger categoryPosition = new AtomicInteger();
        int position = 0;
        if (helper.isPlaylistMode()) {
            String currentCategoryName = this.currentChannel.getCategory_name();
            for (int i = 0; i < this.categoryList.size(); i++) {
                if (((CategoryModel) this.categoryList.get(i)).getName().equalsIgnoreCase(currentCategoryName)) {
                    position = i;
                    break;
                }
            }
        } else {
            String currentCategoryId = this.currentChannel.getCategory_id();
            for (int i = 0; i < this.categoryList.size(); i++) {
                if (((CategoryModel) this.categoryList.get(i)).getId().equalsIgnoreCase(currentCategoryId)) {
                    position = i;
                }
            }
        }
        selectedPositions[0] = position;
        loadChannels(new DeferredAction(this, categoryPosition, 1));
        helper.setCategoryPosition(position);
    }

    /**
     * Any previous player is released here too, so callers need not release it first. The MIME
     * type set on the MediaItem comes from MimeUtils applied to the parsed URI.
     */
    public final void startPlayer(String streamUrl) {
        if (this.player != null) {
            this.player.release();
        }
        if (this.posterView.getVisibility() == View.VISIBLE) {
            this.posterView.setVisibility(View.GONE);
        }
        String mimeType = MimeUtils.o(MimeUtils.I(Uri.parse(streamUrl)));
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(Uri.parse(streamUrl)).setMediaMetadata(new MediaMetadata.Builder().setTitle("title").build()).setMimeType(mimeType);
        MediaItem mediaItem = mediaItemBuilder.build();
        // Text tracks start disabled. applyTrackSelection turns them on only when a subtitle is
        // picked.
        TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters.Builder(j()).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build();
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(j());
        // Media and DRM requests use separate factories that both receive
        // helper.isProtocolAllowed.
        DataSource.Factory dataSourceFactory = PlayerFactories.buildDataSourceFactory(j(), helper.isProtocolAllowed());
        androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider drmSessionManager = new androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider();
        drmSessionManager.setDrmHttpDataSourceFactory(PlayerFactories.buildDrmDataSourceFactory(j(), helper.isProtocolAllowed()));
        androidx.media3.exoplayer.source.DefaultMediaSourceFactory mediaSourceFactory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(j());
        mediaSourceFactory.setDataSourceFactory(dataSourceFactory);
        mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManager);
        this.player = playerBuilder.setMediaSourceFactory(mediaSourceFactory).setRenderersFactory(PlayerFactories.buildRenderersFactory(j(), true)).build();
        this.player.setTrackSelectionParameters(trackSelectionParameters);
        this.player.addAnalyticsListener(new PlaybackInfoListener(this));
        this.player.addListener(new PlayerEventListener(this));
        // The second argument lets ExoPlayer manage audio focus itself.
        this.player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        this.player.setPlayWhenReady(true);
        this.playerView.setPlayer(this.player);
        // The media item is set before prepare, and play starts at once since playWhenReady is
        // already true.
        this.player.setMediaItem(mediaItem);
        this.player.prepare();
        this.player.play();
    }

    /**
     * Compares epgOffset with the total from G(EPGChannel.class).b(). Past the last index, the
     * input, the offset and any pending channelTask are cleared. Otherwise the digits are shown
     * and channelTask runs immediately with epgState 2.
     */
    public final void updateEpgPage() {
        long allChannelsCount = ((y_2) AppContextHolder.getInstance(j()).realm).G(EPGChannel.class).b();
        if (epgOffset > allChannelsCount - 1) {
            statusText.setText("");
            channelNumberInput = "";
            epgOffset = 0;
            handler.removeCallbacks(channelTask);
            return;
        }
        statusText.setText(channelNumberInput);
        handler.removeCallbacks(channelTask);
        epgState = 2;
        // The cast requires this instance to be a LiveTvFragment, otherwise ClassCastException is
        // thrown.
        channelTask = new ViewActionRunnable(1, (LiveTvFragment) this);
        channelTask.run();
    }

    /**
     * Does nothing when no player exists, so repeated calls are harmless. Detaching the view keeps
     * it from holding the released player.
     */
    public final void releasePlayer() {
        if (this.player == null) {
            return;
        }
        this.player.stop();
        this.player.release();
        this.player = null;
        this.playerView.setPlayer(null);
    }

    /**
     * A null track turns subtitles off, or clears overrides for other types so the player chooses
     * automatically. For a real track, subtitles are turned back on, and within each matching
     * group the first track whose language equals getLangCode gets an override.
     */
    public final void applyTrackSelection(TrackInfoObj track, int trackType) {
        if (track == null) {
            if (trackType == C.TRACK_TYPE_TEXT) {
                this.player.setTrackSelectionParameters(this.player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(trackType, true).build());
            } else {
                this.player.setTrackSelectionParameters(this.player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(trackType).build());
            }
        } else {
            Tracks tracks = this.player.getCurrentTracks();
            TrackSelectionParameters.Builder builder = this.player.getTrackSelectionParameters().buildUpon();
            if (trackType == C.TRACK_TYPE_TEXT) {
                builder.setTrackTypeDisabled(trackType, false);
            }
            Iterator groupIterator = tracks.getGroups().listIterator(0);
            while (true) {
                if (!groupIterator.hasNext()) {
                    break;
                }
                Tracks.Group group = (Tracks.Group) groupIterator.next();
                if (group.getType() == trackType) {
                    for (int index = 0; index < group.length; index++) {
                        Format format = group.getTrackFormat(index);
                        String language = format.language;
                        if (language != null && language.equals(track.getLangCode())) {
                            builder.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), index));
                            // This break leaves only the inner loop, so later groups are still
                            // scanned. setOverrideForType replaces an override of the same type,
                            // so the last matching group wins. Tracks with no language never
                            // match.
                            break;
                        }
                    }
                }
            }
            this.player.setTrackSelectionParameters(builder.build());
        }
    }

    public final void updateChannelTitle() {
        channelTitleView.setText(channelName);
        // Selecting the TextView lets a marquee-ellipsized title scroll.
        channelTitleView.setSelected(true);
    }

    /**
     * Does nothing for a null channel or inside an adultLiveIds category. The channel is keyed by
     * its name, and the value written is the inverse of the current lock flag.
     * CategoryActionCallback mode 0 receives the row position once C reports back.
     */
    public final void toggleLock(EPGChannel channel, int position) {
        if (channel == null || ApiConstants.adultLiveIds.contains(((CategoryModel) categoryList.get(selectedPositions[0])).getId())) {
            return;
        }
        Context context = j();
        AppContextHolder helper = AppContextHolder.getInstance(context);
        String contentStreamId = channel.getName();
        boolean isLocked = !channel.is_locked();
        CategoryActionCallback listener = new CategoryActionCallback(this, position, 0);
        SelectionTarget interaction = new SelectionTarget(0, contentStreamId, isLocked);
        ((y_2) helper.realm).C(interaction, new ReportingCallback(18, listener));
    }

    /**
     * Same flow as toggleLock with SelectionTarget and CategoryActionCallback mode 1, inverting
     * the favorite flag.
     */
    public final void toggleFavorite(EPGChannel channel, int position) {
        if (channel == null || ApiConstants.adultLiveIds.contains(((CategoryModel) categoryList.get(selectedPositions[0])).getId())) {
            return;
        }
        Context context = j();
        AppContextHolder helper = AppContextHolder.getInstance(context);
        String contentStreamId = channel.getName();
        boolean isFavorite = !channel.is_favorite();
        CategoryActionCallback listener = new CategoryActionCallback(this, position, 1);
        SelectionTarget interaction = new SelectionTarget(1, contentStreamId, isFavorite);
        ((y_2) helper.realm).C(interaction, new ReportingCallback(18, listener));
    }

    /**
     * An existing "fragment_channel_lock" dialog is passed to e_2.l instead of opening a second
     * one. The saved parental PIN goes to the dialog, and ChannelQueue carries the action type,
     * position and channel for after the PIN is entered.
     */
    public final void showChannelLockDialog(EPGChannel channel, int position, int actionType) {
        FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_channel_lock");
        if (existingFragment != null) {
            com.google.android.material.datepicker.e_2.l(transaction, existingFragment, null, false);
            return;
        }

        String savedPin = this.helper.getParentalPin();
        PinEntryFragment pinEntryDialog = PinEntryFragment.newInstance(savedPin);
        ChannelQueue callback = new ChannelQueue(this, actionType, position, channel, 0);
        pinEntryDialog.callback = callback;
        pinEntryDialog.show(fragmentManager, "fragment_channel_lock");
    }

    /**
     * Same PIN flow under the tag "fragment_lock", with ListState receiving the position and mode
     * 1.
     */
    public final void showParentalLock(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_lock");
        if (existingFragment != null) {
            com.google.android.material.datepicker.e_2.l(transaction, existingFragment, null, false);
        } else {
            String savedPin = this.helper.getParentalPin();
            PinEntryFragment pinEntryDialog = PinEntryFragment.newInstance(savedPin);
            ListState callback = new ListState(position, 1, this);
            pinEntryDialog.callback = callback;
            pinEntryDialog.show(fragmentManager, "fragment_lock");
        }
    }

    @Override
    public final boolean allowsBackNavigation() {
        // Returns true only in full screen.
        return this.isFullScreen;
    }

    @Override
    public final void refreshContent() {
        // Reloads the word set so every label below uses the current language.
        WordModels newWords = AppHelper.getWordModels(j());  
        this.words = newWords;  
        WordModels currentWords = this.words;
        this.liveLabel.setText(currentWords.getLive());
        this.epgButton.setText(this.words.getEpg());
        this.searchCategories.setHint(this.words.getStr_search_category());
        this.searchChannels.setHint(this.words.getStr_search_channels());

        // The favorite text is refreshed only while the playing channel object is still valid.
        if (this.currentChannel != null && this.currentChannel.isValid()) {
            TextView textView = this.favoriteButton;
            String buttonText = (this.currentChannel == null || !this.currentChannel.is_favorite())
                    ? this.words.getAdd_to_favorite()
                    : this.words.getRemove_favorites();
            textView.setText(buttonText);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When MimeUtils.a exceeds 23, the view pauses, full screen is left and the player is
        // released. The playing positions are copied into lastSelected so restoreState reopens the
        // same channel.
        if (MimeUtils.a > 23) {
            playerView.onPause();
            setFullScreen(false);
            releasePlayer();
            lastSelected[0] = playingPositions[0];
            lastSelected[1] = playingPositions[1];
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Returns false when no list is recorded, no position was saved, or the grid has no layout
     * manager. After scrolling, the row may not be bound yet. In that case only a log entry is
     * written, but true is still returned.
     */
    @Override
    public final boolean restoreFocus() {
        if (focusedList == -1) {
            return false;
        }
        final int positionToFocus = lastSelected[focusedList];
        if (positionToFocus == -1) {
            return false;
        }
        RecyclerView targetListView = null;
        // 0 maps to the category grid and 1 to the channel grid. Any other value leaves
        // targetListView null.
        switch (focusedList) {
            case 0: {
                targetListView = categoryGrid;
                break;
            }
            case 1: {
                targetListView = channelGrid;
                break;
            }
        }
        if (targetListView == null || targetListView.getLayoutManager() == null) {
            return false;
        }
        targetListView.getLayoutManager().scrollToPosition(positionToFocus);
        RecyclerView.ViewHolder vh = targetListView.findViewHolderForAdapterPosition(positionToFocus);
        if (vh != null) {
            vh.itemView.requestFocus();
            return true;
        } else {
            Log.d("FocusState", "ViewHolder for position " + positionToFocus + " not found in GridView " + focusedList);
            return true;
        }
    }
}
