/*
 * Plays one movie with Media3 on a TV. onCreate finds the movie and builds its link, then either
 * asks about resuming or calls playFromStart, which leads to startPlayback. startPlayback builds a
 * fresh ExoPlayer on each call. releasePlayer saves the resume data and tears the player down, so
 * onStop and onResume pair up through the stopped flag to rebuild playback at resumePosition.
 * Seeks, the play button and track choices all act on the current player and return quietly while
 * it is null. Every button press, and any key press while no fragment is shown, restarts the hide
 * countdown of the controls row.
 */
package ib.player.pages.movie;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;

import app.dialogs.AudioTrackFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.InfoFragment;
import app.dialogs.ResolutionFragment;
import app.focus.PeriodicTask;
import app.net.ApiClient;
import app.player.callbacks.HideControlsRunnable;
import app.player.callbacks.KeyDpadListener;
import app.player.callbacks.MoviePlayerAnalyticsListener;
import app.player.callbacks.MoviePlayerAspectListener;
import app.player.callbacks.MoviePlayerDialogListener;
import app.player.callbacks.MoviePlayerPlayerListener;
import app.player.core.LanguageSelection;
import app.player.core.PlayerFactories;
import app.player.ui.ControlClickListener;
import app.player.ui.TrackSelectListener;

import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.PipPlayerActivity;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.DeviceUtils;
import ib.player.base.helper.PlayerUtils;
import ib.player.models.MovieModel;
import ib.player.models.SubtitleLinkModel;
import ib.player.models.SubtitleModel;
import ib.player.models.TrackInfoObj;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import t4.SubtitleLinkCallback;

import util.StringUtils;

/**
 * The TV movie player. Plays the movie named by the extras "stream_id" (or "name" in a playlist of
 * plain links) with Media3, offers to resume at the saved position, keeps that position when the
 * viewer leaves after two minutes, and drives its controls with the remote: Left/Right on the seek bar
 * jump 30 s, the controls hide after ten seconds. Audio and subtitle tracks, online subtitles found by
 * the TMDB id, the picture mode and the stream info are chosen from the control row.
 */
public class MoviePlayerActivity extends PipPlayerActivity implements View.OnClickListener, SubtitleLinkCallback {

    /**
     * Settings and stored movies; onCreate sets it before anything reads it.
     */
    public AppContextHolder prefHelper;
    public WordModels labels = new WordModels();
    public MovieModel movie;
    /**
     * These start empty rather than null. onResume rebuilds playback only when streamUrl is not
     * empty.
     */
    public String streamUrl = "", movieName = "", streamId = "", description = "", tmdbId = "";

    /**
     * Null before the first startPlayback and again after releasePlayer; each method here that
     * uses it checks for null first.
     */
    public ExoPlayer player;
    public AspectRatioFrameLayout aspectRatioFrame;
    public int retryCount = 0;
    /**
     * Position in milliseconds to start from. It holds the movie's saved time at first, then the
     * last position read by releasePlayer, which onResume goes back to.
     */
    public long resumePosition = 0;
    /**
     * Set by onStop when it releases a player, and cleared by onResume when it rebuilds one.
     */
    public boolean stopped = false;

    /**
     * Both post on the main thread. handler carries the controls' hide runnable and
     * progressHandler the periodic progress task, so each can be cancelled without touching the
     * other.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final PeriodicTask progressRunnable;
    public HideControlsRunnable hideControlsRunnable, resolutionTextRunnable;
    /**
     * scheduleHideControls resets controlsCountdown to 10. resolutionMode is the row preselected
     * in the picture-mode dialog, 1 at start.
     */
    public int controlsCountdown, resolutionTextCountdown, resolutionMode = 1;

