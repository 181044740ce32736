/*
 * onCreate reads the channel and the day's programme list from the intent and passes the chosen
 * index to playAt. playAt builds the timeshift URL and replaces the player by calling
 * releasePlayer and then startPlayback. Each startPlayback builds a new ExoPlayer with this
 * activity as its listener, so state changes and errors come back to onPlaybackStateChanged and
 * onPlayerError. Those two move on to the next programme or rebuild the player. The state they
 * share is player (null between a release and a rebuild), currentIndex, retryCount and
 * resumePosition. onStop releases the player and sets stopped, and onResume rebuilds it at the
 * saved position.
 */
package ib.player.pages.catchup;

import ib.player.R;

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
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.gson.Gson;

import app.dialogs.ConfirmDialog;
import app.dialogs.PlaybackEndFragment;
import app.focus.PeriodicTask;
import app.player.callbacks.KeyDpadListener;
import app.player.core.PlayerFactories;
import app.player.ui.ControlClickListener;
import app.player.ui.ViewActionRunnable;

import ib.player.base.PipPlayerActivity;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.helper.DeviceUtils;
import ib.player.models.CatchUpEpg;
import ib.player.models.WordModels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The archive player. Plays programme "position" of the day's list (extra "epg_model", JSON) of channel
 * "stream_id" from the panel's timeshift address for the programme's start and length. Left/Right on the
 * seek bar jump 30 s, the controls hide after ten seconds and a tap on the picture shows or hides them.
 * At a programme's end the next one of the day plays; after repeated errors a dialog offers the next
 * programme or leaving. Back asks whether to stop.
 */
public class CatchUpPlayerActivity extends PipPlayerActivity implements View.OnClickListener, Player.Listener {

    /**
     * Supplies the server URL, username, password and user agent for every stream URL and player.
     */
    public AppContextHolder prefHelper;
    public WordModels labels = new WordModels();
    /**
     * The day's programmes. currentIndex points into this list, and the last index ends playback.
     */
    public List<CatchUpEpg> programs = new ArrayList<>();
    public int currentIndex;
    /**
     * streamUrl stays "" until playAt runs. onResume checks this to tell whether any programme was
     * ever started.
     */
    public String streamId = "", streamUrl = "";

    /**
     * Null between releasePlayer and the next startPlayback. Each rebuild assigns a new instance
     * here and to the inherited exoPlayer.
     */
    public ExoPlayer player;
    /**
     * playAt resets this to 0, and so does the STATE_READY state. onPlayerError allows three
     * rebuilds before showing its dialog.
     */
    public int retryCount = 0;
    /**
     * Written by releasePlayer from the old player's position. onResume reads it to continue where
     * onStop left off.
     */
    public long resumePosition = 0;
    /**
     * Set only by onStop when it releases a live player. onResume clears it when it rebuilds the
     * player.
     */
    public boolean stopped = false;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * progressRunnable is posted only on progressHandler, and the hide callbacks are removed from
     * handler. Each removal has to use the matching handler.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final PeriodicTask progressRunnable;
    public ViewActionRunnable hideRunnable;
    /**
     * scheduleHideControls sets this back to 10 on every call.
     */
    public int countdownSeconds;

    public View loadingIndicator;
    public TextView titleText, positionText, durationText;
    public SeekBar seekBar;
    public ImageButton playPauseButton;
    public ConfirmDialog exitDialog;

    public CatchUpPlayerActivity() {
        // Built in the constructor because the task needs a reference to this activity.
        this.progressRunnable = new PeriodicTask(23, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup_player);
        DeviceUtils.configureWindow(this);
        prefHelper = AppContextHolder.getInstance(this);
        labels = AppHelper.getWordModels(this);

        playerView = findViewById(R.id.catchup_player_view);
        playerView.setOnClickListener(new ControlClickListener(5, this));
        controlsLayout = findViewById(R.id.catchup_controls);
        loadingIndicator = findViewById(R.id.catchup_loading);
        titleText = findViewById(R.id.catchup_title);
        positionText = findViewById(R.id.catchup_position);
        durationText = findViewById(R.id.catchup_duration);
        seekBar = findViewById(R.id.catchup_seek_bar);
        // The seek bar always works on a 0–100 range, whatever the programme's length.
        seekBar.setMax(100);
        seekBar.setOnKeyListener(new KeyDpadListener(this, 1));
        playPauseButton = findViewById(R.id.catchup_play_pause);
        // All four buttons share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.catchup_exit, R.id.catchup_rewind, R.id.catchup_play_pause, R.id.catchup_forward}) {
            findViewById(id).setOnClickListener(this);
        }

