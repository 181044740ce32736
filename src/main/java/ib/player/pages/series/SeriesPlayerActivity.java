/*
 * onCreate gathers the views and the season's episodes, then calls playEpisode, which works out
 * the stream URL and resume key and either starts playback at once or leaves the start to the
 * resume dialog's SeriesPlayerCallback. startPlayback discards any previous ExoPlayer and builds a
 * new one for each start, mirrors it into the base class's exoPlayer, and restarts the progress
 * task on progressHandler. releasePlayer, called from onStop, writes the resume list and clears
 * both player fields, and onResume then rebuilds the player at resumePosition. showControls,
 * playEpisode and the key handler remove the pending hide task before scheduleHideControls runs it
 * again, so one controls countdown runs at a time. Track menus read the current player's tracks
 * through buildTrackList and apply choices with selectTrack, while online subtitles bypass the
 * player's text tracks and go through subtitleView.
 */
package ib.player.pages.series;

import ib.player.R;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.CaptionStyleCompat;

import app.dialogs.AudioTrackFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.InfoFragment;
import app.focus.PeriodicTask;
import app.player.callbacks.KeyDpadListener;
import app.player.core.LanguageSelection;
import app.player.core.PlayerFactories;
import app.player.ui.ClickDispatcher;
import app.player.ui.ControlClickListener;
import app.player.ui.TrackSelectListener;
import app.ui.list.SeasonAdapter;

import ib.player.base.ApiConstants;
import ib.player.base.PipPlayerActivity;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.DeviceUtils;
import ib.player.models.EpisodeModel;
import ib.player.models.ResumeModel;
import ib.player.models.Season;
import ib.player.models.SubtitleLinkModel;
import ib.player.models.SubtitleModel;
import ib.player.models.TrackInfoObj;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import t4.SubtitleCallback;
import t4.SubtitleLinkCallback;

import util.StringUtils;

/**
 * The TV series player. SeriesDetailFragment starts it with the episode to play ("position") of a
 * season (extras stream_id, season_pos, series_name, season_name, tmdb_id); the season's episodes
 * come from the playlist's Realm for a plain M3U list, else from the JSON the details page stored
 * under "episode_models". It asks whether to resume an episode watched before, keeps the position
 * of an episode left after two minutes and before its last ten seconds, and goes on to the next
 * episode at an episode's end. The remote drives it: a key shows the control panel, which hides
 * after ten seconds; Left/Right on the seek bar jump 30 s; Back asks whether to stop. The panel
 * offers audio and subtitle tracks (online subtitles by the TMDB id, season and episode when the
 * stream has none), the picture mode, the stream info and the season's episode list.
 */
public class SeriesPlayerActivity extends PipPlayerActivity implements View.OnClickListener, SubtitleCallback, SubtitleLinkCallback {

    /**
     * Default for the "position" and "season_pos" extras when the intent lacks them, that is, the
     * first episode and season index 0.
     */
    public static final int INITIAL_VALUE = 0;
    public static final int INITIAL_POSITION = 0;
    // Index of the episode playing now, for the screens that ask while the player runs.
    public static int currentIndex = 0;

    public AppContextHolder userSession;
    public WordModels localizedStrings = new WordModels();
    public ExoPlayer player;

    /**
     * Raw list: EpisodeModel rows copied from Realm, the first local season's episode list, or the
     * session's episodes; each use casts its entries to EpisodeModel.
     */
    public List episodes = new ArrayList();
    /**
     * episodeIndex is the episode playNextEpisode advances from, and searchSubtitles and the info
     * button read it; playEpisode itself updates only focusedEpisode and currentIndex.
     */
    public int episodeIndex, seasonPosition, focusedEpisode;
    /**
     * resumeKey joins series, season and episode title with no separator, e.g. "Show" + "S1" +
     * "Pilot" gives "ShowS1Pilot"; it names the episode in the resume list.
     */
    public String streamId = "", seriesName = "", seasonName = "", tmdbId = "", episodeTitle = "", resumeKey = "", streamUrl = "";
    /**
     * Where to restart after onStop: set from the resume list by playEpisode and overwritten by
     * releasePlayer only when it stores a position.
     */
    public long resumePosition = 0;
    /**
     * While above zero, startPlayback shows errorView along with the loading view.
     */
    public int skipCount = 0;
    /**
     * True when onStop released a player, so onResume knows to rebuild it.
     */
    public boolean stopped = false;