    /**
     * Stream details handed to the info dialog as they stand when it opens.
     */
    public String bitrate = "", videoResolution = "", drmScheme = "", sessionLabel = "";
    /**
     * Preselected rows in the audio, subtitle and online subtitle dialogs. Each starts at 0, the
     * default row that every one of those lists begins with.
     */
    public int audioTrackPosition = 0, subtitleTrackPosition = 0, selectedSubtitleIndex = 0;

    /**
     * defaultFocusView is set to the play/pause button, which takes focus whenever a key brings
     * the controls back.
     */
    public View loadingIndicator, defaultFocusView;
    public TextView loadingLabel, resolutionText, positionText, durationText, titleText;
    public SeekBar seekBar;
    public ImageButton playPauseButton;
    public ConfirmDialog exitDialog, resumeDialog;
    public InfoFragment infoDialog;

    /**
     * progressRunnable is final, so it is built here. startPlayback and afterSeek post it, and
     * releasePlayer cancels it.
     */
    public MoviePlayerActivity() {
        this.progressRunnable = new PeriodicTask(3, this);
    }

    /**
     * Sets up the views and the subtitle style from the settings and finds the movie. It then
     * either shows the resume question, in which case playback waits for the answer, or starts
     * playing at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_player);
        DeviceUtils.configureWindow(this);
        prefHelper = AppContextHolder.getInstance(this);
        labels = AppHelper.getWordModels(this);

        aspectRatioFrame = findViewById(R.id.movie_aspect_frame);
        playerView = findViewById(R.id.movie_player_view);
        subtitleView = findViewById(R.id.movie_subtitle_view);
        // The external subtitle view stays hidden until onResult loads an online subtitle file.
        subtitleView.setVisibility(View.GONE);
        subtitleView.setTextSize(2, prefHelper.getSubtitleSize());
        subtitleView.setTextColor(Color.parseColor(prefHelper.getSubtitleTextColor()));
        subtitleView.setBackgroundColor(Color.parseColor(prefHelper.getSubtitleBackgroundColor()));
        // Embedded captions get the same text and background colours as the external view. The
        // three zeros are the window colour, edge type and edge colour, and null keeps the default
        // typeface.
        playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.parseColor(prefHelper.getSubtitleTextColor()),
                Color.parseColor(prefHelper.getSubtitleBackgroundColor()), 0, 0, 0, null));

        controlsLayout = findViewById(R.id.movie_controls);
        loadingIndicator = findViewById(R.id.movie_loading);
        loadingLabel = findViewById(R.id.movie_loading_label);
        resolutionText = findViewById(R.id.movie_aspect_label);
        titleText = findViewById(R.id.movie_title);
        positionText = findViewById(R.id.movie_position);
        durationText = findViewById(R.id.movie_duration);
        seekBar = findViewById(R.id.movie_seek_bar);
        seekBar.setMax(100);
        seekBar.setOnKeyListener(new KeyDpadListener(this, 0));
        playPauseButton = findViewById(R.id.movie_play_pause);
        defaultFocusView = playPauseButton;

        // The exit button goes through ControlClickListener, unlike the seven buttons below, whose
        // clicks land in onClick.
        findViewById(R.id.movie_exit).setOnClickListener(new ControlClickListener(2, this));
        for (int id : new int[]{R.id.movie_rewind, R.id.movie_play_pause, R.id.movie_forward, R.id.movie_audio,
                R.id.movie_subtitle, R.id.movie_aspect, R.id.movie_info}) {
            findViewById(id).setOnClickListener(this);
        }

        movieName = getIntent().getStringExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        description = getIntent().getStringExtra("description");
        tmdbId = getIntent().getStringExtra("tmdb_id");
        // A playlist of plain links has no usable id, so in playlist mode, or when no id was
        // passed, the movie is looked up by name.
        if (streamId == null || streamId.isEmpty() || prefHelper.isPlaylistMode()) {
            movie = prefHelper.getMovieByName(movieName);
        } else {
            movie = prefHelper.getMovieById(streamId);
        }
        // Nothing can play without a movie; return keeps the rest of onCreate from reading the
        // null movie after finish.
        if (movie == null) {
            finish();
            return;
        }
        // The id comes from the stored movie, so resume data is saved under it even when the
        // lookup went by name.
        streamId = movie.getStream_id();
        // An extra tmdb_id wins; otherwise the movie's is used, and a missing one becomes "" so
        // searchSubtitles sees an empty string rather than null.
        if (tmdbId == null || tmdbId.isEmpty()) {
            tmdbId = movie.getTmdb_id() == null ? "" : movie.getTmdb_id();
        }
        titleText.setText(movie.getName());
        // Playlist mode plays the stored link as it is. Otherwise the link is built from the
        // server, the login and the movie's extension.
        streamUrl = prefHelper.isPlaylistMode() ? movie.getUrl()
                : AppHelper.buildMovieUrl(prefHelper.getServerUrl(), prefHelper.getUsername(), prefHelper.getPassword(), streamId, movie.getExtension());

        resumePosition = movie.getTime();
        // For example, a saved time of 600000 ms hides the controls and asks. The answer goes to
        // MoviePlayerDialogListener with code 2, and nothing plays until then.
        if (resumePosition > 0) {
            controlsLayout.setVisibility(View.GONE);
            resumeDialog = ConfirmDialog.newInstance(labels.getResume(), labels.getResume_plyaback_from_ast_position(), labels.getStr_yes(), labels.getNo());
            resumeDialog.listener = new MoviePlayerDialogListener(this, 2);
            resumeDialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            playFromStart();
        }
    }

    /** Starts at the beginning with the controls shown. */
    public final void playFromStart() {
        // Clears the saved position so that a rebuild of playback does not reuse it.
        resumePosition = 0;
        controlsLayout.setVisibility(View.VISIBLE);
        defaultFocusView.requestFocus();
        startPlayback(0, streamUrl);
        // The old hide runnable is cancelled before scheduleHideControls makes a new one, so only
        // one countdown is queued.
        handler.removeCallbacks(hideControlsRunnable);
        scheduleHideControls();
    }