        streamId = getIntent().getStringExtra("stream_id");
        currentIndex = getIntent().getIntExtra("position", 0);
        // Gson returns null for a missing extra. That case, like a position outside the list,
        // closes the activity before any player exists.
        List<CatchUpEpg> list = new Gson().fromJson(getIntent().getStringExtra("epg_model"), new EpgListTypeToken().getType());
        if (list == null || currentIndex < 0 || currentIndex >= list.size()) {
            finish();
            return;
        }
        programs = list;
        playAt(currentIndex);
        playPauseButton.requestFocus();
    }

    /** Plays programme index of the day from its start, with the controls shown. */
    public final void playAt(int index) {
        CatchUpEpg programme = programs.get(index);
        titleText.setText(DeviceUtils.formatText(programme.getTitle()));
        long start = programme.getStart_timestamp() * 1000L;
        // The length in whole minutes, rounded up. A programme from 1000 to 4630 s lasts 3630 s,
        // and (3630+59)/60 gives 61. Exactly 3600 s gives 60.
        long minutes = (programme.getStop_timestamp() - programme.getStart_timestamp() + 59) / 60;
        // The start time is formatted in the device's default time zone, as
        // year-month-day:hour-minute.
        String startText = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(new Date(start));
        // The address has the form server/timeshift/user/password/minutes/start/streamId.ts. With
        // 61 minutes and stream 42 it ends in "/61/<start>/42.ts".
        streamUrl = prefHelper.getServerUrl() + "/timeshift/" + prefHelper.getUsername() + "/" + prefHelper.getPassword()
                + "/" + minutes + "/" + startText + "/" + streamId + ".ts";
        // A new programme gets the full three retries, even if the previous programme used some.
        retryCount = 0;
        // The old player must be released first. Otherwise it would keep playing and keep sending
        // callbacks beside the new one.
        releasePlayer();
        startPlayback(0);
        controlsLayout.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideRunnable);
        scheduleHideControls();
    }

    public final void startPlayback(long position) {
        try {
            loadingIndicator.setVisibility(View.VISIBLE);
            // Every request of the stream goes through the data source factory built with the
            // panel's user agent.
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                    .setDataSourceFactory(PlayerFactories.buildDataSourceFactory(this, prefHelper.getUserAgent()));
            player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build();
            exoPlayer = player;
            player.addListener(this);
            // The true flag makes ExoPlayer handle audio focus itself.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)));
            player.prepare();
            // The seek happens only for a resume or a retry. A fresh programme starts at 0.
            if (position > 0) {
                player.seekTo(position);
            }
            player.setPlayWhenReady(true);
            playPauseButton.setImageResource(R.drawable.ic_pause);
            // The removal comes before the post so that only one chain of progress updates runs at
            // a time.
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.postDelayed(progressRunnable, 100);
        } catch (Exception e) {
            // On failure only a toast appears. There is no retry and no dialog.
            Toast.makeText(this, labels.getPlay_back_error(), Toast.LENGTH_LONG).show();
        }
    }

    public final void releasePlayer() {
        // Progress updates stop even when there is no player to release.
        progressHandler.removeCallbacks(progressRunnable);
        if (player == null) {
            return;
        }
        resumePosition = player.getCurrentPosition();
        // The listener is removed before stop so that the old player's last state changes never
        // reach onPlaybackStateChanged.
        player.removeListener(this);
        player.stop();
        player.release();
        player = null;
        exoPlayer = null;
    }

    public final void scheduleHideControls() {
        countdownSeconds = 10;
        // A new runnable is made on every call and run at once. showControls first removes the
        // previous one from handler.
        hideRunnable = new ViewActionRunnable(16, this);
        hideRunnable.run();
    }

    /** Shows the controls, or keeps them up, for another ten seconds. */
    public final void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideRunnable);
        scheduleHideControls();
    }

    public final void seekBackward(int seconds) {
        if (player != null) {
            // The position is clamped at 0: at 7 s, a 10 s step back lands on 0.
            player.seekTo(Math.max(0, player.getCurrentPosition() - seconds * 1000L));
            afterSeek();
        }
    }

    public final void seekForward(int seconds) {
        if (player != null) {
            long duration = player.getDuration();
            long target = player.getCurrentPosition() + seconds * 1000L;
            // With a known duration of 60 s, a jump from 55 s by 10 s lands on 59 s, one second
            // before the end, instead of 65 s. With an unknown, negative duration there is no
            // clamp.
            player.seekTo(duration > 0 ? Math.min(target, duration - 1000) : target);
            afterSeek();
        }
    }

    private void afterSeek() {
        // After a seek, the controls stay up for another ten seconds and the progress display
        // refreshes after 100 ms.
        showControls();
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, 100);
    }

    /** The exit button and Back: asks whether to stop playback. */
    public final void handleClose() {
        FragmentManager fm = getSupportFragmentManager();
        // The tag check stops repeated Back presses from stacking exit dialogs.
        if (fm.findFragmentByTag("fragment_exit") != null) {
            return;
        }
        exitDialog = ConfirmDialog.newInstance(labels.getStop_playback(), labels.getPlayback_description(), labels.getStr_yes(), labels.getNo());
        exitDialog.listener = new CatchupPlayerListener(this, 1);
        exitDialog.show(fm, "fragment_exit");
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            // A successful start restores all three retries for later errors.
            retryCount = 0;
            loadingIndicator.setVisibility(View.GONE);
        } else if (state == Player.STATE_BUFFERING) {
            loadingIndicator.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_ENDED) {
            // With five programmes, an end at index 3 plays index 4, and an end at index 4 closes
            // the activity.
            if (currentIndex < programs.size() - 1) {
                currentIndex++;
                playAt(currentIndex);
            } else {
                releasePlayer();
                finish();
            }
        }
    }

    /** Retries three times from where it stopped, then offers the next programme or leaving. */
    @Override
    public void onPlayerError(PlaybackException error) {
        // The position is read before releasePlayer, because releasePlayer sets player to null.
        long position = player == null ? 0 : player.getCurrentPosition();
        releasePlayer();
        // The first three errors each rebuild the player at the saved position. The fourth error
        // in a row falls through to the dialog.
        if (retryCount < 3) {
            retryCount++;
            startPlayback(position);
            return;
        }
        loadingIndicator.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        Fragment shown = fm.findFragmentByTag("fragment_error");
        // A dialog that is already showing is kept, and a second one is not added.
        if (shown != null) {
            return;
        }
        PlaybackEndFragment dialog = PlaybackEndFragment.newInstance(labels.getPlay_back_error(), labels.getPlay_back_error_description(),
                currentIndex >= programs.size() - 1);
        dialog.listener = new CatchupPlayerListener(this, 0);
        dialog.show(fm, "fragment_error");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any click restarts the ten-second timer before the button's own action runs.
        showControls();
        if (id == R.id.catchup_exit) {
            handleClose();
        } else if (id == R.id.catchup_rewind) {
            seekBackward(10);
        } else if (id == R.id.catchup_forward) {
            seekForward(10);
        } else if (id == R.id.catchup_play_pause && player != null) {
            // The pause or play icon follows the player's new playWhenReady value.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is handled first, so it opens the exit question even while the controls are
            // hidden.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                handleClose();
                return true;
            }
            // Any attached fragment counts as a dialog. While one is shown, keys pass on without
            // touching the controls.
            boolean dialogShown = getSupportFragmentManager().getFragments().size() > 0;
            if (!dialogShown && controlsLayout.getVisibility() != View.VISIBLE) {
                // The first key only brings the controls back.
                showControls();
                playPauseButton.requestFocus();
                return true;
            }
            // With the controls visible, a key restarts their timer and then goes on to the
            // focused view.
            if (!dialogShown) {
                showControls();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing happens on the first resume after onCreate, because stopped is still false.
        if (stopped && player == null && !streamUrl.isEmpty()) {
            stopped = false;
            // Playback continues at the resumePosition that releasePlayer saved during onStop.
            startPlayback(resumePosition);
            showControls();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the hide callback keeps it from acting on the controls while the activity is
        // stopped.
        handler.removeCallbacks(hideRunnable);
        if (player != null) {
            stopped = true;
            // Releasing the player saves its position in resumePosition for onResume.
            releasePlayer();
        }
    }
}
