/*
 * Runs the live-TV screen: a category grid, a channel grid, a player with an overlay info panel,
 * and handling for remote-control keys. setupViews must run first: it copies views from the
 * binding into fields inherited from LiveChannelFragment, and it registers this fragment as the
 * click and focus listener for the overlay buttons. onKeyEvent sends each key-down either to a
 * child fragment in the channels container or through a switch. That switch depends on full-screen
 * mode, on which view has focus, and on three shared index arrays, where index 0 is a category and
 * index 1 is a channel. onClick and the colour keys lead to the same favorite, lock, search and
 * browse actions. Focus changes and panel toggles restart the auto-hide timer through handler,
 * hideTask and scheduleHide.
 */
package app.player.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ui.binding.FragmentLiveBinding;

import util.StringUtils;
import androidx.viewbinding.ViewBinding;
import ib.player.R;
import ib.player.base.ApiConstants;
import ib.player.base.BaseFragment;
import ib.player.base.PipPlayerActivity;
import ib.player.models.EPGChannel;
import state.ViewStateMapper;

import java.util.Arrays;

/**
 * Extends LiveChannelFragment, which supplies the grids, adapters, index arrays, channel lists and
 * helper calls used here. This class adds the overlay-panel views and the key and click routing.
 * It is also its own focus listener, so a focused overlay button keeps the panel from hiding.
 */
public class LiveTvFragment extends LiveChannelFragment<FragmentLiveBinding> implements View.OnFocusChangeListener {
    /**
     * Captions inside infoPanel. setupViews looks them up and gives them localized text from
     * words; they stay null until setupViews has run.
     */
    public android.widget.TextView previousChannelLabel;
    public android.widget.TextView nextChannelLabel;
    public android.widget.TextView audioTrackLabel;
    public android.widget.TextView epgLabel;
    public android.widget.TextView moviesLabel;
    public android.widget.TextView searchLabel;
    public android.widget.TextView seriesLabel;
    public android.widget.TextView favoriteLabel;
    public android.widget.TextView subtitleLabel;
    public android.widget.TextView lockChannelLabel;
    /**
     * setControlsVisible swaps these two panels, so after each call exactly one of them is VISIBLE
     * and the other is GONE.
     */
    public androidx.constraintlayout.widget.ConstraintLayout topPanel;
    public androidx.constraintlayout.widget.ConstraintLayout bottomPanel;
    /**
     * Takes focus each time the controls are shown. In full screen with controlsState not 2, a
     * left key while it has focus is consumed, so focus stays on it.
     */
    public android.widget.ImageButton primaryButton;

    /**
     * Overlay buttons found inside infoPanel. Clicks on them are routed by view id in onClick, and
     * gaining focus restarts the hide timer in onFocusChange.
     */
    public android.widget.ImageButton movieButton;
    public android.widget.ImageButton seriesButton;
    public android.widget.ImageButton closeButton;
    public android.widget.ImageButton subtitleButton;
    public android.widget.ImageButton audioButton;
    /**
     * Program-detail text views looked up inside infoPanel during setupViews.
     */
    public android.widget.TextView epgTime;
    public android.widget.TextView epgDuration;
    public android.widget.TextView epgCategory;
    public android.widget.TextView epgDescription;

    /**
     * requestFocus on a view that is not focusable does not take focus, so the up-key handler
     * calls this first before moving focus from the top of a grid into a search input. Both inputs
     * are enabled together, whichever one is about to be focused.
     */
    public final void enableFocus() {
        this.searchCategories.setFocusable(true);
        this.searchCategories.setFocusableInTouchMode(true);
        this.searchCategories.setClickable(true);
        this.searchChannels.setFocusable(true);
        this.searchChannels.setFocusableInTouchMode(true);
        this.searchChannels.setClickable(true);
    }

