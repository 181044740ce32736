/*
 * Plays one movie through an ExoPlayer that is built anew for each start, filling the inherited
 * player fields (aspectFrame, playerView, subtitleView, controlsLayout, exoPlayer) that the PiP
 * base class shares. onCreate finds the MovieModel, by name in playlist mode or when no stream id
 * is given and by id otherwise, and builds the stream URL. It then either asks whether to resume
 * or calls playFromStart. startPlayback releases any previous player, builds a new one and
 * restarts the progress task; releasePlayer saves the resume state and tears the player down.
 * onStop and onResume pair these two calls through the stopped flag. Each button click resets the
 * hide-controls countdown, and the track dialogs, the online subtitle search and onResult all work
 * on the same subtitleView and on the player's track-selection parameters.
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
import app.focus.PeriodicTask;
import app.net.ApiClient;
import app.player.callbacks.MovieAnalyticsListener;
import app.player.callbacks.MovieControlClickListener;
import app.player.callbacks.MovieErrorDialogListener;
import app.player.callbacks.MovieFavoriteCallback;
import app.player.callbacks.MovieMobilePlayerListener;
import app.player.core.LanguageSelection;
import app.player.core.PlayerFactories;
import app.player.ui.TrackSelectListener;
import app.player.ui.ViewActionRunnable;

import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.PipPlayerActivity;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.DeviceUtils;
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
 * The phone and tablet movie player: the movie of the extras "stream_id" (or "name" in a playlist of
 * plain links) with touch controls that hide ten seconds after the last touch, a seek bar, 10 s jumps,
 * audio and subtitle tracks (online subtitles by the TMDB id), fit or zoom, the stream info, the
 * favourite mark and picture-in-picture. Like the TV player it offers to resume at the saved position
 * and keeps the position when the viewer leaves after two minutes.
 */
public class MovieMobilePlayerActivity extends PipPlayerActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, SubtitleLinkCallback {

    /**
     * The app-wide holder that supplies settings, movie lookups, and the updates for resume
     * positions and favourites.
     */
    public AppContextHolder prefHelper;
    public WordModels labels = new WordModels();
    public MovieModel movie;
    /**
     * These start as empty strings, but getStringExtra gives null for absent extras, so movieName
     * and description may be null after onCreate; tmdbId is turned back into "" there.
     */
    public String streamUrl = "", movieName = "", streamId = "", description = "", tmdbId = "";

    public ExoPlayer player;
    public int retryCount = 0;
    /**
     * This is in milliseconds: the saved offset at start, then overwritten by releasePlayer so
     * that onResume restarts where the viewer left.
     */
    public long resumePosition = 0;
    /**
     * Set only when onStop released a live player; onResume rebuilds the player only when it is
     * set.
     */
    public boolean stopped = false;

    /**
     * Two main-thread handlers keep the hide-controls countdown and the progress loop in separate
     * queues, each cancelled on its own.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Final, so it is created in the constructor before onCreate; it is posted 100 ms after every
     * start or seek.
     */
    public final PeriodicTask progressRunnable;
    public ViewActionRunnable hideControlsRunnable;
    /**
     * Set to 10 by scheduleHideControls each time a new countdown begins.
     */
    public int countdownSeconds;

    /**
     * Empty until set elsewhere; the info button passes them to InfoFragment.
     */
    public String bitrate = "", videoResolution = "", drmScheme = "", sessionLabel = "";
    /**
     * Positions preselected when the audio, embedded-subtitle or online-subtitle dialogs open.
     */
    public int audioTrackPosition = 0, subtitleTrackPosition = 0, selectedSubtitleIndex = 0;

    public View defaultFocusView;
    public TextView positionText, durationText, titleText;
    public SeekBar seekBar;
    public ImageButton playPauseButton, favoriteButton;
    public ConfirmDialog exitDialog, resumeDialog;
    public InfoFragment infoDialog;

