/*
 * Player screen built on LiveChannelFragment. createBinding inflates the layout, and setupViews
 * copies the bound views into the inherited fields, seeds the volume and brightness seek bars from
 * system values, and registers this fragment as click and seek-bar listener. Taps on the video
 * surface go to a ControlClickListener of kind 0 instead. onClick dispatches by view id to channel
 * switching, lock and favorite toggles, resizing, play/pause and dialogs. onProgressChanged turns
 * user drags into stream volume and screen brightness, using the audioManager and
 * writeSettingsRequested that setupViews prepares.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import ib.player.R;
import ib.player.base.ApiConstants;
import ib.player.base.PipPlayerActivity;

import app.ui.binding.FragmentLiveMobileBinding;

public class PlayerControlsFragment extends LiveChannelFragment<FragmentLiveMobileBinding> implements SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_INT = 0;

    // UI Elements
    public View overlayView;
    public ImageButton overlayToggleButton;
    public ImageButton previousButton;
    public ImageButton playPauseButton;
    public ImageButton nextButton;
    public ImageButton backButton;
    public ImageButton recordButton;
    public ImageButton hideButton;
    public ImageButton resizeButton;
    public ImageButton moreButton;
    public SeekBar volumeSeekBar;
    public SeekBar brightnessSeekBar;

    // Controls
    public AudioManager audioManager;
    /**
     * Stream volume in device units, read once in setupViews to place the volume bar;
     * onProgressChanged writes the stream directly and does not update this field.
     */
    public int currentVolume;
    /**
     * Set the first time a brightness drag finds the permission missing, so the system settings
     * screen is launched at most once per fragment instance.
     */
    public boolean writeSettingsRequested = false;

    // Views of the overlay that nothing reads after binding.
    public androidx.appcompat.widget.AppCompatButton cancelButton;
    public android.widget.TextView epgLabel;
    public android.widget.TextView epgTimeLabel;
    public android.widget.TextView epgDurationLabel;
    public android.widget.TextView epgInfoLabel;

    @Override
    public final FragmentLiveMobileBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentLiveMobileBinding.inflate(inflater, container, false, null);
    }

    @Override
    public final void setupViews() {
        PipPlayerActivity.finishIfInPip();
        PipPlayerActivity.finishIfInPip();

        // Initialize views from binding
        categoryGrid = binding.categoryGrid;
        channelGrid = binding.channelGrid;
        epgList = binding.listView;
        epgButton = binding.confirmButton;
        cancelButton = binding.cancelButton;
        playerView = binding.playerView;
        searchCategories = binding.searchInput;
        searchChannels = binding.nameInput;
        channelTitleView = binding.subtitleText;
        infoPanel = binding.divider;
        posterView = binding.logoImage;
        rootLayout = binding.footerLayout;
        statusText = binding.statusText;
        favoriteIcon = binding.closeImage;
        contentLayout = binding.contentLayout;
        liveLabel = binding.titleText;
        progressBar = binding.divider.findViewById(R.id.progressBar);

        catchUpTime = binding.divider.findViewById(R.id.catchUpTime);
        catchUpTitle = binding.divider.findViewById(R.id.catchUpTitle);
        nextTime = binding.divider.findViewById(R.id.nextTime);
        nextTitle = binding.divider.findViewById(R.id.nextTitle);
        groupLabel = binding.divider.findViewById(R.id.groupLabel);
        channelLabel = binding.divider.findViewById(R.id.channelLabel);
        epgLabel = binding.divider.findViewById(R.id.epgLabel);
        epgTimeLabel = binding.divider.findViewById(R.id.epgTimeLabel);
        epgDurationLabel = binding.divider.findViewById(R.id.epgDurationLabel);
        epgInfoLabel = binding.divider.findViewById(R.id.infoText);
        channelLogo = binding.divider.findViewById(R.id.channelLogo);
        lockIcon = binding.divider.findViewById(R.id.locklayout);

        progressBar = binding.divider.findViewById(R.id.progressBar);
        // A max of 100 lets the progress bar take percentage values.
        progressBar.setMax(100);
        overlayToggleButton = binding.divider.findViewById(R.id.btnFullscreen);
        previousButton = binding.divider.findViewById(R.id.btnPrev);
        nextButton = binding.divider.findViewById(R.id.btnNext);
        backButton = binding.divider.findViewById(R.id.btnBack);
        favoriteButton = binding.divider.findViewById(R.id.favLayout);
        favoriteTint = binding.divider.findViewById(R.id.btnFavorite);
        hideButton = binding.divider.findViewById(R.id.hideLayout);
        resizeButton = binding.divider.findViewById(R.id.resizeLayout);
        ConstraintLayout controlsLayout = binding.divider.findViewById(R.id.controlsLayout);
        overlayView = binding.divider.findViewById(R.id.player_overlay_layout);
        recordButton = binding.divider.findViewById(R.id.recordLayout);
        playPauseButton = binding.divider.findViewById(R.id.playPauseLayout);
        moreButton = binding.divider.findViewById(R.id.moreLayout);
        volumeSeekBar = binding.divider.findViewById(R.id.volume);
        brightnessSeekBar = binding.divider.findViewById(R.id.brightness);

        // One listener serves both seek bars, and onProgressChanged tells them apart by view id.
        volumeSeekBar.setOnSeekBarChangeListener(this);

        // getActivity() is dereferenced without a null check, so setupViews must run while the
        // fragment is attached.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        volumeSeekBar.setMax(100);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The float cast avoids integer division, which would give 0 for any volume below the
        // maximum. Example: volume 7 of 15 gives 0.4667 × 100 = 46.67, truncated to 46.
        int initialPercent = (int)((float)currentVolume / maxVolume * 100);
        volumeSeekBar.setProgress(initialPercent);

        brightnessSeekBar.setOnSeekBarChangeListener(this);
        // A max of 255 matches the system brightness range, so progress maps one to one onto the
        // setting.
        brightnessSeekBar.setMax(255);

        // Get current screen brightness (0..255)
        int currentBrightness = Settings.System.getInt(
                getActivity().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                0
        );
        // If the setting cannot be found, getInt returns the default 0 and the bar starts empty.
        brightnessSeekBar.setProgress(currentBrightness);

        // Set click listeners
        lockIcon.setOnClickListener(this);
        overlayToggleButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        resizeButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        overlayView.setOnClickListener(this);

        // The surface gets its own listener rather than this fragment, so video taps take the
        // kind-0 path of entering full screen or revealing the info panel.
        playerView.getVideoSurfaceView().setOnClickListener(new ControlClickListener(0, this));
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            setFullScreen(false);
        } else if (view.getId() == R.id.btnMenu || view.getId() == R.id.btnFullscreen) {
            openEpgFragment();
        } else if (view.getId() == R.id.btnPrev) {
            openSubtitleDialog();
        } else if (view.getId() == R.id.btnNext) {
            openAudioDialog();
            // Handle lock button click
        } else if (view.getId() == R.id.locklayout) {
            if (currentChannel != null) {
                // A channel in an allowed category only gets a toast and is neither prompted for
                // nor toggled. A locked channel opens the lock dialog with the selected channel
                // position and mode 4. Only the remaining case toggles the lock directly.
                if (ApiConstants.isAllowedCategory(helper, currentChannel.getCategory_id(), currentChannel.getCategory_name())) {
                    Toast.makeText(j(), words.getChannel_locked_default(), Toast.LENGTH_SHORT).show();
                }else if(currentChannel.is_locked()) {
                    showChannelLockDialog(currentChannel, selectedPositions[1], 4);
                }else{
                    toggleLock(currentChannel, selectedPositions[1]);
                    // updateLockIcon receives the negation of is_locked() as read after
                    // toggleLock, and the toast follows that same post-toggle value: true shows
                    // the unlocked message, false the locked one.
                    updateLockIcon(!currentChannel.is_locked());
                    if(currentChannel.is_locked()) {
                        Toast.makeText(j(), words.getChannel_unlocked(), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(j(), words.getChannel_locked(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Handle favorite button click
        } else if (view.getId() == 2131427474 || view.getId() == R.id.favLayout) {
            if (currentChannel != null) {
                toggleFavorite(currentChannel, selectedPositions[1]);
                // Same pattern as the lock branch: the icon gets the negation of is_favorite()
                // after toggleFavorite, and a true value shows the removed-from-favorites toast.
                updateFavoriteState(!currentChannel.is_favorite());
                if(currentChannel.is_favorite()) {
                    Toast.makeText(j(), words.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(j(), words.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                }
            }
            // Handle hide button click
        } else if (view.getId() == R.id.hideLayout) {
            // The info panel is hidden before the search dialog opens.
            infoPanel.setVisibility(View.GONE);
            openSearchDialog();
            // Handle resize button click: toggle between fill (3) and fit (0)
        } else if (view.getId() == R.id.resizeLayout) {
            // Resizing only works while a player exists and playWhenReady is true, so a tap while
            // paused leaves the resize mode unchanged.
            if (
                player != null &&
                        player.getPlayWhenReady()
            ) {
                if (playerView.getResizeMode() == 3) {
                    playerView.setResizeMode(0);
                } else {
                    playerView.setResizeMode(3);
                }
            }
            // Handle navigation buttons
        } else if (view.getId() == R.id.recordLayout) {
            nextChannel();
        } else if (view.getId() == R.id.moreLayout) {
            previousChannel();
            // Handle play/pause button
        } else if (view.getId() == R.id.playPauseLayout) {
            if (player != null) {
                // Flips playWhenReady and sets the icon to play_icon when pausing and to
                // pause_icon when resuming.
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    playPauseButton.setImageResource(R.drawable.play_icon);
                } else {
                    player.setPlayWhenReady(true);
                    playPauseButton.setImageResource(R.drawable.pause_icon);
                }
            }
            // Handle overlay click to hide
        } else if (view.getId() == R.id.player_overlay_layout && infoPanel.getVisibility() == View.VISIBLE) {
            // The pending hideTask is removed first so it does not run later against a panel
            // already hidden by this tap. Taps while the panel is not visible do nothing.
            handler.removeCallbacks(hideTask);
            infoPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setControlsVisible(boolean visible) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags act, so the setProgress calls in setupViews never write volume or
        // brightness back.
        if (fromUser) {
            if (seekBar.getId() == R.id.volume) {
                // 0..100 => 0..maxVolume
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Integer division rounds down. Example: max 15 and progress 46 give 690 / 100 =
                // 6. Flags 0 means no system volume panel is shown.
                int newVol = (maxVolume * progress) / 100;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVol, 0);

            } else if (seekBar.getId() == R.id.brightness) {

                // First, check if WRITE_SETTINGS is granted
                if (!Settings.System.canWrite(j())) {
                    // If we haven't yet requested, launch the settings screen
                    if (!writeSettingsRequested) {
                        // A drag without the permission is otherwise dropped: nothing is applied,
                        // and once the flag is set, later drags neither apply a value nor reopen
                        // the settings screen.
                        writeSettingsRequested = true;

                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package URI points the permission screen at this app's own entry.
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                } else {
                    // If granted, set system brightness
                    // Make sure SCREEN_BRIGHTNESS_MODE is manual to avoid auto-adjust
                    Settings.System.putInt(
                            getActivity().getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                    );
                    // progress is already 0..255
                    Settings.System.putInt(
                            getActivity().getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS,
                            progress
                    );

                    // Also apply the brightness to this window
                    Window window = getActivity().getWindow();
                    // The value is also applied to this window by editing its attributes and
                    // writing them back with setAttributes. The float divisor is needed because
                    // int division would give 0 for anything below 255. Example: progress 128
                    // gives 128 / 255f ≈ 0.502.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Convert 0..255 to fraction in 0..1

                    lp.screenBrightness = progress / 255f;
                    window.setAttributes(lp);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No-op
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // No-op
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        // Returns false for every key, so this fragment never consumes key events.
        return false;
    }
}