    /**
     * Stream details passed to InfoFragment by the info button; they start empty.
     */
    public String resolution = "", decoderName = "", drmScheme = "", bitrate = "";
    /**
     * Rows preselected in the track dialogs: audio and embedded subtitles in showTrackDialog,
     * online subtitles in onJsonResponse.
     */
    public int audioTrackPosition = 0, subtitleTrackPosition = 0, selectedSubtitleIndex = 0;

    /**
     * uiHandler runs the two hide tasks and progressHandler the periodic progress task; both post
     * to the main thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final PeriodicTask progressRunnable;
    public final SeriesPlayerHideTask hideControlsTask, hideInfoTask;
    /**
     * Seconds left before each panel hides; scheduleHideControls sets 10 and showInfo 5.
     */
    public int controlsCountdown, infoCountdown;

    public View controlsView, infoView, loadingView, errorView, episodePanel;
    public TextView titleText, infoTitleText, positionText, durationText;
    public SeekBar seekBar;
    public ImageButton playPauseButton;
    public HorizontalGridView episodeGrid;
    public SeasonAdapter episodeAdapter;
    public ConfirmDialog resumeDialog, exitDialog;
    public InfoFragment infoDialog;

    /**
     * The tasks are built once here, so removeCallbacks is always given the same instance that was
     * posted.
     */
    public SeriesPlayerActivity() {
        this.progressRunnable = new PeriodicTask(26, this);
        this.hideControlsTask = new SeriesPlayerHideTask(this, 0);
        this.hideInfoTask = new SeriesPlayerHideTask(this, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_player);
        DeviceUtils.configureWindow(this);
        userSession = AppContextHolder.getInstance(this);
        localizedStrings = AppHelper.getWordModels(this);

        aspectFrame = findViewById(R.id.series_aspect_frame);
        playerView = findViewById(R.id.series_player_view);
        subtitleView = findViewById(R.id.series_subtitle_view);
        // Hidden until onResult loads an online subtitle into it.
        subtitleView.setVisibility(View.GONE);
        // Unit 2 is COMPLEX_UNIT_SP, so the stored size scales with the system font setting;
        // Color.parseColor throws on a malformed stored color, which would end onCreate here.
        subtitleView.setTextSize(2, userSession.getSubtitleSize());
        subtitleView.setTextColor(Color.parseColor(userSession.getSubtitleTextColor()));
        subtitleView.setBackgroundColor(Color.parseColor(userSession.getSubtitleBackgroundColor()));
        // Embedded captions drawn by the player view get the same colors, with a transparent
        // window, no edge and the default typeface.
        playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.parseColor(userSession.getSubtitleTextColor()),
                Color.parseColor(userSession.getSubtitleBackgroundColor()), 0, 0, 0, null));

        // The control panel: controlsView for this player's helpers, controlsLayout for PipPlayerActivity.
        controlsView = findViewById(R.id.series_controls);
        controlsLayout = findViewById(R.id.series_controls);
        infoView = findViewById(R.id.series_info_panel);
        infoTitleText = findViewById(R.id.series_info_title);
        loadingView = findViewById(R.id.series_loading);
        errorView = findViewById(R.id.series_error);
        titleText = findViewById(R.id.series_title);
        positionText = findViewById(R.id.series_position);
        durationText = findViewById(R.id.series_duration);
        seekBar = findViewById(R.id.series_seek_bar);
        // Progress runs on a 0 to 100 scale; playEpisode resets it to 0 for each episode.
        seekBar.setMax(100);
        seekBar.setOnKeyListener(new KeyDpadListener(this, 2));
        playPauseButton = findViewById(R.id.series_play_pause);
        // The exit button goes through ControlClickListener; the other controls share onClick,
        // which also renews the hide countdown.
        findViewById(R.id.series_exit).setOnClickListener(new ControlClickListener(6, this));
        for (int id : new int[]{R.id.series_rewind, R.id.series_play_pause, R.id.series_forward, R.id.series_audio,
                R.id.series_subtitle, R.id.series_resize, R.id.series_info, R.id.series_episodes}) {
            findViewById(id).setOnClickListener(this);
        }

        // getStringExtra gives null for a missing extra, so streamId, the names and tmdbId may be
        // null; a null name appears as "null" inside resumeKey, and searchSubtitles checks tmdbId
        // for it.
        streamId = getIntent().getStringExtra("stream_id");
        episodeIndex = getIntent().getIntExtra("position", INITIAL_VALUE);
        seasonPosition = getIntent().getIntExtra("season_pos", INITIAL_VALUE);
        seriesName = getIntent().getStringExtra("series_name");
        seasonName = getIntent().getStringExtra("season_name");
        tmdbId = getIntent().getStringExtra("tmdb_id");

        // In playlist mode the matching Realm rows are copied into an ArrayList.
        if (userSession.isPlaylistMode()) {
            episodes = new ArrayList<EpisodeModel>(userSession.realm.where(EpisodeModel.class)
                    .equalTo("series_name", seriesName).equalTo("season_name", seasonName).findAll());
            // The first season of the series when nothing matches
            if (episodes.isEmpty() && !userSession.getLocalSeasons(seriesName).isEmpty()) {
                episodes = ((Season) userSession.getLocalSeasons(seriesName).get(0)).getEpisodeModels();
            }
        } else {
            episodes = userSession.getEpisodes();
        }
        // Leaves when the list is empty or the requested position is past its end, e.g. position 8
        // in a season of 8 episodes; the return keeps onCreate from going on after finish.
        if (episodes.isEmpty() || episodeIndex >= episodes.size()) {
            Toast.makeText(getApplicationContext(), localizedStrings.getNo_episode(), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        episodePanel = findViewById(R.id.series_episode_panel);
        episodeGrid = findViewById(R.id.series_episode_grid);
        // A single row, so the episode list scrolls sideways.
        episodeGrid.setNumRows(1);
        episodeAdapter = new SeasonAdapter(0);
        episodeAdapter.context = this;
        episodeAdapter.episodes = episodes;
        episodeAdapter.seasonNumber = seasonPosition;
        episodeAdapter.selectedIndex = episodeIndex;
        episodeAdapter.listener = new ClickDispatcher(7, this);
        episodeGrid.setAdapter(episodeAdapter);

        // Must come after the adapter and views exist, because playEpisode updates them.
        playEpisode(episodeIndex);
    }

    /** The saved position of the episode stored under name, 0 if none. */
    public final long getResumePosition(String name) {
        for (ResumeModel resume : userSession.getResumeList()) {
            // Matching ignores case, so "ShowS1Pilot" and "shows1pilot" share an entry; the first
            // match wins.
            if (resume.getName().equalsIgnoreCase(name)) {
                return resume.getLast_position();
            }
        }
        return 0;
    }

    /** Plays episode index of the season, first asking whether to resume it when it was left before. */
    public final void playEpisode(int index) {
        // currentIndex is static, so it outlives this activity and is shared with any other
        // instance.
        currentIndex = index;
        focusedEpisode = index;
        EpisodeModel episode = (EpisodeModel) episodes.get(index);
        seekBar.setProgress(0);
        episodeTitle = episode.getTitle();
        // resumeKey must be set before getResumePosition reads the list and before releasePlayer
        // saves under it.
        resumeKey = seriesName + seasonName + episodeTitle;
        titleText.setText(episodeTitle);
        infoTitleText.setText(episodeTitle);
        // Playlist entries carry their own URL; otherwise the URL is built from the server, the
        // credentials, the episode id and the container extension.
        if (userSession.isPlaylistMode()) {
            streamUrl = episode.getUrl();
        } else {
            streamUrl = AppHelper.buildEpisodeUrl(userSession.getServerUrl(), userSession.getUsername(), userSession.getPassword(),
                    episode.getId(), episode.getContainer_extension());
        }
        // Marks the playing episode in the episode list.
        episodeAdapter.selectedIndex = index;
        episodeAdapter.notifyDataSetChanged();
        showInfo();

        resumePosition = getResumePosition(resumeKey);
        // A saved position hides the controls so the dialog takes focus; playback does not start
        // in this branch, and SeriesPlayerCallback 0 receives the answer.
        if (resumePosition != 0) {
            setControlsVisibility(false);
            FragmentManager fm = getSupportFragmentManager();
            if (resumeDialog != null && resumeDialog.isAdded()) {
                // The question of an episode left before; this one is asked instead.
                resumeDialog.dismiss();
            }
            resumeDialog = ConfirmDialog.newInstance(localizedStrings.getResume(), localizedStrings.getResume_plyaback_from_ast_position(),
                    localizedStrings.getStr_yes(), localizedStrings.getNo());
            resumeDialog.listener = new SeriesPlayerCallback(this, 0);
            resumeDialog.show(fm, "fragment_resume");
        } else {
            // With no saved position, plays from the start with the play/pause button focused and
            // restarts the ten-second hide countdown.
            setControlsVisibility(true);
            playPauseButton.requestFocus();
            startPlayback(0, streamUrl);
            uiHandler.removeCallbacks(hideControlsTask);
            scheduleHideControls();
        }
    }

    /** At an episode's end: the next episode of the season, or leaves after the last one. */
    public final void playNextEpisode() {
        // E.g. with 8 episodes, index 6 moves to 7 and plays it, while index 7 closes the
        // activity.
        if (episodeIndex < episodes.size() - 1) {
            episodeIndex++;
            playEpisode(episodeIndex);
        } else {
            finish();
        }
    }

    /** Hides the control panel once controlsCountdown seconds have passed (SeriesPlayerHideTask 0). */
    public final void scheduleHideControls() {
        // Runs the task at once rather than posting it, so callers remove any pending copy first
        // to keep a single countdown running.
        controlsCountdown = 10;
        hideControlsTask.run();
    }

    /** Shows the episode's title for a few seconds (SeriesPlayerHideTask 1). */
    public final void showInfo() {
        // Unlike scheduleHideControls, this removes any pending run itself before starting a fresh
        // five-second countdown.
        infoCountdown = 5;
        infoView.setVisibility(View.VISIBLE);
        uiHandler.removeCallbacks(hideInfoTask);
        hideInfoTask.run();
    }

    /** Shows or hides the control panel; the episode list goes with it. */
    public final void setControlsVisibility(boolean visible) {
        controlsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the controls makes the seek bar focusable again; hiding them also closes the
        // episode list, but showing them does not reopen it.
        if (visible) {
            seekBar.setFocusable(true);
        } else {
            episodePanel.setVisibility(View.GONE);
        }
    }

    /** Shows the controls, or keeps them up, for another ten seconds. */
    public final void showControls() {
        setControlsVisibility(true);
        uiHandler.removeCallbacks(hideControlsTask);
        scheduleHideControls();
    }

    /**
     * Builds and starts a fresh player for url at position ms, where 0 starts at the beginning.
     */
    public final void startPlayback(long position, String url) {
        try {
            // The previous player is released first, freeing its decoders and network resources
            // before a new one is built.
            if (player != null) {
                player.release();
            }
            loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(skipCount > 0 ? View.VISIBLE : View.GONE);
            Uri uri = Uri.parse(url);
            // The MIME type is inferred from the URI: a .m3u8 path yields the HLS type, while a
            // plain .mp4 yields null and leaves format detection to the player.
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri)
                    .setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri)))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(episodeTitle).build()).build();
            // Streams are fetched through PlayerFactories' data source factory with the session's
            // user agent.
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                    .setDataSourceFactory(PlayerFactories.buildDataSourceFactory(this, userSession.getUserAgent()));
            player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory)
                    .setRenderersFactory(PlayerFactories.buildRenderersFactory(this, true)).build();
            // The base class's exoPlayer must point at the same player, and releasePlayer clears
            // both together.
            exoPlayer = player;
            // Text tracks start disabled, so embedded subtitles stay off until selectTrack enables
            // them.
            player.setTrackSelectionParameters(new TrackSelectionParameters.Builder(this)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
            player.addListener(new SeriesPlayerPlayerListener(this));
            player.addAnalyticsListener(new SeriesPlayerAnalyticsListener(this));
            // true makes the player handle audio focus itself, pausing when another app takes it.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            playerView.setPlayer(player);
            player.setMediaItem(mediaItem);
            player.prepare();
            // Seeks only for a positive resume position, after prepare and before playback begins.
            if (position > 0) {
                player.seekTo(position);
            }
            player.setPlayWhenReady(true);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            // The progress task is removed before reposting so only one chain of it runs; it
            // starts 100 ms later.
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.postDelayed(progressRunnable, 100);
        } catch (Exception e) {
            // Any failure while building the player only shows a toast.
            Toast.makeText(getApplicationContext(), localizedStrings.getPlay_back_error(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps the episode's position in the resume list when it was watched for more than two minutes
     * and not to its last ten seconds, else takes it off the list; then releases the player.
     */
    public final void releasePlayer() {
        // Stops progress updates first, even when no player exists.
        progressHandler.removeCallbacks(progressRunnable);
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        List<ResumeModel> resumeList = userSession.getResumeList();
        // Any old entry under this key goes first, so a new position replaces it instead of adding
        // a second entry, and a position outside the range below simply drops it.
        for (Iterator<ResumeModel> iterator = resumeList.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getName().equals(resumeKey)) {
                iterator.remove();
            }
        }
        // E.g. for a 45 min episode (2,700,000 ms) left at 1,350,000 ms the entry is saved with
        // pro 50; at 90,000 ms (under two minutes) or at 2,695,000 ms (within the last ten
        // seconds) nothing is saved. An unknown duration is C.TIME_UNSET, which is negative, so
        // such streams are never saved.
        if (duration > 0 && position > 120000 && position + 10000 < duration) {
            ResumeModel resume = new ResumeModel();
            resume.setStream_id(streamId);
            resume.setName(resumeKey);
            resume.setLast_position(position);
            resume.setPro((int) (position * 100 / duration));
            // The newest entry goes to the front of the list.
            resumeList.add(0, resume);
            resumePosition = position;
        }
        userSession.setResumeList(resumeList);
        // Stopped, then released, and both fields cleared so that later code sees no player.
        player.stop();
        player.release();
        player = null;
        exoPlayer = null;
    }

    public final void seekBackward(int seconds) {
        if (player != null) {
            // Clamped at 0, e.g. 10 s back from 4 s lands at the start.
            player.seekTo(Math.max(0, player.getCurrentPosition() - seconds * 1000L));
            afterSeek();
        }
    }

    public final void seekForward(int seconds) {
        if (player != null) {
            long duration = player.getDuration();
            long target = player.getCurrentPosition() + seconds * 1000L;
            // Stops one second before the end when the duration is known, e.g. duration 600,000
            // ms, position 595,000 ms and +10 s seeks to 599,000 ms; with an unknown duration the
            // target is used as is.
            player.seekTo(duration > 0 ? Math.min(target, duration - 1000) : target);
            afterSeek();
        }
    }

    /**
     * Keeps the controls up and restarts the progress task to run 100 ms after the seek.
     */
    private void afterSeek() {
        showControls();
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, 100);
    }

    /** The exit button and Back: asks whether to stop playback. */
    public final void handleClose() {
        FragmentManager fm = getSupportFragmentManager();
        // A second press while the exit question is open does nothing, so the dialogs do not
        // stack.
        if (fm.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        exitDialog = ConfirmDialog.newInstance(localizedStrings.getStop_playback(), localizedStrings.getPlayback_description(),
                localizedStrings.getStr_yes(), localizedStrings.getNo());
        // SeriesPlayerCallback 1 handles the answer.
        exitDialog.listener = new SeriesPlayerCallback(this, 1);
        exitDialog.show(fm, "fragment_exit");
    }

    /**
     * Entry 0 is always the default choice, so a list longer than one means the stream has tracks
     * of this type; without a player only that entry is returned. Type 1 is C.TRACK_TYPE_AUDIO and
     * 3 is C.TRACK_TYPE_TEXT, and audio gets getStringDefaultAlt as its default label.
     */
    public final ArrayList<TrackInfoObj> buildTrackList(int type) {
        ArrayList<TrackInfoObj> list = new ArrayList<>();
        list.add(new TrackInfoObj("default", type != 1 ? localizedStrings.getStringDefault() : localizedStrings.getStringDefaultAlt(), "Default"));
        if (player == null) {
            return list;
        }
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
                    // Every track of every matching group is listed, so a language can appear more
                    // than once.
                    list.add(new TrackInfoObj(format.language, DeviceUtils.getLanguageName(format.language, type == 3), format.label));
                }
            }
        }
        return list;
    }

    /** Selects the track of the given type (1 audio, 3 text) in the chosen language; null restores the default. */
    public final void selectTrack(TrackInfoObj track, int type) {
        if (player == null) {
            return;
        }
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        // With null, text tracks are switched off and the online subtitle view hidden; for audio,
        // clearing the overrides hands the choice back to the player's default selection.
        if (track == null) {
            if (type == C.TRACK_TYPE_TEXT) {
                builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
                subtitleView.setVisibility(View.GONE);
            } else {
                builder.clearOverridesOfType(type);
            }
            player.setTrackSelectionParameters(builder.build());
            return;
        }
        if (type == C.TRACK_TYPE_TEXT) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
        }
        // Within each group the first track in the chosen language wins. setOverrideForType
        // replaces any earlier override of the same type, so when several groups match, the last
        // one counts; if none match, no override is set and, for text, the player picks among the
        // enabled tracks.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    String language = group.getTrackFormat(i).language;
                    if (language != null && language.equals(track.getLangCode())) {
                        builder.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), i));
                        break;
                    }
                }
            }
        }
        player.setTrackSelectionParameters(builder.build());
    }

    private void showTrackDialog(ArrayList<TrackInfoObj> tracks, boolean subtitles) {
        FragmentManager fm = getSupportFragmentManager();
        // Shares its tag with the online subtitle dialog, so only one of the track dialogs can be
        // open at a time.
        if (fm.findFragmentByTag("fragment_subtitle") != null) {
            return;
        }
        // The preselected row is the stored subtitle or audio position, and TrackSelectListener
        // receives the choice along with the original track list.
        AudioTrackFragment.newInstance(this, DeviceUtils.prepareTrackList(tracks), subtitles ? subtitleTrackPosition : audioTrackPosition,
                subtitles, new TrackSelectListener(this, subtitles, tracks, 4)).show(fm, "fragment_subtitle");
    }

    /** Online subtitles of the episode, found by the series' TMDB id, the season and the episode number. */
    private void searchSubtitles() {
        // Without a TMDB id there is nothing to search by, so only an error toast is shown.
        if (tmdbId == null || tmdbId.isEmpty()) {
            StringUtils.showErrorToast(localizedStrings, getApplicationContext(), 1);
            return;
        }
        // Season and episode numbers come from episodeIndex, not focusedEpisode.
        EpisodeModel episode = (EpisodeModel) episodes.get(episodeIndex);
        com.bumptech.glide.f_2 request = new com.bumptech.glide.f_2(27);
        request.q = this;
        // The query joins the subtitle endpoint, the TMDB id and the season and episode numbers;
        // the key goes as a separate argument.
        request.N(ApiConstants.SUBTITLES_URL + tmdbId + "&season_number=" + episode.getSeason() + "&episode_number=" + episode.getEpisode_num(),
                ApiConstants.SUBTITLES_API_KEY);
    }

    /** The subtitle search's reply: the languages found, to choose one from. */
    @Override
    public final void onJsonResponse(JSONObject reply) {
        if (reply == null) {
            StringUtils.showErrorToast(localizedStrings, getApplicationContext(), 1);
            return;
        }
        try {
            // The reply is parsed into SubtitleModel and narrowed by AppHelper.filterSubtitles;
            // any exception in this block ends in the error toast.
            SubtitleModel model = (SubtitleModel) new com.google.gson.j_2().b(SubtitleModel.class, reply.toString());
            ArrayList<SubtitleModel.DataModel> found = AppHelper.filterSubtitles(model.getDataModels());
            if (found.isEmpty()) {
                Toast.makeText(getApplicationContext(), localizedStrings.getNo_subtitle(), Toast.LENGTH_LONG).show();
                return;
            }
            // Row 0 is the default entry, so the subtitles found take rows 1 onwards, one row for
            // each entry of found.
            List<String> languages = new ArrayList<>();
            languages.add(localizedStrings.getStringDefault());
            for (SubtitleModel.DataModel subtitle : found) {
                languages.add(DeviceUtils.getLanguageName(subtitle.getAttributesModel().getLanguage(), true));
            }
            FragmentManager fm = getSupportFragmentManager();
            // Nothing is shown if a dialog with this tag is already open.
            if (fm.findFragmentByTag("fragment_subtitle") != null) {
                return;
            }
            AudioTrackFragment.newInstance(this, new ArrayList(languages), selectedSubtitleIndex, true,
                    new LanguageSelection(this, 10, found)).show(fm, "fragment_subtitle");
        } catch (Exception e) {
            StringUtils.showErrorToast(localizedStrings, getApplicationContext(), 1);
        }
    }

    /** The link of the chosen subtitle file: shown over the picture in step with the player. */
    @Override
    public final void onResult(JSONObject reply) {
        if (reply == null) {
            StringUtils.showErrorToast(localizedStrings, getApplicationContext(), 1);
            return;
        }
        SubtitleLinkModel link = (SubtitleLinkModel) new com.google.gson.j_2().b(SubtitleLinkModel.class, reply.toString());
        // Without a player or a link nothing changes.
        if (player != null && link.getLink() != null) {
            // Switching embedded text tracks off also hides subtitleView, so it has to be made
            // visible after this call, not before.
            selectTrack(null, C.TRACK_TYPE_TEXT);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setPlayer(player);
            subtitleView.setSubSource(link.getLink());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every button press first renews the controls' hide countdown.
        showControls();
        if (id == R.id.series_rewind) {
            seekBackward(10);
        } else if (id == R.id.series_forward) {
            seekForward(10);
        } else if (id == R.id.series_play_pause) {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_pause : R.drawable.ic_play);
            }
        } else if (id == R.id.series_audio) {
            ArrayList<TrackInfoObj> tracks = buildTrackList(C.TRACK_TYPE_AUDIO);
            // More than the default entry means the stream has audio tracks to choose from.
            if (tracks.size() > 1) {
                showTrackDialog(tracks, false);
            } else {
                Toast.makeText(getApplicationContext(), localizedStrings.getNo_audio(), Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.series_subtitle) {
            ArrayList<TrackInfoObj> tracks = buildTrackList(C.TRACK_TYPE_TEXT);
            // With no embedded subtitle tracks, the button falls back to the online search.
            if (tracks.size() > 1) {
                showTrackDialog(tracks, true);
            } else {
                searchSubtitles();
            }
        } else if (id == R.id.series_resize) {
            // Toggles between resize mode 3 (fill) and 0 (fit); any other mode switches to fill.
            playerView.setResizeMode(playerView.getResizeMode() == 3 ? 0 : 3);
        } else if (id == R.id.series_info) {
            // A second press closes the open info dialog.
            if (infoDialog != null && infoDialog.isAdded()) {
                infoDialog.dismiss();
            } else {
                EpisodeModel episode = (EpisodeModel) episodes.get(episodeIndex);
                // The poster is the stream icon in playlist mode or when the episode has no info,
                // else the info's image.
                String poster = userSession.isPlaylistMode() || episode.getInfo() == null ? episode.getStream_icon() : episode.getInfo().getMovie_image();
                String plot = episode.getInfo() != null ? episode.getInfo().getPlot() : "";
                infoDialog = InfoFragment.newInstance(episodeTitle, plot, poster, resolution, bitrate, decoderName, drmScheme);
                infoDialog.show(getSupportFragmentManager(), "fragment_info");
            }
        } else if (id == R.id.series_episodes) {
            // Opens the episode list at the current episode and gives it focus; Back closes it in
            // dispatchKeyEvent.
            episodePanel.setVisibility(View.VISIBLE);
            episodeGrid.setSelectedPosition(episodeIndex);
            episodeGrid.requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int code = event.getKeyCode();
            // Any fragment attached to the manager, such as a confirm or track dialog, counts
            // here, and keys then get the default handling.
            boolean dialogShown = !getSupportFragmentManager().getFragments().isEmpty();
            if (code == KeyEvent.KEYCODE_BACK) {
                // Back first closes the episode list, then asks whether to stop; with a dialog
                // open it gets the default handling.
                if (!dialogShown && episodePanel.getVisibility() == View.VISIBLE) {
                    episodePanel.setVisibility(View.GONE);
                    showControls();
                    playPauseButton.requestFocus();
                    return true;
                }
                if (!dialogShown) {
                    handleClose();
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
            // The media play/pause key acts like the on-screen button and so also shows the
            // controls.
            if (!dialogShown && code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                onClick(playPauseButton);
                return true;
            }
            if (!dialogShown && controlsView.getVisibility() != View.VISIBLE) {
                // The first key only brings the controls back.
                showControls();
                playPauseButton.requestFocus();
                return true;
            }
            // Any other key with the controls up restarts the ten-second countdown; Up moves focus
            // to the seek bar unless the episode list is open or the seek bar already has focus.
            if (!dialogShown) {
                uiHandler.removeCallbacks(hideControlsTask);
                scheduleHideControls();
                if (code == KeyEvent.KEYCODE_DPAD_UP && episodePanel.getVisibility() != View.VISIBLE && !seekBar.hasFocus()) {
                    seekBar.setFocusable(true);
                    seekBar.requestFocus();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player only after onStop released one, at the position kept then; e.g. an
        // episode stopped at 60 s with no saved position restarts from resumePosition 0, and an
        // empty streamUrl means nothing was played yet.
        if (stopped && player == null && !streamUrl.isEmpty()) {
            stopped = false;
            startPlayback(resumePosition, streamUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here saves the resume position and frees the player while the activity is not
        // visible.
        if (player != null) {
            stopped = true;
            releasePlayer();
        }
    }
}