    /**
     * Handles only key-down events and returns true when a key is consumed. When a child fragment
     * in channels_container allows back navigation, that child gets the key. Otherwise the switch
     * below acts on the focus and full-screen state. A false return leaves the key to the caller.
     */
    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        // 0 is KeyEvent.ACTION_DOWN, so key-up and repeat-free up events are ignored and each
        // press is handled once.
        if (event.getAction() != 0) {
            return false;
        }
        // The child branch is used only when a fragment sits in channels_container and reports
        // allowsBackNavigation. A missing fragment short-circuits to the switch, so the cast on
        // the later branches is reached only when the fragment exists.
        if (getChildFragmentManager().findFragmentById(R.id.channels_container) == null || !((BaseFragment) getChildFragmentManager().findFragmentById(R.id.channels_container)).allowsBackNavigation()) {
            int keyCode = event.getKeyCode();
            // These local names alias the fragment's own arrays, so writes such as last[0] = 0
            // below change the shared state seen by later keys. playingPositions holds the
            // category and channel now playing.
            int[] selected = this.selectedPositions;
            int[] last = this.lastSelected;
            switch (keyCode) {
                case 4:
                    // Back first closes the info panel (0 is VISIBLE, 8 is GONE) and parks
                    // controlsState at 2 with the controls hidden. Only when the panel is already
                    // gone does Back leave full screen.
                    if (this.infoPanel.getVisibility() == 0) {
                        this.infoPanel.setVisibility(8);
                        setControlsVisible(false);
                        this.controlsState = 2;
                        return true;
                    }
                    if (this.isFullScreen) {
                        setFullScreen(false);
                        return true;
                    }
                    Log.e("LiveFragment", "onKeyDown: Back Pressed" + Arrays.toString(last) + " " + Arrays.toString(selected) + " " + Arrays.toString(playingPositions));
                    // Back with neither overlay open walks the highlight back to the playing
                    // channel. If the category differs, the playing category and channel are
                    // restored together. If only the channel differs, just the channel grid moves.
                    // If both match, false is returned so the host handles Back. For example, last
                    // {2,5} and playing {2,9} takes the else branch and selects channel 9.
                    if (last[1] == playingPositions[1] || last[0] != playingPositions[0]) {
                        if (last[0] != playingPositions[0]) {
                            categoryGrid.setSelectedPosition(playingPositions[0]);
                            last[0] = playingPositions[0];
                            // The adapter's old and new selected rows are both refreshed, so the
                            // highlight leaves the old row and appears on the playing one.
                            int previousIndex = categoryAdapter.selectedPosition;
                            categoryAdapter.selectedPosition = playingPositions[0];
                            categoryAdapter.refreshItem(previousIndex);
                            categoryAdapter.refreshItem(categoryAdapter.selectedPosition);
                            // selectCategory runs before the channel grid is positioned, so the
                            // playing channel index is applied after the category switch rather
                            // than to the previous category's list.
                            selectCategory(playingPositions[0]);
                            channelGrid.setSelectedPosition(playingPositions[1]);
                            return true;
                        }
                        return false;
                    } else {
                        channelGrid.setSelectedPosition(playingPositions[1]);
                        return true;
                    }
                // Digit keys append to the typed channel number
                case KeyEvent.KEYCODE_0 /* 7 */:
                    // The status text is made visible on the first digit; each later digit finds
                    // it already shown.
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    // A zero pressed with nothing typed yet is dropped but still consumed, so the
                    // number never starts with 0. For example, pressing 0, 1, 0 gives "10" and
                    // epgOffset 10.
                    if (!this.channelNumberInput.isEmpty()) {
                        this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "0");
                        this.epgOffset = Integer.parseInt(this.channelNumberInput);
                        updateEpgPage();
                        return true;
                    }
                    return true;
                case KeyEvent.KEYCODE_1 /* 8 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    // Each digit is appended and the whole string is parsed again. Pressing 1 then
                    // 2 yields "12" and epgOffset 12, and updateEpgPage then refreshes the guide
                    // for that offset.
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "1");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_2 /* 9 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "2");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP /* 19 */:
                    if (this.isFullScreen) {
                        // Map the controls state to its ordinal
                        int state = ViewStateMapper.ordinal(this.controlsState);
                        // In full screen, ordinals 0 and 1 hide only the info panel. Ordinal 2
                        // keeps controlsState at 2 and hides the controls. Any other ordinal
                        // leaves the key unconsumed.
                        if (state != 0 && state != 1) {
                            if (state != 2) {
                                return false;
                            }
                            this.controlsState = 2;
                            setControlsVisible(false);
                            return true;
                        }
                        this.infoPanel.setVisibility(8);
                        return true;
                    } else {
                        // Outside full screen, up from the first item of a grid moves into that
                        // grid's search input, and up from a search input jumps to the grid's last
                        // item. This gives a vertical wrap-around through the search field.
                        if (!this.epgButton.hasFocus() && !this.favoriteButton.hasFocus()) {
                            if (this.categoryGrid.hasFocus() && last[0] == 0) {
                                enableFocus();
                                return this.searchCategories.requestFocus();
                            } else if (this.channelGrid.hasFocus() && last[1] == 0) {
                                enableFocus();
                                return this.searchChannels.requestFocus();
                            } else if (this.searchCategories.hasFocus()) {
                                this.categoryGrid.requestFocus();
                                // With an empty categoryList this selects position -1; the same
                                // holds for the channel grid with no channels.
                                this.categoryGrid.setSelectedPosition(this.categoryList.size() - 1);
                                return true;
                            } else if (this.searchChannels.hasFocus()) {
                                this.channelGrid.requestFocus();
                                this.channelGrid.setSelectedPosition(this.epgChannels.size() - 1);
                                return true;
                            } else {
                                return false;
                            }
                        }
                        // Up is consumed while the EPG or favorite button holds focus, so vertical
                        // moves cannot take focus off that button row.
                        return true;
                    }
                case KeyEvent.KEYCODE_DPAD_DOWN /* 20 */:
                    if (!this.isFullScreen) {
                        // As with up, down is consumed while the EPG or favorite button has focus.
                        if (this.epgButton.hasFocus() || this.favoriteButton.hasFocus()) {
                            return true;
                        }
                        // Down from a search input returns to the remembered position in
                        // lastSelected, not to the top of the grid.
                        if (this.searchCategories.hasFocus()) {
                            this.categoryGrid.requestFocus();
                            this.categoryGrid.setSelectedPosition(last[0]);
                            return true;
                        } else if (this.searchChannels.hasFocus()) {
                            this.channelGrid.requestFocus();
                            this.channelGrid.setSelectedPosition(last[1]);
                            return true;
                        } else if (this.categoryGrid.hasFocus() && last[0] == this.categoryList.size() - 1) {
                            last[0] = 0;
                            this.categoryGrid.setSelectedPosition(0);
                            return true;
                        } else if (this.channelGrid.hasFocus() && last[1] == this.epgChannels.size() - 1) {
                            last[1] = 0;
                            this.channelGrid.setSelectedPosition(0);
                            return true;
                        } else {
                            return false;
                        }
                    } else if (this.infoPanel.getVisibility() == 8) {
                        this.infoPanel.setVisibility(0);
                        handler.removeCallbacks(hideTask);
                        scheduleHide();
                        return true;
                    } else {
                        // With the panel already showing, ordinal 0 sets controlsState to 2,
                        // ordinal 1 moves to state 3 and shows the controls, ordinal 2 is consumed
                        // unchanged, and other ordinals are not consumed.
                        int state = ViewStateMapper.ordinal(this.controlsState);
                        if (state == 0) {
                            this.controlsState = 2;
                            return true;
                        } else if (state != 1) {
                            return state == 2;
                        } else {
                            this.controlsState = 3;
                            setControlsVisible(true);
                            return true;
                        }
                    }
                case KeyEvent.KEYCODE_DPAD_LEFT /* 21 */:
                    // Outside full screen, left and right move focus along category grid, channel
                    // grid and EPG button, in that order.
                    if (!this.isFullScreen) {
                        if (this.channelGrid.hasFocus()) {
                            this.categoryGrid.requestFocus();
                            return true;
                        }
                        if (this.epgButton.hasFocus()) {
                            // Moving left from the EPG button makes it and the favorite button
                            // unfocusable, so ordinary focus search cannot land on them again
                            // until the right key re-enables them below.
                            this.epgButton.setFocusable(false);
                            this.favoriteButton.setFocusable(false);
                            return this.channelGrid.requestFocus();
                        }
                        return false;
                    } else if (this.controlsState == 2) {
                        previousChannel();
                        return true;
                    } else if (this.primaryButton.hasFocus()) {
                        return true;
                    } else {
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_RIGHT /* 22 */:
                    if (!this.isFullScreen) {
                        if (this.categoryGrid.hasFocus()) {
                            this.channelGrid.requestFocus();
                            return true;
                        }
                        if (this.channelGrid.hasFocus()) {
                            // The EPG and favorite buttons are made focusable just before
                            // requestFocus, because it would fail on an unfocusable view.
                            this.epgButton.setFocusable(true);
                            this.favoriteButton.setFocusable(true);
                            return this.epgButton.requestFocus();
                        }
                        return false;
                    } else if (this.controlsState == 2) {
                        nextChannel();
                        return true;
                    } else if (this.audioButton.hasFocus()) {
                        return true;
                    } else {
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_CENTER /* 23 */:
                    // Center exits full screen only when the info panel is gone. With the panel
                    // open it returns false, so the focused overlay button receives the press.
                    if (!this.isFullScreen || this.infoPanel.getVisibility() != 8) {
                        return false;
                    }
                    setFullScreen(false);
                    return true;
                // Channel up and down switch channels only in full screen; in the grids they are
                // not consumed.
                case KeyEvent.KEYCODE_CHANNEL_UP /* 166 */:
                    if (this.isFullScreen) {
                        nextChannel();
                        return true;
                    }
                    return false;
                case KeyEvent.KEYCODE_CHANNEL_DOWN /* 167 */:
                    if (this.isFullScreen) {
                        previousChannel();
                        return true;
                    }
                    return false;
                // The red and green keys open the film and series sections from any state.
                case KeyEvent.KEYCODE_PROG_RED /* 183 */:
                    openFilms();
                    return true;
                case KeyEvent.KEYCODE_PROG_GREEN /* 184 */:
                    openSeries();
                    return true;
                // Key 135 shares the yellow handler. In full screen the favorite toggles on
                // currentChannel, and a null channel is consumed silently.
                case 135:
                case KeyEvent.KEYCODE_PROG_YELLOW /* 185 */:
                    if (this.isFullScreen) {
                        EPGChannel ep = currentChannel;
                        if (ep == null) {
                            return true;
                        }
                        toggleFavorite(ep, selected[1]);
                        updateFavoriteState(!this.currentChannel.is_favorite());
                        if (!this.currentChannel.is_favorite()) {
                            android.widget.Toast.makeText(j(), this.words.getChannel_added_to_fav(), 0).show();
                            return true;
                        }
                        android.widget.Toast.makeText(j(), this.words.getChannel_removed_from_fav(), 0).show();
                        return true;
                    }
                    // In the grid view the target is the highlighted channel at last[1],
                    // bounds-checked against epgChannels. An out-of-range index gives null, and
                    // the key is consumed with no action. Both paths pass selected[1] as the
                    // position.
                    EPGChannel channel = last[1] < this.epgChannels.size() ? this.epgChannels.get(last[1]) : null;
                    if (channel == null) {
                        return true;
                    }
                    toggleFavorite(channel, selected[1]);
                    updateFavoriteState(!channel.is_favorite());
                    if (!channel.is_favorite()) {
                        android.widget.Toast.makeText(j(), this.words.getChannel_added_to_fav(), 0).show();
                        return true;
                    }
                    android.widget.Toast.makeText(j(), this.words.getChannel_removed_from_fav(), 0).show();
                    return true;
                // Key 136 shares the blue handler, which opens the search dialog.
                case 136:
                case KeyEvent.KEYCODE_PROG_BLUE /* 186 */:
                    openSearchDialog();
                    return true;
                // Key 89 pages the focused grid back by ten, but only from an index above 10, so
                // the index never goes below 1. For example, 15 becomes 5, while 10 stays at 10.
                // It is left unconsumed in full screen.
                case 89:
                    if (this.isFullScreen) {
                        return false;
                    }
                    if (this.categoryGrid.hasFocus()) {
                        if (last[0] > 10) {
                            last[0] = last[0] - 10;
                            this.categoryGrid.setSelectedPosition(last[0]);
                        }
                    } else if (this.channelGrid.hasFocus() && last[1] > 10) {
                        last[1] = last[1] - 10;
                        this.channelGrid.setSelectedPosition(last[1]);
                    }
                    return true;
                // Key 90 pages forward by ten only while index < size - 11. With 30 items, index
                // 18 becomes 28 but 19 does not move, so paging never passes the last index.
                case 90:
                    if (this.isFullScreen) {
                        return false;
                    }
                    if (this.categoryGrid.hasFocus()) {
                        if (last[0] < this.categoryList.size() - 11) {
                            last[0] = last[0] + 10;
                            this.categoryGrid.setSelectedPosition(last[0]);
                        }
                    } else if (this.channelGrid.hasFocus() && last[1] < this.epgChannels.size() - 11) {
                        last[1] = last[1] + 10;
                        this.channelGrid.setSelectedPosition(last[1]);
                    }
                    return true;
                // Digits 3 to 9 follow the same append-and-parse steps as 1 and 2.
                case KeyEvent.KEYCODE_3 /* 10 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "3");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_4 /* 11 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "4");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_5 /* 12 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "5");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_6 /* 13 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "6");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_7 /* 14 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "7");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_8 /* 15 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "8");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                case KeyEvent.KEYCODE_9 /* 16 */:
                    if (this.statusText.getVisibility() == 8) {
                        this.statusText.setVisibility(0);
                    }
                    this.channelNumberInput = StringUtils.concat(new StringBuilder(), this.channelNumberInput, "9");
                    this.epgOffset = Integer.parseInt(this.channelNumberInput);
                    updateEpgPage();
                    return true;
                // Unlisted keys are not consumed, leaving the default handling to the caller.
                default:
                    return false;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            // All other keys go to the child fragment's own onKeyEvent, and its result becomes
            // this method's result.
            return ((BaseFragment) getChildFragmentManager().findFragmentById(R.id.channels_container)).onKeyEvent(event);
        }
    }

    /**
     * Returns the binding whose views setupViews reads; the cast fixes its type as
     * FragmentLiveBinding.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (FragmentLiveBinding) androidx.databinding.e_2.Z(layoutInflater, 2131624014, viewGroup, false, null);
    }

    /**
     * Must run before onKeyEvent, onClick or setControlsVisible, since those dereference the
     * fields assigned here without null checks.
     */
    @Override
    public final void setupViews() {
        PipPlayerActivity.finishIfInPip();
        PipPlayerActivity.finishIfInPip();
        // Binding views are copied into the inherited fields under different names. For example,
        // confirmButton becomes epgButton, cancelButton becomes favoriteButton, and divider
        // becomes infoPanel.
        this.categoryGrid = ((FragmentLiveBinding) this.binding).categoryGrid;
        this.channelGrid = ((FragmentLiveBinding) this.binding).channelGrid;
        this.epgList = ((FragmentLiveBinding) this.binding).listView;
        this.epgButton = ((FragmentLiveBinding) this.binding).confirmButton;
        this.favoriteButton = ((FragmentLiveBinding) this.binding).cancelButton;
        this.playerView = ((FragmentLiveBinding) this.binding).playerView;
        this.searchCategories = ((FragmentLiveBinding) this.binding).searchInput;
        this.searchChannels = ((FragmentLiveBinding) this.binding).nameInput;
        this.channelTitleView = ((FragmentLiveBinding) this.binding).subtitleText;
        this.infoPanel = ((FragmentLiveBinding) this.binding).divider;
        this.posterView = ((FragmentLiveBinding) this.binding).logoImage;
        this.rootLayout = ((FragmentLiveBinding) this.binding).footerLayout;
        this.statusText = ((FragmentLiveBinding) this.binding).statusText;
        this.favoriteIcon = ((FragmentLiveBinding) this.binding).closeImage;
        this.contentLayout = ((FragmentLiveBinding) this.binding).contentLayout;
        this.liveLabel = ((FragmentLiveBinding) this.binding).titleText;
        // All lookups from here on search inside infoPanel, so these ids must exist in that
        // panel's layout, not elsewhere in the screen.
        this.previousChannelLabel = this.infoPanel.findViewById(R.id.livePrev_title);
        this.nextChannelLabel = this.infoPanel.findViewById(R.id.liveNext_title);
        this.audioTrackLabel = this.infoPanel.findViewById(R.id.liveAudio_title);
        this.epgLabel = this.infoPanel.findViewById(R.id.liveEpg_title);
        this.moviesLabel = this.infoPanel.findViewById(R.id.liveVod_title);
        View languageLabel = this.infoPanel.findViewById(R.id.liveLang_title);
        // The language caption is the only lookup checked for null, and the only caption given a
        // click listener; onClick opens the language dialog for it.
        if (languageLabel != null) {
            languageLabel.setOnClickListener(this);
        }
        this.searchLabel = this.infoPanel.findViewById(R.id.liveSearch_title);
        this.seriesLabel = this.infoPanel.findViewById(R.id.liveSeries_title);
        this.favoriteLabel = this.infoPanel.findViewById(R.id.liveFavorite_title);
        this.subtitleLabel = this.infoPanel.findViewById(R.id.liveSubtitle_title);

        this.lockChannelLabel = this.infoPanel.findViewById(R.id.liveLockChannel_title);

        // Panel References
        this.topPanel = this.infoPanel.findViewById(R.id.top_panel);
        this.bottomPanel = this.infoPanel.findViewById(R.id.bottom_panel);

        android.widget.LinearLayout layoutPlay = this.infoPanel.findViewById(R.id.layoutPlay);
        android.widget.LinearLayout layoutVolume = this.infoPanel.findViewById(R.id.layoutVolume);
        android.widget.LinearLayout layoutAudio = this.infoPanel.findViewById(R.id.layoutAudio);
        android.widget.LinearLayout layoutSubtitle = this.infoPanel.findViewById(R.id.layoutSubtitle);
        android.widget.LinearLayout layouteEpg = this.infoPanel.findViewById(R.id.layoutEpg);
        android.widget.LinearLayout layouteVod = this.infoPanel.findViewById(R.id.layoutvod);
        android.widget.LinearLayout layoutSeries = this.infoPanel.findViewById(R.id.layoutSeries);
        android.widget.LinearLayout layoutLock = this.infoPanel.findViewById(R.id.layoutLock);

        this.primaryButton = this.infoPanel.findViewById(R.id.btnPrimary);
        this.lockIcon = this.infoPanel.findViewById(R.id.lock_image);
        this.movieButton = this.infoPanel.findViewById(R.id.btnMovie);
        this.seriesButton = this.infoPanel.findViewById(R.id.btnSeries);
        this.subtitleButton = this.infoPanel.findViewById(R.id.btnSubtitle);
        this.audioButton = this.infoPanel.findViewById(R.id.btnAudio);

        this.favoriteTint = this.infoPanel.findViewById(R.id.btnFavorite);
        this.closeButton = this.infoPanel.findViewById(R.id.btnClose);

        this.progressBar = this.infoPanel.findViewById(R.id.custom_progress);
        this.catchUpTime = this.infoPanel.findViewById(R.id.catch_up_time_view);
        this.catchUpTitle = this.infoPanel.findViewById(R.id.tv_current_program_title);
        this.nextTime = this.infoPanel.findViewById(R.id.next_time_view);
        this.nextTitle = this.infoPanel.findViewById(R.id.tv_next_program_title);
        this.groupLabel = this.infoPanel.findViewById(R.id.category_text_view);
        this.channelLabel = this.infoPanel.findViewById(R.id.channel_name_view);
        this.epgTime = this.infoPanel.findViewById(R.id.time);
        this.epgDuration = this.infoPanel.findViewById(R.id.tv_program_title);
        this.epgCategory = this.infoPanel.findViewById(R.id.tv_category);
        this.epgDescription = this.infoPanel.findViewById(R.id.live_epg);
        this.channelLogo = this.infoPanel.findViewById(R.id.channel_logo);

        // Captions get text from the localized words object rather than string resources.
        this.previousChannelLabel.setText(this.words.getPrevious_channel());
        this.nextChannelLabel.setText(this.words.getNext_channel());
        this.audioTrackLabel.setText(this.words.getAudio_track());
        this.epgLabel.setText(this.words.getEpg());
        this.moviesLabel.setText(this.words.getMovies());
        this.searchLabel.setText(this.words.getSearch());
        this.seriesLabel.setText(this.words.getSeries());
        this.favoriteLabel.setText(this.words.getFavorite());
        this.subtitleLabel.setText(this.words.getSubtitle());
        this.lockChannelLabel.setText(this.words.getLock_channel());

        // Set Focus Listeners
        this.primaryButton.setOnFocusChangeListener(this);
        // The same eight overlay controls get this fragment as focus listener, so moving focus
        // among them keeps the panel from auto-hiding.
        this.movieButton.setOnFocusChangeListener(this);
        this.seriesButton.setOnFocusChangeListener(this);
        this.favoriteTint.setOnFocusChangeListener(this);
        this.closeButton.setOnFocusChangeListener(this);
        this.subtitleButton.setOnFocusChangeListener(this);
        this.audioButton.setOnFocusChangeListener(this);
        this.lockIcon.setOnFocusChangeListener(this);

        // Set Click Listeners
        this.primaryButton.setOnClickListener(this);
        // Clicks on these controls reach onClick, which picks the action by view id.
        this.movieButton.setOnClickListener(this);
        this.seriesButton.setOnClickListener(this);
        this.favoriteTint.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.subtitleButton.setOnClickListener(this);
        this.audioButton.setOnClickListener(this);
        this.lockIcon.setOnClickListener(this);
    }

    /**
     * Routes each click by view id. Some ids, such as epg_fragment_container and firstButton, are
     * not registered in setupViews and only arrive if set up elsewhere.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.liveLang_title) {
            showLanguageDialog();
        } else if (view.getId() == R.id.epg_fragment_container || view.getId() == R.id.btnPrimary) {
            openEpgFragment();
        } else if (view.getId() == R.id.btnMovie) {
            openFilms();
        } else if (view.getId() == R.id.btnSeries) {
            openSeries();
        } else if (view.getId() == R.id.btnClose) {
            // Close hides the panel and sets controlsState to 2 with the controls hidden before
            // opening search, matching the state Back leaves behind.
            this.infoPanel.setVisibility(View.GONE);
            this.controlsState = 2;
            setControlsVisible(false);
            openSearchDialog();
        } else if (view.getId() == R.id.firstButton) {
            // The favorite target is the highlighted list channel at lastSelected[1], checked
            // against the list size, rather than the channel playing.
            if (!this.epgChannels.isEmpty() && this.lastSelected[1] < this.epgChannels.size()) {
                EPGChannel ep = this.epgChannels.get(this.lastSelected[1]);
                if (ep != null) {
                    toggleFavorite(ep, this.lastSelected[1]);
                    updateFavoriteState(!ep.is_favorite());
                    if (ep.is_favorite()) {
                        Toast.makeText(j(), this.words.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(j(), this.words.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (view.getId() == R.id.btnFavorite) {
            // This button acts on the playing channel, and selectedPositions[1] is passed as its
            // position.
            if (this.currentChannel != null) {
                toggleFavorite(this.currentChannel, this.selectedPositions[1]);
                updateFavoriteState(!this.currentChannel.is_favorite());
                if (this.currentChannel.is_favorite()) {
                    Toast.makeText(j(), this.words.getChannel_removed_from_fav(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(j(), this.words.getChannel_added_to_fav(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view.getId() == R.id.btnSubtitle) {
            openSubtitleDialog();
        } else if (view.getId() == R.id.btnAudio) {
            openAudioDialog();
        } else if (view.getId() == R.id.lock_image) {
            // Lock handling needs a playing channel. When ApiConstants.isAllowedCategory returns
            // true for its category, only a toast is shown and the lock state is left unchanged.
            if (this.currentChannel != null) {
                // Check if it's in a locked default category (restricted)
                if (ApiConstants.isAllowedCategory(this.helper, this.currentChannel.getCategory_id(), this.currentChannel.getCategory_name())) {
                    android.widget.Toast.makeText(j(), this.words.getChannel_locked_default(), android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }

                // selectedPositions[1] and mode 4 go to the unlock dialog, which decides the
                // outcome itself; only the lock path changes state directly here.
                if (this.currentChannel.is_locked()) {
                     // If locked, show dialog to unlock
                     showChannelLockDialog(this.currentChannel, this.selectedPositions[1], 4);
                } else {
                     // If unlocked, lock it
                     toggleLock(this.currentChannel, this.selectedPositions[1]);
                     updateLockIcon(!this.currentChannel.is_locked());

                     if (this.currentChannel.is_locked()) {
                         android.widget.Toast.makeText(j(), this.words.getChannel_unlocked(), android.widget.Toast.LENGTH_SHORT).show();
                     } else {
                         android.widget.Toast.makeText(j(), this.words.getChannel_locked(), android.widget.Toast.LENGTH_SHORT).show();
                     }
                }
            }
        }

    }

    /**
     * Builds a single-choice dialog over three fixed options whose positions 0, 1 and 2 match the
     * checked index computed below. The choice is handled by LanguageListener, which is given this
     * fragment.
     */
    public final void showLanguageDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(j());
        builder.setTitle("Select Content Language");

        // Options
        CharSequence[] options = {"All Languages", "French (FR)", "English/Arabic (EN/AR)"};

        // Currently selected language
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(j());
        // The preference key vod_language defaults to "all" when unset, so the first run checks
        // option 0.
        String current = prefs.getString("vod_language", "all");
        // Only "fr" and "en" map to options 1 and 2; any other stored value, including "all",
        // checks option 0.
        int checked = 0;
        if (current.equals("fr")) checked = 1;
        else if (current.equals("en")) checked = 2;

        builder.setSingleChoiceItems(options, checked, new LanguageListener(this));

        builder.show();
    }

    /**
     * Only gaining focus matters. Pending hideTask callbacks are removed before rescheduling, so
     * the hide delay counts from the latest focus move and not from an older one.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
             handler.removeCallbacks(hideTask);
             scheduleHide();
        }
    }

    /**
     * Shows either the top controls panel or the bottom panel. Showing the controls also moves
     * focus to primaryButton, so the D-pad starts from a known button.
     */
    @Override
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            this.topPanel.setVisibility(View.VISIBLE);
            this.bottomPanel.setVisibility(View.GONE);
            this.primaryButton.requestFocus();
        } else {
            this.topPanel.setVisibility(View.GONE);
            this.bottomPanel.setVisibility(View.VISIBLE);
        }
    }
}
