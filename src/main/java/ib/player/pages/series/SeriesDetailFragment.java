/*
 * Shows one series: its buttons, a row of seasons and a row of episodes, with progress taken from
 * saved resume entries. onCreateView finds the SeriesModel in the local Realm store and builds
 * both adapters. It then gets the seasons from the server's series info or, in playlist mode, from
 * local storage, and hands them to populateSeasons. seasonPos (an index into infoSerie's seasons)
 * and episodePos (an index into that season's episodes) are shared by key handling, clicks and
 * playEpisode, which starts the built-in or an external player. populateSeasons needs both
 * adapters, so it must not run before onCreateView has built them.
 */
package ib.player.pages.series;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.list.EpisodeListAdapter;
import app.ui.binding.FragmentSeriesDetailsBinding;
import app.focus.MovieSeriesCallback;
import app.player.callbacks.DialogCancelListener;
import app.player.callbacks.InstallPlayerClickListener;
import adapters.ListAdapter;
import app.net.ApiClient;
import ib.player.base.helper.DeviceUtils.PlayerAppInfo;
import ib.player.base.helper.DeviceUtils;

import ib.player.R;
import ib.player.base.BaseFragment;
import ib.player.base.PipPlayerActivity;
import ib.player.base.PlayerCallbacks;
import ib.player.base.helper.AppContextHolder;
import ib.player.models.EpisodeModel;
import ib.player.models.InfoSerie;
import ib.player.models.ResumeModel;
import ib.player.models.Season;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivity;

import io.realm.y_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a single series; it is also the click listener of its four buttons.
 */
public class SeriesDetailFragment extends BaseFragment implements View.OnClickListener {
    public FragmentSeriesDetailsBinding binding;
    public EpisodeListAdapter episodeAdapter;
    /**
     * Index of the chosen episode within the season at seasonPos; selectSeason resets it.
     */
    public int episodePos;
    /**
     * Posted in onCreateView and removed in onDestroy, together with refreshRunnable.
     */
    public BackdropSlideshow initRunnable;
    public String pendingText = "";
    public BackdropSlideshow refreshRunnable;
    public ListAdapter seasonAdapter;
    /**
     * Index into infoSerie.getSeasons(), not a season number.
     */
    public int seasonPos;
    public InfoSerie infoSerie;
    public SeriesModel seriesModel;
    /**
     * Flipped in onClick before the store is updated; updateFavoriteButton draws from it.
     */
    public boolean isFavorite = false;
    public Handler handler;
    /**
     * Set only by newInstance, not kept in the arguments; onKeyEvent casts it to MainActivity.
     */
    public PlayerCallbacks activity;
    public ArrayList cachedItems = new ArrayList<>();
    // The series' backdrops (from get_series_info, else its cover) and the one shown now;
    // BackdropSlideshow 0 moves along them every ten seconds.
    public ArrayList backdropUrls = new ArrayList<>();
    public String currentBackdrop;

    public SeriesDetailFragment() {
        this.episodePos = 0;
        this.seasonPos = 0;
    }

    /**
     * Linear search that compares the season number as text. For "3" it returns the first season
     * whose number is 3. With no match it builds a placeholder named words.getSeason() plus " 3",
     * numbered 3, with an empty last argument. A non-numeric seasonNumber makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static Season findSeason(SeriesDetailFragment fragment, ArrayList seasons, String seasonNumber) {
        int size = seasons.size();
        for (int i = 0; i < size; i++) {
            Season season = (Season) seasons.get(i);
            if (seasonNumber.equals(String.valueOf(season.getSeason_number()))) {
                return season;
            }
        }
        return new Season(fragment.words.getSeason() + " " + seasonNumber, Integer.parseInt(seasonNumber), "");
    }

    /**
     * The four strings go into the arguments Bundle and are read back in onCreate and
     * onCreateView. The listener is set on the field directly.
     */
    public static SeriesDetailFragment newInstance(String name, String id_, String category, PlayerCallbacks listener) {
        SeriesDetailFragment infoFragment = new SeriesDetailFragment();
        Bundle args = new Bundle();
        args.putString("tag", "series_details");
        args.putString("name", name);
        args.putString("series_id", id_);
        args.putString("category_name", category);
        infoFragment.activity = listener;
        infoFragment.setArguments(args);
        return infoFragment;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the lists on every resume, so episode progress is read again from the resume
        // list, for example when a player activity closes.
        populateSeasons();
    }