    /**
     * Restarts the countdown at 10 and runs the new runnable at once. Callers cancel the previous
     * runnable on handler first.
     */
    public final void scheduleHideControls() {
        controlsCountdown = 10;
        hideControlsRunnable = new HideControlsRunnable(this, 0);
        hideControlsRunnable.run();
    }

    /** Shows the controls, or keeps them up, for another ten seconds. */
    public final void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideControlsRunnable);
        scheduleHideControls();
    }

    /**
     * Builds a new player for each call, so a resume starts from scratch. The old player is
     * released, text tracks start disabled, and playback seeks to position in milliseconds before
     * it starts. Any exception only shows a toast.
     */
    public final void startPlayback(long position, String url) {
        try {
            // The previous player is released but not set to null here, because player is
            // reassigned a few lines down.
            if (player != null) {
                player.release();
            }
            loadingIndicator.setVisibility(View.VISIBLE);
            loadingLabel.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(url);
            // Util.inferContentType maps the link to DASH, HLS, Smooth Streaming or other.
            // getAdaptiveMimeTypeForContentType gives the MIME type of the first three and null
            // for other, which leaves the choice to the media source factory.
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri)
                    .setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri)))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(movieName).build()).build();
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                    .setDataSourceFactory(PlayerFactories.buildDataSourceFactory(this, prefHelper.getUserAgent()));
            player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory)
                    .setRenderersFactory(PlayerFactories.buildRenderersFactory(this, true)).build();
            // The inherited exoPlayer field mirrors player; releasePlayer clears both together.
            exoPlayer = player;
            // Text tracks start off; selectTrack turns them on only when a subtitle language is
            // chosen.
            player.setTrackSelectionParameters(new TrackSelectionParameters.Builder(this)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
            player.addListener(new MoviePlayerPlayerListener(this));
            player.addAnalyticsListener(new MoviePlayerAnalyticsListener(this));
            // true lets the player handle audio focus itself.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            playerView.setPlayer(player);
            player.setMediaItem(mediaItem);
            player.prepare();
            // Seeks only for a saved position, since 0 is the start anyway.
            if (position > 0) {
                player.seekTo(position);
            }
            player.setPlayWhenReady(true);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            // Removing before posting keeps a single progress task in the queue; its first run
            // comes 100 ms later.
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.postDelayed(progressRunnable, 100);
        } catch (Exception e) {
            Toast.makeText(this, labels.getPlay_back_error(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps the position in the resume list when the movie was watched for more than two minutes and not
     * to its last ten seconds, else takes it off the list; then releases the player.
     */
    public final void releasePlayer() {
        // The progress task is stopped even when there is no player to release.
        progressHandler.removeCallbacks(progressRunnable);
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // A duration of 0 or less, as when it is still unknown and reported as the negative
        // C.TIME_UNSET, leaves the stored resume data untouched.
        if (duration > 0) {
            resumePosition = position;
            // Example: at 3000000 ms of 6000000, keep is true and the percent is 3000000 * 100 /
            // 6000000 = 50. At 100000 ms, or within 10000 ms of the end, keep is false and 0 is
            // passed for both the position and the percent.
            boolean keep = position > 120000 && position + 10000 < duration;
            prefHelper.updateMovieResume(streamId, tmdbId, keep, keep ? position : 0, keep ? (int) (position * 100 / duration) : 0,
                    new MoviePlayerAspectListener(this, 0));
        }
        // Both fields are cleared so that the null checks and onResume can tell that playback is
        // gone.
        player.stop();
        player.release();
        player = null;
        exoPlayer = null;
    }

    public final void seekBackward(int seconds) {
        if (player != null) {
            // Clamped at 0, so going 10 s back from 4000 ms lands on 0.
            player.seekTo(Math.max(0, player.getCurrentPosition() - seconds * 1000L));
            afterSeek();
        }
    }

    public final void seekForward(int seconds) {
        if (player != null) {
            long duration = player.getDuration();
            long target = player.getCurrentPosition() + seconds * 1000L;
            // When the duration is known, the target stops one second before the end: 10 s forward
            // at 5995000 of 6000000 ms goes to 5999000. With an unknown duration the raw target is
            // used.
            player.seekTo(duration > 0 ? Math.min(target, duration - 1000) : target);
            afterSeek();
        }
    }

    /**
     * Restarts the controls timer and queues the progress task again after 100 ms.
     */
    private void afterSeek() {
        showControls();
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, 100);
    }

    /** The close button and Back: asks whether to stop playback. */
    public final void handleClose() {
        // The tag check keeps a second Back press from stacking another question. The answer goes
        // to MoviePlayerDialogListener with code 0.
        FragmentManager fm = getSupportFragmentManager();
        Fragment shown = fm.findFragmentByTag("fragment_exit");
        if (shown != null) {
            return;
        }
        exitDialog = ConfirmDialog.newInstance(labels.getStop_playback(), labels.getPlayback_description(), labels.getStr_yes(), labels.getNo());
        exitDialog.listener = new MoviePlayerDialogListener(this, 0);
        exitDialog.show(fm, "fragment_exit");
    }

    /**
     * Lists the tracks of one Media3 type after a leading "default" row, so a size of 1 means the
     * stream has none of that type. Type 1, audio, uses the alternate default label. Each row
     * keeps the track's language code, a display name and its label.
     */
    public final ArrayList<TrackInfoObj> buildTrackList(int type) {
        ArrayList<TrackInfoObj> list = new ArrayList<>();
        list.add(new TrackInfoObj("default", type != 1 ? labels.getStringDefault() : labels.getStringDefaultAlt(), "Default"));
        if (player == null) {
            return list;
        }
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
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
        // With no track, subtitles are switched off and the external view hidden, while audio
        // drops its override and falls back to the player's own choice.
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
        // Text tracks have to be re-enabled because startPlayback disabled them.
        if (type == C.TRACK_TYPE_TEXT) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
        }
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    String language = group.getTrackFormat(i).language;
                    // In each group, the first track whose language matches is taken.
                    // setOverrideForType replaces any earlier override of the same type, so a
                    // later matching group wins, and with no match at all the builder keeps its
                    // old overrides.
                    if (language != null && language.equals(track.getLangCode())) {
                        builder.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), i));
                        break;
                    }
                }
            }
        }
        player.setTrackSelectionParameters(builder.build());
    }

    /**
     * Shares the tag "fragment_subtitle" with the online subtitle dialog, so only one of these
     * dialogs is open at a time. The saved row of the matching kind is preselected.
     */
    private void showTrackDialog(ArrayList<TrackInfoObj> tracks, boolean subtitles) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("fragment_subtitle") != null) {
            return;
        }
        AudioTrackFragment.newInstance(this, DeviceUtils.prepareTrackList(tracks), subtitles ? subtitleTrackPosition : audioTrackPosition,
                subtitles, new TrackSelectListener(this, subtitles, tracks, 2)).show(fm, "fragment_subtitle");
    }

    /** Online subtitles of the movie's TMDB id, one per language. */
    private void searchSubtitles() {
        // Without a TMDB id there is nothing to search for, so an error toast is shown instead of
        // a request.
        if (tmdbId == null || tmdbId.isEmpty()) {
            StringUtils.showErrorToast(labels, getApplicationContext(), 1);
            return;
        }
        // Retrofit on Android delivers these callbacks on the main thread, which is why onResponse
        // can show a toast or a dialog directly.
        ApiClient.createApiService(ApiConstants.backendUrl).getRequest(ApiConstants.SUBTITLES_URL + tmdbId,
                ApiConstants.SUBTITLES_API_KEY, prefHelper.getUserAgent()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ArrayList<SubtitleModel.DataModel> found = new ArrayList<>();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // A read or parse error is swallowed and leaves found empty. That ends in
                        // the no-subtitle toast, the same as an empty result or a failed status.
                        SubtitleModel model = (SubtitleModel) new com.google.gson.j_2().b(SubtitleModel.class, response.body().string());
                        found = AppHelper.filterSubtitles(model.getDataModels());
                    }
                } catch (Exception ignored) {
                }
                if (found.isEmpty()) {
                    Toast.makeText(getApplicationContext(), labels.getNo_subtitle(), Toast.LENGTH_LONG).show();
                } else {
                    showSubtitleDialog(found);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                StringUtils.showErrorToast(labels, getApplicationContext(), 1);
            }
        });
    }

    /**
     * Row 0 is the default label, so row i + 1 stands for subtitles[i]. The pick goes to
     * LanguageSelection with code 3 and the same list.
     */
    private void showSubtitleDialog(ArrayList<SubtitleModel.DataModel> subtitles) {
        List<String> languages = new ArrayList<>();
        languages.add(labels.getStringDefault());
        for (SubtitleModel.DataModel subtitle : subtitles) {
            languages.add(DeviceUtils.getLanguageName(subtitle.getAttributesModel().getLanguage(), true));
        }
        FragmentManager fm = getSupportFragmentManager();
        // The check comes after the list is built, so if a dialog is already open the new list is
        // simply dropped.
        if (fm.findFragmentByTag("fragment_subtitle") != null) {
            return;
        }
        AudioTrackFragment.newInstance(this, new ArrayList(languages), selectedSubtitleIndex, true,
                new LanguageSelection(this, 3, subtitles)).show(fm, "fragment_subtitle");
    }

    /** The link of the chosen subtitle file: shown over the picture in step with the player. */
    @Override
    public final void onResult(JSONObject reply) {
        // A null reply means the link lookup failed.
        if (reply == null) {
            StringUtils.showErrorToast(labels, getApplicationContext(), 1);
            return;
        }
        SubtitleLinkModel link = (SubtitleLinkModel) new com.google.gson.j_2().b(SubtitleLinkModel.class, reply.toString());
        if (player != null && link.getLink() != null) {
            // Embedded subtitles are turned off first so that only the downloaded file shows.
            selectTrack(null, C.TRACK_TYPE_TEXT);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setPlayer(player);
            // The subtitle file is read here on the main thread, as the app allows.
            MyApp.permitAllThreadPolicy();
            subtitleView.setSubSource(link.getLink());
        }
    }

    /**
     * Each press first restarts the controls timer. Rewind and forward jump 10 s. Audio and
     * subtitle open a dialog only when the stream has more than the default row, and a stream
     * without text tracks searches online instead. The picture-mode dialog opens once at a time,
     * and info toggles its dialog.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        showControls();
        if (id == R.id.movie_rewind) {
            seekBackward(10);
        } else if (id == R.id.movie_forward) {
            seekForward(10);
        } else if (id == R.id.movie_play_pause) {
            if (player != null) {
                // The icon follows the new state: pause while playing, play while paused.
                player.setPlayWhenReady(!player.getPlayWhenReady());
                playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_pause : R.drawable.ic_play);
            }
        } else if (id == R.id.movie_audio) {
            ArrayList<TrackInfoObj> tracks = buildTrackList(C.TRACK_TYPE_AUDIO);
            if (tracks.size() > 1) {
                showTrackDialog(tracks, false);
            } else {
                Toast.makeText(getApplicationContext(), labels.getNo_audio(), Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.movie_subtitle) {
            ArrayList<TrackInfoObj> tracks = buildTrackList(C.TRACK_TYPE_TEXT);
            if (tracks.size() > 1) {
                showTrackDialog(tracks, true);
            } else {
                searchSubtitles();
            }
        } else if (id == R.id.movie_aspect) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.findFragmentByTag("fragment_resolution") == null) {
                ResolutionFragment dialog = new ResolutionFragment();
                dialog.context = this;
                dialog.items = PlayerUtils.getResolutionMode(labels.getFill(), labels.getStringDefaultAlt());
                dialog.selectedIndex = resolutionMode;
                dialog.listener = new MoviePlayerAspectListener(this, 1);
                dialog.show(fm, "fragment_resolution");
            }
        } else if (id == R.id.movie_info) {
            if (infoDialog != null && infoDialog.isAdded()) {
                infoDialog.dismiss();
            } else {
                infoDialog = InfoFragment.newInstance(movie.getName(), description, movie.getStreamIcon(), videoResolution, bitrate, sessionLabel, drmScheme);
                infoDialog.show(getSupportFragmentManager(), "fragment_info");
            }
        }
    }

    /**
     * Back always asks before closing. With no fragment showing and the controls hidden, the first
     * key press is spent on showing them and focusing play/pause. Otherwise the timer restarts
     * unless a fragment is shown, and the key is passed on.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_BACK) {
                handleClose();
                return true;
            }
            // Any fragment counts here, so the resume, exit, track, picture-mode and info dialogs
            // all stop keys from touching the controls timer.
            boolean dialogShown = getSupportFragmentManager().getFragments().size() > 0;
            if (!dialogShown && controlsLayout.getVisibility() != View.VISIBLE) {
                // The first key only brings the controls back.
                showControls();
                defaultFocusView.requestFocus();
                return true;
            }
            if (!dialogShown) {
                showControls();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds playback only after onStop released it and a link exists, starting at the
        // position releasePlayer read.
        if (stopped && player == null && !streamUrl.isEmpty()) {
            stopped = false;
            startPlayback(resumePosition, streamUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // stopped is set only when a player existed, so onResume starts nothing that was not
        // running before, for example while the resume question is still waiting.
        if (player != null) {
            stopped = true;
            releasePlayer();
        }
    }
}