    public MovieMobilePlayerActivity() {
        this.progressRunnable = new PeriodicTask(2, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_mobile_player);
        // The window is configured before any view is looked up.
        DeviceUtils.configureWindow(this);
        prefHelper = AppContextHolder.getInstance(this);
        labels = AppHelper.getWordModels(this);

        aspectFrame = findViewById(R.id.movie_aspect_frame);
        playerView = findViewById(R.id.movie_player_view);
        subtitleView = findViewById(R.id.movie_subtitle_view);
        subtitleView.setVisibility(View.GONE);
        subtitleView.setTextSize(2, prefHelper.getSubtitleSize());
        // Color.parseColor throws on text it cannot read, so the stored colours must be colour
        // strings such as "#FFFFFF".
        subtitleView.setTextColor(Color.parseColor(prefHelper.getSubtitleTextColor()));
        subtitleView.setBackgroundColor(Color.parseColor(prefHelper.getSubtitleBackgroundColor()));
        // The same colours go to the player view's own caption view, which draws embedded text
        // tracks, with no window colour, no edge and the default typeface.
        playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.parseColor(prefHelper.getSubtitleTextColor()),
                Color.parseColor(prefHelper.getSubtitleBackgroundColor()), 0, 0, 0, null));

        controlsLayout = findViewById(R.id.movie_controls);
        titleText = findViewById(R.id.movie_title);
        positionText = findViewById(R.id.movie_position);
        durationText = findViewById(R.id.movie_duration);
        seekBar = findViewById(R.id.movie_seek_bar);
        // Progress runs from 0 to 100, and DeviceUtils.progressToPosition turns it into a position
        // in the movie.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        playPauseButton = findViewById(R.id.movie_play_pause);
        favoriteButton = findViewById(R.id.movie_favorite);
        // playFromStart focuses this button when the controls appear.
        defaultFocusView = playPauseButton;

        findViewById(R.id.movie_overlay).setOnClickListener(new MovieControlClickListener(this, 1));
        findViewById(R.id.movie_pip).setOnClickListener(new MovieControlClickListener(this, 0));
        // These buttons all go to onClick, which first shows the controls again.
        for (int id : new int[]{R.id.movie_exit, R.id.movie_rewind, R.id.movie_play_pause, R.id.movie_forward,
                R.id.movie_audio, R.id.movie_subtitle, R.id.movie_aspect, R.id.movie_info, R.id.movie_favorite}) {
            findViewById(id).setOnClickListener(this);
        }

        movieName = getIntent().getStringExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        description = getIntent().getStringExtra("description");
        tmdbId = getIntent().getStringExtra("tmdb_id");
        // Links in playlist mode carry no stream id, so the movie is found by its name.
        if (streamId == null || streamId.isEmpty() || prefHelper.isPlaylistMode()) {
            movie = prefHelper.getMovieByName(movieName);
        } else {
            movie = prefHelper.getMovieById(streamId);
        }
        // Without a match the screen closes before any player exists, and onStop then finds
        // nothing to release.
        if (movie == null) {
            finish();
            return;
        }
        // The model's own id replaces the extra, so resume updates carry an id even after a lookup
        // by name.
        streamId = movie.getStream_id();
        // A non-empty tmdb_id extra wins; otherwise the model's id is used, and a null becomes "",
        // so later isEmpty checks never meet null.
        if (tmdbId == null || tmdbId.isEmpty()) {
            tmdbId = movie.getTmdb_id() == null ? "" : movie.getTmdb_id();
        }
        titleText.setText(movie.getName());
        favoriteButton.setImageResource(movie.isIs_favorite() ? R.drawable.filled_favorite : R.drawable.empty_favorite);
        // Playlist mode plays the model's own URL; otherwise the URL is built from the server, the
        // account, the stream id and the file extension.
        streamUrl = prefHelper.isPlaylistMode() ? movie.getUrl()
                : AppHelper.buildMovieUrl(prefHelper.getServerUrl(), prefHelper.getUsername(), prefHelper.getPassword(), streamId, movie.getExtension());

        resumePosition = movie.getTime();
        // With a saved position the controls stay hidden and nothing plays until the resume dialog
        // is answered.
        if (resumePosition > 0) {
            controlsLayout.setVisibility(View.GONE);
            resumeDialog = ConfirmDialog.newInstance(labels.getResume(), labels.getResume_plyaback_from_ast_position(), labels.getStr_yes(), labels.getNo());
            resumeDialog.listener = new MovieErrorDialogListener(this, 2);
            resumeDialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            playFromStart();
        }
    }

    /** Starts at the beginning with the controls shown. */
    public final void playFromStart() {
        // Drops the saved offset, so a later restart does not jump back to it.
        resumePosition = 0;
        controlsLayout.setVisibility(View.VISIBLE);
        defaultFocusView.requestFocus();
        startPlayback(0, streamUrl);
        // Any pending countdown is removed first, because scheduleHideControls itself starts a new
        // one without cancelling the old.
        handler.removeCallbacks(hideControlsRunnable);
        scheduleHideControls();
    }

    public final void scheduleHideControls() {
        // Each call restarts the count at 10 and runs the first step at once, not after a delay.
        countdownSeconds = 10;
        hideControlsRunnable = new ViewActionRunnable(2, this);
        hideControlsRunnable.run();
    }

    private void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideControlsRunnable);
        scheduleHideControls();
    }

    public final void enterPipMode() {
        enterPictureInPicture();
    }

    public final void startPlayback(long position, String url) {
        try {
            // The old player is released first, so two players never decode at once.
            if (player != null) {
                player.release();
            }
            Uri uri = Uri.parse(url);
            // The MIME type is inferred from the URI: a ".m3u8" path gives the HLS type, while a
            // plain file such as ".mp4" gives null and the media source factory detects the
            // format.
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri)
                    .setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri)))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(movieName).build()).build();
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                    .setDataSourceFactory(PlayerFactories.buildDataSourceFactory(this, prefHelper.getUserAgent()));
            player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory)
                    .setRenderersFactory(PlayerFactories.buildRenderersFactory(this, true)).build();
            // The base class's field is pointed at the same instance.
            exoPlayer = player;
            // Text tracks start disabled; selectTrack enables them only when a subtitle track is
            // chosen.
            player.setTrackSelectionParameters(new TrackSelectionParameters.Builder(this)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
            player.addListener(new MovieMobilePlayerListener(this));
            player.addAnalyticsListener(new MovieAnalyticsListener(this));
            // With true, the player handles audio focus itself.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            playerView.setPlayer(player);
            player.setMediaItem(mediaItem);
            player.prepare();
            // The seek follows prepare and happens only for a positive position, so 0 plays from
            // the start.
            if (position > 0) {
                player.seekTo(position);
            }
            player.setPlayWhenReady(true);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            // Removing before posting keeps a single progress loop running.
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
        // The progress loop stops even when there is no player to release.
        progressHandler.removeCallbacks(progressRunnable);
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // An unknown duration (C.TIME_UNSET is negative) saves nothing. For example, 600,000 ms of
        // 5,400,000 is kept at 600000*100/5400000 = 11 %, while 5,395,000 is dropped because
        // 5,405,000 is not below 5,400,000.
        if (duration > 0) {
            resumePosition = position;
            boolean keep = position > 120000 && position + 10000 < duration;
            // The percentage is computed as a long before the cast; when the position is not kept,
            // 0 and 0 are sent.
            prefHelper.updateMovieResume(streamId, tmdbId, keep, keep ? position : 0, keep ? (int) (position * 100 / duration) : 0,
                    new MovieFavoriteCallback(this, 2));
        }
        // Both references are cleared, so later null checks see that no player exists.
        player.stop();
        player.release();
        player = null;
        exoPlayer = null;
    }

    private void seekBy(long offsetMs) {
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        // Never below 0: at 5,000 ms, a -10,000 jump lands at 0.
        long target = Math.max(0, player.getCurrentPosition() + offsetMs);
        // With a known duration the jump stops one second before the end, e.g. 95,000 + 10,000 of
        // 100,000 becomes 99,000; with an unknown duration the target is not capped.
        player.seekTo(duration > 0 ? Math.min(target, duration - 1000) : target);
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, 100);
    }

    public final void handleClose() {
        FragmentManager fm = getSupportFragmentManager();
        // Repeated back presses or exit taps do not stack a second exit dialog.
        if (fm.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        exitDialog = ConfirmDialog.newInstance(labels.getStop_playback(), labels.getPlayback_description(), labels.getStr_yes(), labels.getNo());
        exitDialog.listener = new MovieErrorDialogListener(this, 0);
        exitDialog.show(fm, "fragment_exit");
    }

    public final ArrayList<TrackInfoObj> buildTrackList(int type) {
        ArrayList<TrackInfoObj> list = new ArrayList<>();
        // The first entry is always the default one, so a size above 1 means at least one real
        // track; audio (type 1) uses the other default label.
        list.add(new TrackInfoObj("default", type != 1 ? labels.getStringDefault() : labels.getStringDefaultAlt(), "Default"));
        if (player == null) {
            return list;
        }
        // Every track of every group of the type is listed, and text language names are asked for
        // with true.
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
        // Built on the current parameters, so unrelated settings stay as they are.
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        if (track == null) {
            // For text, null disables embedded tracks and hides the online subtitle view; for
            // other types it clears the overrides so the player picks on its own.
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
        // Within a group only the first matching language is taken. setOverrideForType replaces an
        // earlier override of the same type, so when several groups match, the last one wins.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    String language = group.getTrackFormat(i).language;
                    // Tracks without a language never match.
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
        // The audio dialog and both subtitle dialogs share this tag, so only one of them can be
        // open at a time.
        if (fm.findFragmentByTag("fragment_subtitle") != null) {
            return;
        }
        AudioTrackFragment.newInstance(this, DeviceUtils.prepareTrackList(tracks), subtitles ? subtitleTrackPosition : audioTrackPosition,
                subtitles, new TrackSelectListener(this, subtitles, tracks, 1)).show(fm, "fragment_subtitle");
    }

    /** Online subtitles of the movie's TMDB id, one per language. */
    private void searchSubtitles() {
        // Without a TMDB id no request is sent and the error toast is shown.
        if (tmdbId == null || tmdbId.isEmpty()) {
            StringUtils.showErrorToast(labels, getApplicationContext(), 1);
            return;
        }
        ApiClient.createApiService(ApiConstants.backendUrl).getRequest(ApiConstants.SUBTITLES_URL + tmdbId,
                ApiConstants.SUBTITLES_API_KEY, prefHelper.getUserAgent()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ArrayList<SubtitleModel.DataModel> found = new ArrayList<>();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Errors while reading or parsing the body are swallowed and leave the
                        // list empty, which shows the no-subtitle toast.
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

    private void showSubtitleDialog(ArrayList<SubtitleModel.DataModel> subtitles) {
        List<String> languages = new ArrayList<>();
        languages.add(labels.getStringDefault());
        // Entry 0 is the default label; each subtitle's language name follows in the same order as
        // the subtitles passed to LanguageSelection.
        for (SubtitleModel.DataModel subtitle : subtitles) {
            languages.add(DeviceUtils.getLanguageName(subtitle.getAttributesModel().getLanguage(), true));
        }
        FragmentManager fm = getSupportFragmentManager();
        // The tag is checked only after the list is built, and the same tag keeps this dialog from
        // opening over another track dialog.
        if (fm.findFragmentByTag("fragment_subtitle") != null) {
            return;
        }
        AudioTrackFragment.newInstance(this, new ArrayList(languages), selectedSubtitleIndex, true,
                new LanguageSelection(this, 2, subtitles)).show(fm, "fragment_subtitle");
    }

    /** The link of the chosen subtitle file: shown over the picture in step with the player. */
    @Override
    public final void onResult(JSONObject reply) {
        if (reply == null) {
            StringUtils.showErrorToast(labels, getApplicationContext(), 1);
            return;
        }
        SubtitleLinkModel link = (SubtitleLinkModel) new com.google.gson.j_2().b(SubtitleLinkModel.class, reply.toString());
        // Nothing is shown when there is no link or when the player was released in onStop.
        if (player != null && link.getLink() != null) {
            // Embedded text is turned off first, so two subtitle sources never draw at once.
            selectTrack(null, C.TRACK_TYPE_TEXT);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setPlayer(player);
            // The subtitle file is read here on the main thread, as the app allows.
            MyApp.permitAllThreadPolicy();
            subtitleView.setSubSource(link.getLink());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every button click shows the controls and restarts the ten-second countdown.
        showControls();
        if (id == R.id.movie_exit) {
            handleClose();
        } else if (id == R.id.movie_rewind) {
            seekBy(-10000);
        } else if (id == R.id.movie_forward) {
            seekBy(10000);
        } else if (id == R.id.movie_play_pause) {
            if (player != null) {
                // The icon follows the new state: pause while playing, play while paused.
                player.setPlayWhenReady(!player.getPlayWhenReady());
                playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_pause : R.drawable.ic_play);
            }
        } else if (id == R.id.movie_audio) {
            ArrayList<TrackInfoObj> tracks = buildTrackList(C.TRACK_TYPE_AUDIO);
            // A size of 1 means only the default entry, so the toast reports that there is no
            // audio choice.
            if (tracks.size() > 1) {
                showTrackDialog(tracks, false);
            } else {
                Toast.makeText(getApplicationContext(), labels.getNo_audio(), Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.movie_subtitle) {
            ArrayList<TrackInfoObj> tracks = buildTrackList(C.TRACK_TYPE_TEXT);
            // With no embedded subtitle tracks, the button falls back to the online search.
            if (tracks.size() > 1) {
                showTrackDialog(tracks, true);
            } else {
                searchSubtitles();
            }
        } else if (id == R.id.movie_aspect) {
            // Zoom switches to fit, and any other mode switches to zoom.
            playerView.setResizeMode(playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    ? AspectRatioFrameLayout.RESIZE_MODE_FIT : AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else if (id == R.id.movie_info) {
            // The info button opens the dialog and closes it on a second press.
            if (infoDialog != null && infoDialog.isAdded()) {
                infoDialog.dismiss();
            } else {
                infoDialog = InfoFragment.newInstance(movie.getName(), description, movie.getStreamIcon(), videoResolution, bitrate, sessionLabel, drmScheme);
                infoDialog.show(getSupportFragmentManager(), "fragment_info");
            }
        } else if (id == R.id.movie_favorite) {
            // Only the icon changes at once; the model's flag is read here but not set, and the
            // holder call receives the new value.
            boolean favorite = !movie.isIs_favorite();
            favoriteButton.setImageResource(favorite ? R.drawable.filled_favorite : R.drawable.empty_favorite);
            prefHelper.setMovieFavorite(movie.getName(), favorite, new MovieFavoriteCallback(this, favorite ? 1 : 0));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags count here; the progress loop stops so it cannot move the bar mid-drag,
        // and the time text previews the target.
        if (fromUser && player != null) {
            progressHandler.removeCallbacks(progressRunnable);
            positionText.setText(DeviceUtils.formatTime(DeviceUtils.progressToPosition(progress, player.getDuration()), false, false));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // The countdown is paused while the thumb is held; onStopTrackingTouch starts a new one.
        handler.removeCallbacks(hideControlsRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (player != null) {
            // The seek happens on release, then the progress loop restarts.
            player.seekTo(DeviceUtils.progressToPosition(bar.getProgress(), player.getDuration()));
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.postDelayed(progressRunnable, 100);
        }
        scheduleHideControls();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on key down asks for confirmation instead of leaving at once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handleClose();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is rebuilt only if onStop released one, at the position that releasePlayer
        // saved.
        if (stopped && player == null && !streamUrl.isEmpty()) {
            stopped = false;
            startPlayback(resumePosition, streamUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With the resume dialog still open there is no player, so stopped stays false and coming
        // back does not start playback before the viewer answers.
        if (player != null) {
            stopped = true;
            releasePlayer();
        }
    }
}