    @Override // ib.player.base.BaseFragment
    public final boolean onKeyEvent(KeyEvent event) {
        // Only key-down events (action 0) are handled; key-up returns false so other handlers
        // still see it.
        if (event.getAction() != 0) return false;
        int keyCode = event.getKeyCode();
        // Key code 4 is BACK, which pops this fragment from the back stack and consumes the key.
        if (keyCode != 4) {
            switch (keyCode) {
                // DPAD_UP moves focus one row up: episodes to seasons, seasons to Play, and any of
                // the three buttons to close.
                case 19:
                    if (binding.channelList.hasFocus()) {
                        binding.categoryList.requestFocus();
                        return true;
                    } else if (binding.categoryList.hasFocus()) {
                        binding.secondButton.requestFocus();
                        return true;
                    } else if (binding.firstButton.hasFocus() || binding.thirdButton.hasFocus() || binding.secondButton.hasFocus()) {
                        binding.closeButton.requestFocus();
                        return true;
                    } else {
                        return false;
                    }
                // DPAD_DOWN goes the other way. On the episode row it consumes the key without
                // moving, so focus stays on the bottom row.
                case 20:
                    if (binding.closeButton.hasFocus()) {
                        binding.secondButton.requestFocus();
                        return true;
                    } else if (binding.firstButton.hasFocus() || binding.thirdButton.hasFocus() || binding.secondButton.hasFocus()) {
                        binding.categoryList.requestFocus();
                        return true;
                    } else if (binding.categoryList.hasFocus()) {
                        binding.channelList.requestFocus();
                        return true;
                    } else if (binding.channelList.hasFocus()) {
                        return true;
                    } else {
                        return false;
                    }
                // DPAD_LEFT; the wrap below only fires when the first item of the focused row is
                // selected.
                case 21:
                    // wrap around to the last season / episode
                    if (binding.categoryList.hasFocus() && this.seasonPos == 0) {
                        // Scrolls first, then runs FocusRunnable 200 ms later, giving the list
                        // time to lay out the far item before focus is moved.
                        binding.categoryList.scrollToPosition(this.infoSerie.getSeasons().size() - 1);
                        binding.categoryList.postDelayed(new FocusRunnable(this, 2), 200L);
                    }
                    if (binding.channelList.hasFocus() && this.episodePos == 0) {
                        binding.channelList.scrollToPosition(this.infoSerie.getSeasons().get(this.seasonPos).getEpisodeModels().size() - 1);
                        binding.channelList.postDelayed(new FocusRunnable(this, 3), 200L);
                    }
                    // LEFT is consumed only while MainActivity.isLoading is true; otherwise it
                    // returns false and normal focus search still runs.
                    if (!((MainActivity) this.activity).isLoading) {
                        return false;
                    }
                    break;
                // DPAD_RIGHT always returns false, even after a wrap to the first item.
                case 22:
                    // wrap around to the first season / episode
                    if (binding.categoryList.hasFocus() && this.seasonPos == this.infoSerie.getSeasons().size() - 1) {
                        binding.categoryList.scrollToPosition(0);
                        binding.categoryList.postDelayed(new FocusRunnable(this, 0), 200L);
                    }
                    if (binding.channelList.hasFocus() && this.episodePos == this.infoSerie.getSeasons().get(this.seasonPos).getEpisodeModels().size() - 1) {
                        binding.channelList.scrollToPosition(0);
                        binding.channelList.postDelayed(new FocusRunnable(this, 1), 200L);
                        return false;
                    }
                    return false;
                default:
                    return false;
            }
        } else {
            getParentFragmentManager().popBackStack();
        }
        return true;
    }

    @Override // ib.player.base.BaseFragment
    public final boolean restoreFocus() {
        // Focus comes back to the Play button.
        return binding.secondButton.requestFocus();
    }

    @Override // ib.player.base.BaseFragment
    public final void refreshContent() {
        // Reloads words, which updateFavoriteButton, findSeason and showInstallPlayerDialog read,
        // then relabels the buttons.
        words = ib.player.base.helper.AppHelper.getWordModels(j());
        updateFavoriteButton();
        binding.durationText.setText(words.getSeriesOne());
        binding.secondButton.setText(words.getPlay());
        binding.thirdButton.setText(words.getTrailer_series());
    }

    /**
     * Returns getPro of the first resume entry whose name matches key ignoring case, or 0 if none
     * does. populateSeasons builds the key as series name + season name + episode title, e.g.
     * "Show" + "Season 1" + "Pilot" gives "ShowSeason 1Pilot".
     */
    public final int getResumePosition(String key) {
        List<ResumeModel> resumeList = this.helper.getResumeList();
        for (int i = 0; i < resumeList.size(); i++) {
            if (resumeList.get(i).getName().equalsIgnoreCase(key)) {
                return resumeList.get(i).getPro();
            }
        }
        return 0;
    }

    /**
     * Saves the season and episode indices as the series' resume point first, then builds the
     * stream URL and sends it to the player chosen in preferences.
     */
    public final void playEpisode(int position, EpisodeModel currentEpisode) {
        this.episodePos = position;
        AppContextHolder.getInstance(j()).updateSeriesResume(seriesModel.getName(), true, this.seasonPos, position, new LoadRecentTask(this, 0));
        String videoUrl;
        // 0 = built-in player, 1 = VLC, 2 = another installed player
        int selectedPlayer = 0;
        // Any exception while reading the preference, such as the ClassCastException getInt throws
        // for a non-int value, leaves 0, the built-in player.
        try {
            selectedPlayer = this.helper.preferences.getInt("external_player", 0);
        } catch (Exception e) {
        }
        // Playlist mode plays the episode's stored URL. Otherwise the URL is built from server,
        // user name, password, episode id and container extension.
        if (this.helper.isPlaylistMode()) {
            videoUrl = currentEpisode.getUrl();
        } else {
            videoUrl = ib.player.base.helper.AppHelper.buildEpisodeUrl(this.helper.getServerUrl(), this.helper.getUsername(), this.helper.getPassword(), currentEpisode.getId(), currentEpisode.getContainer_extension());
        }
        if (selectedPlayer != 0) {
            if (selectedPlayer != 1) {
                // Any value other than 0, 1 or 2 returns without playing anything.
                if (selectedPlayer == 2) {
                    PlayerAppInfo playerAppInfo = DeviceUtils.getExternalPlayer(j());
                    // With no external player found, the install dialog opens with type 2 and
                    // nothing plays.
                    if (playerAppInfo == null) {
                        showInstallPlayerDialog(2);
                        return;
                    }
                    String playerPackageName = playerAppInfo.packageName;
                    String playerClassName = playerAppInfo.className;
                    try {
                        Uri videoUri = Uri.parse(videoUrl);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage(playerPackageName);
                        intent.setClassName(playerPackageName, playerClassName);
                        // The type is always sent as application/x-mpegURL, whatever the container
                        // extension.
                        intent.setDataAndType(videoUri, "application/x-mpegURL");
                        startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }
                return;
            }
            // VLC is required for choice 1; if it is missing the install dialog opens with type 1.
            if (DeviceUtils.findVlcPlayer(j()) == null) {
                showInstallPlayerDialog(1);
                return;
            }
            String movieTitle = currentEpisode.getTitle();
            Uri videoUri2 = Uri.parse(videoUrl);
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setPackage("org.videolan.vlc");
            intent2.setDataAndTypeAndNormalize(videoUri2, "video/*");
            intent2.putExtra("title", movieTitle);
            intent2.putExtra("from_start", true);
            intent2.putExtra("position", 90000L);
            // The explicit component sends the intent straight to VLC's video player activity.
            intent2.setComponent(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"));
            startActivity(intent2);
            return;
        }
        // For the built-in player outside playlist mode, the current season's episodes are stored
        // as JSON under "episode_models" before the launch. apply() updates the in-memory
        // preferences at once and writes to disk later.
        if (!this.helper.isPlaylistMode()) {
            AppContextHolder holder = this.helper;
            List<EpisodeModel> episodeModelList = this.infoSerie.getSeasons().get(this.seasonPos).getEpisodeModels();
            SharedPreferences.Editor editor = holder.preferences.edit();
            editor.putString("episode_models", holder.gson.toJson(episodeModelList));
            editor.apply();
        }
        // TV devices get SeriesPlayerActivity; other devices get SeriesMobilePlayerActivity.
        Intent intent3 = ib.player.base.helper.AppHelper.isTvDevice(j()) ?
                new Intent(j(), SeriesPlayerActivity.class)
                :
                new Intent(j(), SeriesMobilePlayerActivity.class);
        PipPlayerActivity.finishIfInPip();
        PipPlayerActivity.finishIfInPip();
        // The extras carry indices, not numbers: season_pos is the season index and position the
        // episode index.
        intent3.putExtra("stream_id", seriesModel.getSeries_id());
        intent3.putExtra("season_pos", seasonPos);
        intent3.putExtra("position", position);
        intent3.putExtra("series_name", seriesModel.getName());
        intent3.putExtra("season_name", this.infoSerie.getSeasons().get(this.seasonPos).getName());
        intent3.putExtra("tmdb_id", seriesModel.getTmdb());
        startActivity(intent3);
    }

    /**
     * Keeps the saved episode only when seasonIndex is the saved season and the saved episode is
     * in range. For example, saved episode 5 with 4 episodes fails 5 < 4, so episodePos stays 0.
     */
    public final void selectSeason(Season season, int seasonIndex) {
        this.episodePos = 0;
        this.seasonPos = seasonIndex;
        if (seasonIndex == seriesModel.getSeason_pos() && !season.getEpisodeModels().isEmpty() && seriesModel.getEpisode_pos() < season.getEpisodeModels().size()) {
            this.episodePos = seriesModel.getEpisode_pos();
        }
        // post queues FocusRunnable 4 for a later pass of the message loop, so it runs after the
        // scrollToPosition call below.
        binding.channelList.post(new FocusRunnable(this, 4));
        binding.channelList.scrollToPosition(this.episodePos);
    }

    public final void updateFavoriteButton() {
        if (isFavorite) {
            binding.badgeImage.setVisibility(View.VISIBLE);
            binding.firstButton.setText(words.getRemove_favorites());
        } else {
            binding.badgeImage.setVisibility(View.GONE);
            binding.firstButton.setText(words.getAdd_to_favorite());
        }
    }

    /**
     * Does nothing until infoSerie is set, or while it has no season (get(seasonPos) needs one).
     */
    public final void populateSeasons() {
        if (infoSerie == null || infoSerie.getSeasons().isEmpty()) return;
        // The season list is shown first with the selection at the old seasonPos.
        seasonAdapter.items = infoSerie.getSeasons();
        seasonAdapter.selectedPosition = this.seasonPos;
        seasonAdapter.notifyDataSetChanged();
        // seasonPos takes the saved resume season. An index past the end falls back to 0, e.g.
        // saved 4 with three seasons gives 4 > 2.
        seasonPos = seriesModel.getSeason_pos();
        if (seasonPos > infoSerie.getSeasons().size() - 1) {
            seasonPos = 0;
        }
        // One progress value per episode, in the same order as the episode list the adapter shows.
        List<Integer> list = new ArrayList<>();
        for (EpisodeModel model : infoSerie.getSeasons().get(seasonPos).getEpisodeModels()) {
            list.add(getResumePosition(seriesModel.getName() + infoSerie.getSeasons().get(seasonPos).getName() + model.getTitle()));
        }
        episodeAdapter.episodes = infoSerie.getSeasons().get(seasonPos).getEpisodeModels();
        infoSerie.getSeasons().get(seasonPos).getName();
        // The adapter gets the season index here, not the season's number.
        episodeAdapter.seasonNumber = seasonPos;
        episodeAdapter.progresses = list;
        episodeAdapter.notifyDataSetChanged();
        selectSeason(infoSerie.getSeasons().get(seasonPos), seasonPos);
        // previousPosition holds the index set a few lines up, so both the old and the new season
        // row are redrawn; -1 means no row was highlighted.
        int previousPosition = seasonAdapter.selectedPosition;
        seasonAdapter.selectedPosition = seasonPos;
        if (previousPosition != -1) {
            seasonAdapter.notifyItemChanged(previousPosition);
        }
        seasonAdapter.notifyItemChanged(seasonPos);
        binding.categoryList.setSelectedPosition(seasonPos);
        // After a rebuild, focus always lands on the season row.
        binding.categoryList.requestFocus();
    }

    /**
     * playerType is handed to the OK listener; playEpisode passes 1 for VLC and 2 for another
     * player. All texts come from words.
     */
    public final void showInstallPlayerDialog(int playerType) {
        f.e_2 builder = new f.e_2(j());
        builder.setTitle(words.getInstall_external_player());
        f.b_2 alertParams = builder.a;
        alertParams.f = words.getWant_external_player();
        alertParams.k = false;
        InstallPlayerClickListener okListener = new InstallPlayerClickListener(this, playerType, 2);
        alertParams.g = words.getOk();
        alertParams.h = okListener;
        DialogCancelListener cancelListener = new DialogCancelListener(2);
        alertParams.i = words.getCancel();
        alertParams.j = cancelListener;
        builder.create().show();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (v.getId() == R.id.secondButton) {
            // With no series, no seasons or an empty current season, a toast is shown instead of
            // playing.
            if (seriesModel == null || infoSerie == null || infoSerie.getSeasons().isEmpty() || infoSerie.getSeasons().get(seasonPos).getEpisodeModels().isEmpty()) {
                Toast.makeText(j(), words.getNo_episode(), Toast.LENGTH_SHORT).show();
            } else {
                // Plays the episode at episodePos in the season at seasonPos, as left by
                // selectSeason or the lists.
                playEpisode(episodePos, infoSerie.getSeasons().get(seasonPos).getEpisodeModels().get(episodePos));
            }
        } else if (v.getId() == R.id.thirdButton) {
            String youtubeUrl = null;
            if (seriesModel != null) {
                youtubeUrl = seriesModel.getYoutube();
            }
            // A null or empty trailer URL only shows a toast.
            if (youtubeUrl == null || youtubeUrl.isEmpty()) {
                Toast.makeText(j(), words.getNo_trailer(), Toast.LENGTH_SHORT).show();
            } else {
                DeviceUtils.openYoutubeTrailer(j(), youtubeUrl);
            }
        } else if (v.getId() == R.id.firstButton) {
            // The flag and button change at once, without waiting for the store. LoadRecentTask
            // kind 1 goes with removing and kind 2 with adding.
            if (isFavorite) {
                isFavorite = false;
                AppContextHolder.getInstance(j()).setSeriesFavorite(seriesModel.getName(), false, new LoadRecentTask(this, 1));
            } else {
                isFavorite = true;
                AppContextHolder.getInstance(j()).setSeriesFavorite(seriesModel.getName(), true, new LoadRecentTask(this, 2));
            }
            updateFavoriteButton();
        } else if (v.getId() == R.id.closeButton) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "tag" argument, "series_details" from newInstance, becomes currentQuery.
        BaseBundle bundle2 = this.u;
        if (bundle2 != null) {
            currentQuery = bundle2.getString("tag");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = (FragmentSeriesDetailsBinding) androidx.databinding.e_2.Z(layoutInflater, R.layout.fragment_series_details, viewGroup, false, null);

        BaseBundle bundle = this.u;
        if (bundle != null) {
            currentQuery = bundle.getString("tag");
            String seriesId = this.u.getString("series_id");
            // Looks the series up by name in playlist mode or when series_id is empty, otherwise
            // by series_id. The rest of this method dereferences seriesModel, so a matching record
            // must exist.
            if (this.helper.isPlaylistMode() || seriesId.isEmpty()) {
                this.seriesModel = (SeriesModel) com.google.android.material.datepicker.e_2.c((y_2) AppContextHolder.getInstance(j()).realm, SeriesModel.class, "name", this.u.getString("name"));
            } else {
                this.seriesModel = (SeriesModel) com.google.android.material.datepicker.e_2.c((y_2) AppContextHolder.getInstance(j()).realm, SeriesModel.class, "series_id", seriesId);
            }
            String series_id = seriesModel.getSeries_id();
        }

        // isFavorite is still false here, so the first button reads as add to favourites.
        refreshContent();
        binding.secondButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.thirdButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        String youtubeUrl = seriesModel.getYoutube();
        if (youtubeUrl != null && !youtubeUrl.isEmpty()) {
        }
        binding.thirdButton.setFocusable(true);
        binding.thirdButton.setClickable(true);
        binding.thirdButton.setFocusableInTouchMode(true);
        binding.thirdButton.setBackgroundResource(1 != 0 ? R.drawable.items : R.drawable.secondary_item_back);
        binding.secondButton.setOnFocusChangeListener(new FocusFlagListener(this, 2));
        binding.thirdButton.setOnFocusChangeListener(new FocusFlagListener(this, 3));
        binding.firstButton.setOnFocusChangeListener(new FocusFlagListener(this, 0));
        binding.closeButton.setOnFocusChangeListener(new FocusFlagListener(this, 1));

        Context context = j();
        List<Season> seasonList = new ArrayList<>();
        SelectionHandler seasonListener = new SelectionHandler(this, 0);
        // The season adapter starts empty with no selection (-1); populateSeasons fills it later.
        ListAdapter listAdapter = new ListAdapter(4);
        listAdapter.selectedPosition = -1;
        listAdapter.context = context;
        listAdapter.items = seasonList;
        listAdapter.listener = seasonListener;

        this.seasonAdapter = listAdapter;
        binding.categoryList.setAdapter(listAdapter);

        // On TV the list's own row and loop settings are used; other devices get a horizontal
        // LinearLayoutManager (orientation 0).
        if (ib.player.base.helper.AppHelper.isTvDevice(j())) {
            binding.categoryList.setNumRows(1);
            binding.categoryList.setLoop(false);
            binding.categoryList.setPreserveFocusAfterLayout(true);
        } else {
            binding.categoryList.setLayoutManager(new LinearLayoutManager(j(), 0, false));
        }

        Context context2 = j();
        List<EpisodeModel> episodeList = new ArrayList<>();
        // The episode adapter starts at the current episodePos, which is 0 on a new fragment.
        int selectedIndex = this.episodePos;
        String seriesName = seriesModel.getName();
        List<Integer> progressList = new ArrayList<>();
        SelectionHandler episodeListener = new SelectionHandler(this, 1);
        EpisodeListAdapter episodeAdapter = new EpisodeListAdapter();
        episodeAdapter.context = context2;
        episodeAdapter.episodes = episodeList;
        episodeAdapter.selectedIndex = selectedIndex;
        episodeAdapter.progresses = progressList;
        episodeAdapter.callback = episodeListener;

        this.episodeAdapter = episodeAdapter;
        binding.channelList.setAdapter(episodeAdapter);

        if (ib.player.base.helper.AppHelper.isTvDevice(j())) {
            binding.channelList.setNumRows(1);
            binding.channelList.setLoop(false);
            binding.channelList.setPreserveFocusAfterLayout(true);
        } else {
            binding.channelList.setLayoutManager(new LinearLayoutManager(j(), 0, false));
        }

        // In server mode the series info is requested asynchronously. Until infoSerie is set,
        // populateSeasons returns early and both lists stay empty.
        if (!helper.isPlaylistMode()) {
            String series_id = seriesModel.getSeries_id();
            MovieSeriesCallback listener2 = new MovieSeriesCallback(4, this);
            ApiClient.createApiService(helper.getServerUrl()).getSeriesInfoRaw(helper.getUsername(), helper.getPassword(), series_id).enqueue(new SeriesInfoCallback(this, listener2));
        } else {
            // In playlist mode the seasons come from local storage and the lists are filled at
            // once.
            ArrayList _seasonList = AppContextHolder.getInstance(j()).getLocalSeasons(seriesModel.getName());
            infoSerie = new InfoSerie();
            infoSerie.setSeasons(_seasonList);
            populateSeasons();
        }
        // BackdropSlideshow 0 runs at once on the main thread; kind 1 is kept only so onDestroy
        // can remove it too.
        this.handler = new Handler(Looper.getMainLooper());
        BackdropSlideshow backdropSlideshow = new BackdropSlideshow(this, 0);
        this.initRunnable = backdropSlideshow;
        this.refreshRunnable = new BackdropSlideshow(this, 1);
        this.handler.post(backdropSlideshow);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Removes both runnables from the handler so they stop running once the fragment is
        // destroyed.
        super.onDestroy();
        Handler handler = this.handler;
        if (!(handler == null || this.initRunnable == null)) {
            handler.removeCallbacks(this.initRunnable);
        }
        Handler handler2 = this.handler;
        if (!(handler2 == null || this.refreshRunnable == null)) {
            handler2.removeCallbacks(this.refreshRunnable);
        }
    }
}
