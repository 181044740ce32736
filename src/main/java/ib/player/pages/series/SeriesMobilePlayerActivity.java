/*
 * Plays the episodes of one series season full-screen on a phone with a media3 ExoPlayer. The
 * episode list comes from a local Realm query in playlist mode, or from stored settings otherwise.
 * onCreate wires the views and calls playEpisode, which either shows a resume dialog or calls
 * startPlayback, and startPlayback releases any earlier player, builds a new one and posts
 * progressUpdater on uiHandler. releasePlayer, run from onStop, writes the position into the
 * resume list under resumeKey, and onResume rebuilds the player from resumePosition only when the
 * stop had a live player. Audio and subtitle choices come from the player's current tracks, and
 * when no text track exists subtitles are requested from a remote service whose answers arrive in
 * onJsonResponse and onResult.
 */
package ib.player.pages.series;

import ib.player.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.a_2;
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
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import app.focus.PeriodicTask;

import app.player.ui.TrackSelectListener;
import app.player.ui.ViewActionRunnable;

import ib.player.base.ApiConstants;
import ib.player.base.PipPlayerActivity;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.EpisodeModel;
import ib.player.models.ResumeModel;
import ib.player.models.Season;
import ib.player.models.SubtitleLinkModel;
import ib.player.models.SubtitleModel;
import ib.player.models.TrackInfoObj;
import ib.player.models.WordModels;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k0.MimeUtils;

import org.json.JSONObject;

import androidx.media3.ui.CaptionStyleCompat;

import t4.SubtitleCallback;
import t4.SubtitleLinkCallback;

import u0.MediaSourceConfig;

import ib.player.base.helper.DeviceUtils;
import app.player.core.PlayerFactories;

import app.dialogs.AudioTrackFragment;
import app.dialogs.ConfirmDialog;
import app.dialogs.EpisodeGroupDialogFragment;
import app.dialogs.InfoFragment;

import util.StringUtils;

import app.player.core.LanguageSelection;

/**
 * Acts as the click listener for all nine control buttons and as the listener for the seek, volume
 * and brightness bars, so onClick and onProgressChanged branch on the view id.
 */
public class SeriesMobilePlayerActivity extends PipPlayerActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,SubtitleCallback, SubtitleLinkCallback {

    /**
     * Default for the position and season_pos intent extras, so missing extras open episode 0 with
     * season position 0.
     */
    public static final int INITIAL_VALUE = 0;


    public AppContextHolder settings;
    public EpisodeGroupDialogFragment episodeGroupDialog;
    /**
     * Both dialogs report back through SeriesMobileCallback, in mode 0 for resume and mode 1 for
     * exit.
     */
    public ConfirmDialog resumeDialog,exitDialog;
    public InfoFragment infoDialog;
    public WordModels localizedStrings;
    public View overlayView;
    // The control panel under the name this player's helpers read; PipPlayerActivity knows it as controlsLayout.
    public View controlsView;

    /**
     * The selected track indexes are handed to the track dialogs as the preselected row, and row 0
     * is the Default entry that buildTrackList and showSubtitleDialog always put first.
     * episodeIndex indexes episodes, and seasonPosition is passed to the episode group dialog.
     */
    public int selectedTextTrack = 0, selectedAudioTrack = 0,seasonPosition,episodeIndex,currentVolume;

    /**
     * Raw list of EpisodeModel, cast at each use; every index into it must be below its size.
     */
    public List episodes;

    /**
     * Posted on uiHandler 100 ms after playback starts and after each button seek, and removed
     * while the user drags the seek bar.
     */
    public final PeriodicTask progressUpdater ;

    /**
     * resumeKey is seriesName, seasonName and episodeTitle joined with no separator, so for series
     * "Show", season "Season 1" and episode "Pilot" it is "ShowSeason 1Pilot". resolution,
     * bitrate, decoderName and drmScheme are what the info dialog shows, so their defaults appear
     * there unless something assigns them first.
     */
    public String resumeKey, seasonName, streamUrl, seriesName, episodeTitle,tmdbId = "",resolution = "1920x1080",decoderName = ""
            ,drmScheme = "",bitrate = "",streamId  = "";
   /**
    * Milliseconds to restart from: set by getResumePosition in playEpisode and overwritten by
    * releasePlayer only when it saves a new entry.
    */
   public long resumePosition = 0;
    /**
     * Replaced by every scheduleHideControls call, so a removeCallbacks before scheduling cancels
     * only the previous instance.
     */
    public ViewActionRunnable hideControlsTask;
   
   
    public int skipCount = 0;
   
    /**
     * writeSettingsRequested limits the system write-settings screen to one launch per activity
     * instance. stopped marks that onStop released a live player, which onResume needs before
     * rebuilding one.
     */
    public boolean writeSettingsRequested = false, stopped = false;
    /**
     * A Handler built with no looper argument binds to the creating thread's looper, here the main
     * thread, so posted tasks may touch views.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Grows by 10 on each rewind or forward tap and is reset to 0 right after that seek, so every
     * tap moves exactly 10 seconds.
     */
    public int seekStepCount = 0;
    public SeekBar seekBar,brightnessBar,volumeBar;
    public AudioManager audioManager;
    /**
     * Set to 10 by each scheduleHideControls call.
     */
    public int controlsTimeoutSeconds;
    public TextView positionText, durationText,titleText;
    public ImageButton exitButton, rewindButton, playPauseButton, forwardButton, subtitleButton, infoButton, audioButton, resizeButton,episodeGroupButton;


    /**
     * progressUpdater is final and must be built here, while localizedStrings gets an empty
     * WordModels that onCreate replaces with the loaded strings.
     */
    public SeriesMobilePlayerActivity() {
        this.localizedStrings = new WordModels();
        this.progressUpdater = new PeriodicTask(25, this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_mobile_activity_player);

        DeviceUtils.configureWindow(this);
        settings = new AppContextHolder(this, 0);
        localizedStrings = AppHelper.getWordModels(this);


        aspectFrame = findViewById(R.id.aspectRatio);
        playerView = findViewById(R.id.exoplayer);
        // Turning off embedded styles lets the caption colours and size from settings win over
        // styling carried in the stream.
        playerView.getSubtitleView().setApplyEmbeddedStyles(false);
        subtitleView = findViewById(R.id.subtitleView);
        subtitleView.setVisibility(View.GONE);

        // The arguments are foreground, background, window colour, edge type, edge colour and
        // typeface; Color.parseColor throws IllegalArgumentException if a stored colour string
        // does not parse.
        CaptionStyleCompat subtitleStyle = new CaptionStyleCompat(Color.parseColor(settings.getSubtitleTextColor()), Color.parseColor(settings.getSubtitleBackgroundColor()), 0, 0, 0, null);
        playerView.getSubtitleView().setStyle(subtitleStyle);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the subtitle size from settings is scaled by
        // the user's font setting.
        playerView.getSubtitleView().setFixedTextSize(2, settings.getSubtitleSize());


        // The separate subtitleView gets the same size and colours, and it stays hidden until
        // onResult loads an external subtitle link.
        subtitleView.setTextSize(3, settings.getSubtitleSize());
        subtitleView.setBackgroundColor(Color.parseColor(settings.getSubtitleBackgroundColor()));
        subtitleView.setTextColor(Color.parseColor(settings.getSubtitleTextColor()));

        controlsLayout = findViewById(R.id.controlsRoot);
        // The same control panel is stored twice, under controlsLayout for PipPlayerActivity and
        // under controlsView for this player's helpers.
        controlsView = controlsLayout;


        exitButton = findViewById(R.id.exitButton);
        rewindButton = findViewById(R.id.rewindButton);
        playPauseButton = findViewById(R.id.playPauseButton);
        forwardButton = findViewById(R.id.forwardButton);
        subtitleButton = findViewById(R.id.subtitleButton);
        infoButton = findViewById(R.id.btnInfo);
        audioButton = findViewById(R.id.audioButton);
        resizeButton = findViewById(R.id.resizeButton);
        episodeGroupButton = findViewById(R.id.episodeGroupButton);

        positionText = findViewById(R.id.positionText);
        durationText = findViewById(R.id.durationText);
        titleText = findViewById(R.id.titleText);

        seekBar = findViewById(R.id.seekBar);
        // The seek bar range of 0 to 100 is a percentage of the duration, which onProgressChanged
        // converts to milliseconds.
        seekBar.setMax(100);
        // SeriesMobileClickListener is created with a mode number: 0 for the volume icon, 1 for
        // the overlay layer and 2 for the video surface.
        findViewById(R.id.iconVolume).setOnClickListener(new SeriesMobileClickListener(this,0));
        seekBar.setOnSeekBarChangeListener(this);

        exitButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        subtitleButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        episodeGroupButton.setOnClickListener(this);
        resizeButton.setOnClickListener(this);
        overlayView = findViewById(R.id.overlayClickLayer);
        overlayView.setOnClickListener(new SeriesMobileClickListener(this,1));
        playerView.getVideoSurfaceView().setOnClickListener(new SeriesMobileClickListener(this,2));

        volumeBar = findViewById(R.id.volumeBar);
        volumeBar.setOnSeekBarChangeListener(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeBar.setMax(100);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The float division is needed because int division would give 0 below the maximum; with
        // volume 7 of 15, 7 / 15.0 * 100 is 46.67, truncated to 46.
        int volPercent = (int) ((currentVolume / (float) maxVolume) * 100);
        volumeBar.setProgress(volPercent);

        brightnessBar = findViewById(R.id.brightnessBar);
        // 0 to 255 matches the range of Settings.System.SCREEN_BRIGHTNESS, and the read falls back
        // to 0 when the setting is missing.
        brightnessBar.setMax(255);
        int currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        brightnessBar.setProgress(currentBrightness);
        brightnessBar.setOnSeekBarChangeListener(this);



        // stream_id is stored in saved resume entries, and tmdb_id may be null, which the subtitle
        // button checks before any remote lookup.
        streamId = getIntent().getStringExtra("stream_id");
        episodeIndex = getIntent().getIntExtra("position", INITIAL_VALUE);
        seasonPosition = getIntent().getIntExtra("season_pos", INITIAL_VALUE);
        seriesName = getIntent().getStringExtra("series_name");
        seasonName = getIntent().getStringExtra("season_name");
         tmdbId = getIntent().getStringExtra("tmdb_id");


        if (settings.isPlaylistMode()){
            AppContextHolder holder = AppContextHolder.getInstance(this);
            // The query is given series_name and season_name through e, and the results from f are
            // copied into a new ArrayList.
            RealmQuery<EpisodeModel> query = holder.realm.where(EpisodeModel.class);
            query.e("series_name", seriesName);
            query.e("season_name", seasonName);
            List<EpisodeModel> seriesEpisodeList = query.f();
            episodes = new ArrayList<EpisodeModel>(seriesEpisodeList);

            // Fall back to the first season of the series when nothing matches
            if (episodes.isEmpty()){
                // Throws if getLocalSeasons returns an empty list.
                episodes = ((Season) AppContextHolder.getInstance(this).getLocalSeasons(seriesName).get(0)).getEpisodeModels();
            }

        }else {
            episodes = settings.getEpisodes();
        }



        // The intent's position picks the first episode, so it must be a valid index into
        // episodes.
        playEpisode(episodeIndex);
    }

    /**
     * Scans the resume list linearly and returns the first entry whose name matches ignoring case;
     * 0 means no saved position, which playEpisode reads as start from the beginning.
     */
    public final long getResumePosition(String name) {
        List<ResumeModel> array = settings.getResumeList();
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getName().equalsIgnoreCase(name)) {
                return array.get(i).getLast_position();
            }
        }
        return 0;
    }

    public final void playEpisode(int index) {
        seekBar.setProgress(0);
        episodeTitle = ((EpisodeModel) episodes.get(index)).getTitle();
        // The key ties a saved position to this series, season and title, so episodes with the
        // same title in the same season share one entry.
        resumeKey = seriesName + seasonName + episodeTitle;
        titleText.setText(episodeTitle);

        if (settings.isPlaylistMode()) {
            streamUrl = ((EpisodeModel) episodes.get(index)).getUrl();

        } else {
            // Outside playlist mode the URL is built from the server, username and password plus
            // the episode id and container extension.
            streamUrl = AppHelper.buildEpisodeUrl(settings.getServerUrl(), settings.getUsername(), settings.getPassword(), ((EpisodeModel) episodes.get(index)).getId(), ((EpisodeModel) episodes.get(index)).getContainer_extension());

        }


        resumePosition = getResumePosition(resumeKey);
        // With a saved position the controls are hidden and a confirm dialog is shown; this branch
        // does not call startPlayback itself, and what follows is up to the SeriesMobileCallback
        // listener in mode 0.
        if (resumePosition != 0) {
            controlsLayout.setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();

            FragmentManager fragmentManager = fm;
            a_2 ft = new a_2(fragmentManager);
            Fragment prev = fragmentManager.findFragmentByTag("fragment_resume");
            // An earlier dialog under the same tag is passed with the transaction to e_2.l before
            // the new dialog is shown.
            if (prev != null) {
                com.google.android.material.datepicker.e_2.l(ft, prev, null, false);
            }

            resumeDialog = ConfirmDialog.newInstance(localizedStrings.getResume(), localizedStrings.getResume_plyaback_from_ast_position(), localizedStrings.getStr_yes(),localizedStrings.getNo());
            resumeDialog.listener = new SeriesMobileCallback(this,0);
            resumeDialog.show(fragmentManager, "fragment_resume");
        } else {
            // With no saved position, playback starts at 0 and the controls get a fresh hide
            // timer.
            controlsLayout.setVisibility(View.VISIBLE);
            playPauseButton.requestFocus();
            startPlayback(0, streamUrl);
            uiHandler.removeCallbacks(hideControlsTask);
            scheduleHideControls();
        }
    }

    /**
     * Resets the timeout to 10 and runs a new ViewActionRunnable with code 17 at once on the
     * calling thread instead of posting it.
     */
    public final void scheduleHideControls() {
        controlsTimeoutSeconds = 10;
        hideControlsTask = new ViewActionRunnable( 17,this);
        hideControlsTask.run();
    }


    /**
     * j is the start position in milliseconds, where 0 means play from the beginning. Any
     * exception during setup is caught and dropped, and the steps after the failing one are then
     * skipped.
     */
    public final void startPlayback(long j, String uri) {
        Handler handler = uiHandler;
        PeriodicTask periodicTask = progressUpdater ;
        try {
            ExoPlayer previousPlayer = exoPlayer;
            if (previousPlayer != null) {
                // Releasing the old player first means only one instance holds decoders and the
                // network.
                previousPlayer.release();
            }


            MediaItem.Builder builder = new MediaItem.Builder();
            // The MIME type is derived from the URI by MimeUtils and set on the media item, so the
            // source factory does not have to infer the format.
            String contentType = MimeUtils.o(MimeUtils.I(Uri.parse(uri)));
            MediaMetadata metadata = new MediaMetadata.Builder()
                    .setTitle("title")
                    .build();
            builder.setUri(Uri.parse(uri))
                    .setMediaMetadata(metadata)
                    .setMimeType(contentType);
            MediaItem mediaItem = builder.build();

            // Text tracks start disabled, and selectTrack turns them back on when the user picks a
            // subtitle.
            TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters.Builder(this)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .build();


            androidx.media3.exoplayer.ExoPlayer.Builder builder2 =new ExoPlayer.Builder(this);

            // The config carries the HTTP data source factory and is also passed to
            // setDrmSessionManagerProvider, so it supplies DRM sessions for the media source
            // factory.
            MediaSourceConfig config = new MediaSourceConfig();
            config.httpDataSourceFactory = PlayerFactories.buildHttpDataSourceFactory(this, settings.getUserAgent());

            // Every media request sends the user agent from settings.
            DataSource.Factory dataSourceFactory = PlayerFactories.buildDataSourceFactory(this, settings.getUserAgent());
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
            mediaSourceFactory.setDataSourceFactory(dataSourceFactory);
            mediaSourceFactory.setDrmSessionManagerProvider(config);



            ExoPlayer.Builder builder3 = builder2.setMediaSourceFactory(mediaSourceFactory);


            RenderersFactory factory = PlayerFactories.buildRenderersFactory(this, true);

            builder3.setRenderersFactory(factory);

            ExoPlayer build = builder3.build();
            exoPlayer = build;
            // Parameters are applied before the media item is set, so the first track selection
            // already leaves text out.
            build.setTrackSelectionParameters(trackSelectionParameters);

            exoPlayer.addListener(new SeriesMobilePlayerListener(this));
            exoPlayer.addAnalyticsListener(new SeriesMobileAnalyticsListener(this));
            // Passing true lets the player handle audio focus, pausing or ducking when another app
            // takes focus.
            exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);

            exoPlayer.setPlayWhenReady(true);

            playerView.setPlayer( exoPlayer );
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();

            exoPlayer.play();


            if (j != 0) {

                // Seeking after prepare is allowed and moves to the resume point before the first
                // frames render.
                exoPlayer.seekTo( j);
            }

            // progressUpdater is removed and posted again so that only one copy is pending.
            handler.removeCallbacks( periodicTask );
            handler.postDelayed( periodicTask, 100);
        } catch (Exception ignored) {

        }
    }

    /**
     * Drops every resume entry whose name equals resumeKey, case-sensitively, then adds a new
     * entry at the head only when the position is past 120 seconds and more than 10 seconds before
     * the end. For a 2,700,000 ms episode stopped at 1,350,000 ms, pro is 50; at 60,000 ms the old
     * entry is removed and nothing is added, so the episode restarts from the beginning next time.
     */
    public final void releasePlayer() {
        if (exoPlayer != null) {
            List<ResumeModel> array = settings.getResumeList();
            for (Iterator<ResumeModel> iterator = array.iterator(); iterator.hasNext(); ) {

                ResumeModel result = (ResumeModel) iterator.next();
                if (result.getName().equals(resumeKey)) {
                    iterator.remove();
                }
            }
            // Remember the position only after two minutes and not in the last ten seconds
            if (exoPlayer.getCurrentPosition() > 120000 && exoPlayer.getCurrentPosition() + 10000 < exoPlayer.getDuration()) {
                ResumeModel item2 = new ResumeModel();
                item2.setStream_id(streamId);
                item2.setName(resumeKey);
                item2.setLast_position(exoPlayer.getCurrentPosition());
                item2.setPro((int) ((exoPlayer.getCurrentPosition() * 100) / exoPlayer.getDuration()));
                array.add(0, item2);
                resumePosition = exoPlayer.getCurrentPosition();
            }
            // The list is written back even when no entry was added, so the removal of a stale
            // entry is persisted.
            settings.setResumeList(array);


            exoPlayer.stop();
            exoPlayer.release();
            // Nulling the field makes later calls do nothing and lets onResume tell that the
            // player was released.
            exoPlayer = null;
        }
    }


     /**
      * Row 0 is Default and each further row is the language name of one subtitle, in the order of
      * subTitleModels, so row i+1 stands for element i.
      */
     public final void showSubtitleDialog(ArrayList<SubtitleModel.DataModel> subTitleModels) {

        ArrayList<String> languages = new ArrayList<String>();
        languages.add("Default");

        for (SubtitleModel.DataModel subtitle : subTitleModels) {
            SubtitleModel.AttributesModel attributesModel = subtitle.getAttributesModel();
            languages.add( DeviceUtils.getLanguageName(attributesModel.getLanguage(),true));
        }


        FragmentManager fm = getSupportFragmentManager();
        a_2 ft = com.google.android.material.datepicker.e_2.b(fm, fm);
        Fragment prev = fm.findFragmentByTag("fragment_subtitle");
        // If a dialog under this tag is already present, it is passed to e_2.l and no new dialog
        // is shown on this call.
        if (prev != null) {
            com.google.android.material.datepicker.e_2.l(ft, prev, null, false);
            return;
        }

        // LanguageSelection receives mode 9 and the full subtitle list to act on the chosen row.
        AudioTrackFragment.newInstance(this, languages, selectedTextTrack, true, new LanguageSelection(this,9,subTitleModels)).show(fm, "fragment_subtitle");
    }


     /**
      * Shares the fragment_subtitle tag with showSubtitleDialog, so only one track or subtitle
      * dialog of either kind can be present.
      */
     public final void showTrackDialog(ArrayList<TrackInfoObj> tracks, boolean isSubtitle) {


        ArrayList<String> languages = DeviceUtils.prepareTrackList(tracks);
        FragmentManager fm = getSupportFragmentManager();
        a_2 ft = com.google.android.material.datepicker.e_2.b(fm, fm);
        Fragment prev = fm.findFragmentByTag("fragment_subtitle");
        if (prev != null) {
            com.google.android.material.datepicker.e_2.l(ft, prev, null, false);
            return;
        }


        AudioTrackFragment.newInstance(this, languages, isSubtitle ? selectedTextTrack : selectedAudioTrack, isSubtitle, new TrackSelectListener(this,isSubtitle,tracks,3)).show(fm, "fragment_subtitle");



    }

     /**
      * i is a media3 track type: C.TRACK_TYPE_AUDIO is 1 and C.TRACK_TYPE_TEXT is 3. The first
      * entry is a Default placeholder with code default, so a size above 1 means at least one real
      * track; a stream with English and French audio yields three entries.
      */
     public final ArrayList<TrackInfoObj> buildTrackList(int i) {
        Tracks tracks = exoPlayer.getCurrentTracks();

        ArrayList<TrackInfoObj> list = new ArrayList();
        list.add(new TrackInfoObj("default",i != 1 ? localizedStrings.getStringDefault() : localizedStrings.getStringDefaultAlt(), "Default"));
        for (Tracks.Group next : tracks.getGroups()) {
            if (next.getType() == i) {
                for (int i3 = 0; i3 < next.length; i3++) {
                    Format trackFormat = next.getTrackFormat(i3);

                    list.add(new TrackInfoObj(trackFormat.language,  DeviceUtils.getLanguageName(trackFormat.language,i == 3), trackFormat.label));
                }
            }
        }

        return list;
    }
    /**
     * A null trackInfo disables text for the text type, or clears overrides for any other type so
     * the player picks automatically. Otherwise, in each group of the type, the first track whose
     * language equals the chosen code becomes the override; setOverrideForType replaces any
     * override of the same type, so the last matching group wins. A track with a null language
     * never matches, and with no match only the text re-enable is applied.
     */
    public final void selectTrack(TrackInfoObj trackInfo, int trackType) {

        if (trackInfo == null) {
            if (trackType == C.TRACK_TYPE_TEXT) {
                exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters()

                        .buildUpon()
                        .setTrackTypeDisabled(trackType, true)
                        .build());
                return;
            }

            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().
                    buildUpon()
                    .clearOverridesOfType(trackType)
                    .build());
            return;
        }
        Tracks tracks = exoPlayer.getCurrentTracks();
        TrackSelectionParameters.Builder builder = exoPlayer.getTrackSelectionParameters().buildUpon();

        if (trackType == C.TRACK_TYPE_TEXT) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
        }
        for (Iterator<Tracks.Group> it = tracks.getGroups().iterator(); it.hasNext(); ) {
            Tracks.Group next = it.next();
            if (next.getType() == trackType) {
                for (int i = 0; i < next.length; i++) {
                    String language = next.getTrackFormat(i).language;
                    if (language != null && (language.equals(trackInfo.getLangCode()))) {
                        TrackSelectionOverride trackSelectionOverride = new TrackSelectionOverride(next.getMediaTrackGroup(), i);
                        builder.setOverrideForType(trackSelectionOverride);
                        break;
                    }
                }
            }
        }
        exoPlayer.setTrackSelectionParameters(builder.build());
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();

        Handler handler = uiHandler;
        PeriodicTask periodicTask = progressUpdater;
        if (id == R.id.rewindButton ) {
            handler.removeCallbacks(hideControlsTask);
            scheduleHideControls();
            if (exoPlayer != null) {
                long currentPosition = exoPlayer.getCurrentPosition();
                // Rewind steps back 10 seconds: at 25,000 ms it seeks to 15,000, and at 7,000 ms,
                // being under the step, it seeks to 1 ms.
                int i = seekStepCount + 10;
                seekStepCount = i;
                long j = (long) (i * 1000);
                if (currentPosition < j) {
                    exoPlayer.seekTo(1);
                } else {
                    exoPlayer.seekTo(currentPosition - j);
                }
                seekStepCount = 0;
                handler.removeCallbacks(periodicTask);
                handler.postDelayed(periodicTask, 100);
            }
        } else if (id == R.id.forwardButton ) {
            handler.removeCallbacks(hideControlsTask);
            scheduleHideControls();
            if (exoPlayer != null) {
                long currentPosition = exoPlayer.getCurrentPosition();
                long duration = exoPlayer.getDuration();
                int i = seekStepCount + 10;
                seekStepCount = i;
                long j = (long) (i * 1000);
                // The duration check skips the clamp when the duration is unknown; with a 600,000
                // ms duration at 595,000 ms, the jump would pass the end, so it seeks to 599,990.
                if (duration > 0 && currentPosition + j > duration) {
                    exoPlayer.seekTo(duration - 10);
                } else {
                    exoPlayer.seekTo(currentPosition + j);
                }
                seekStepCount = 0;
                handler.removeCallbacks(periodicTask);
                handler.postDelayed(periodicTask, 100);
            }
        } else if (id == R.id.playPauseButton ) {
            if (exoPlayer != null) {
                // Toggles playWhenReady and swaps the icon to match the new state.
                if (exoPlayer.getPlayWhenReady()) {
                    exoPlayer.setPlayWhenReady(false);
                    playPauseButton.setImageResource(R.drawable.ic_play);
                    return;
                }
                exoPlayer.setPlayWhenReady(true);

                playPauseButton.setImageResource(R.drawable.ic_pause);
            }
        } else if (id == R.id.audioButton ) {
            // Audio needs at least one real track besides the Default placeholder, or a toast
            // reports none.
            ArrayList<TrackInfoObj> tracks = buildTrackList(1);

            if (tracks.size() > 1) {
                showTrackDialog(tracks, false);
            }else {
                Toast.makeText(getApplicationContext(), localizedStrings.getNo_audio(), Toast.LENGTH_LONG).show();

            }

        } else if (id == R.id.subtitleButton ) {
            // Embedded text tracks are offered first, and only without them does the code query
            // the remote subtitle service using tmdbId and the current episode's season and
            // episode number.
            ArrayList<TrackInfoObj> tracks = buildTrackList(3);

            if (tracks.size() > 1) {
                showTrackDialog(tracks, true);
            } else {


                // The remote lookup needs a tmdb id, and without one an error toast with code 1 is
                // shown.
                if (tmdbId == null || tmdbId.isEmpty()) {
                    Context applicationContext = getApplicationContext();
                    StringUtils.showErrorToast(localizedStrings, applicationContext, 1);
                    return;
                }
                com.bumptech.glide.f_2 request = new com.bumptech.glide.f_2(27);
                request.N( ApiConstants.SUBTITLES_URL + tmdbId + "&season_number=" +((EpisodeModel)episodes.get(episodeIndex)).getSeason() + "&episode_number=" + ((EpisodeModel)episodes.get(episodeIndex)).getEpisode_num(), ApiConstants.SUBTITLES_API_KEY);

                // This activity, which implements both subtitle callback interfaces, is assigned
                // to the request's q field.
                request.q = this;
            }

        } else if (id == R.id.resizeButton ) {
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                // Resize mode 3 is RESIZE_MODE_FILL and 0 is RESIZE_MODE_FIT, and the toggle only
                // works while playWhenReady is true.
                if (playerView.getResizeMode() == 3) {
                    playerView.setResizeMode(0);
                } else {
                    playerView.setResizeMode(3);
                }
            }
        } else if (id == R.id.btnInfo) {

            // Dismiss the info dialog if it is already shown
            Fragment shownInfo = infoDialog;
            // A second tap on the info button closes the dialog that is showing.
            if (shownInfo != null && shownInfo.isAdded()) {
                infoDialog.dismiss();
            } else {
                EpisodeModel item = (EpisodeModel) episodes.get(episodeIndex);
                // In playlist mode the poster is the stream icon; otherwise it is the info's movie
                // image when info exists and the stream icon when it does not.
                String poster = settings.isPlaylistMode() ? item.getStream_icon() : (item.getInfo() != null) ? ((EpisodeModel) episodes.get(episodeIndex)).getInfo().getMovie_image() : item.getStream_icon();
                String title = episodeTitle;
                // The description is empty when the episode has no info.
                String description = item.getInfo() != null ? item.getInfo().getPlot() : "";

                FragmentManager manager = getSupportFragmentManager();
                a_2 transaction = com.google.android.material.datepicker.e_2.b(manager, manager);

                Fragment existing = manager.findFragmentByTag("fragment_info");
                if (existing != null) {
                    com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                    return;
                }
                infoDialog = InfoFragment.newInstance(title, description, poster,resolution,bitrate, decoderName, drmScheme);

                infoDialog.show(manager, "fragment_info");
            }


        }else if (id == R.id.exitButton) {


            FragmentManager manager = getSupportFragmentManager();
            a_2 transaction = com.google.android.material.datepicker.e_2.b(manager, manager);

            Fragment existing = manager.findFragmentByTag("fragment_exit");
            if (existing != null) {
                com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                return;
            }

            // The exit dialog's answer goes to SeriesMobileCallback in mode 1.
            exitDialog = ConfirmDialog.newInstance(localizedStrings.getStop_playback(), localizedStrings.getPlayback_description(), localizedStrings.getStr_yes(),localizedStrings.getNo());
            exitDialog.listener = new SeriesMobileCallback(this,1);
            exitDialog.show(manager, "fragment_exit");


        }else if (id == R.id.episodeGroupButton) {


            FragmentManager manager = getSupportFragmentManager();
            a_2 transaction = com.google.android.material.datepicker.e_2.b(manager, manager);

            Fragment existing = manager.findFragmentByTag("episode_group");
            if (existing != null) {
                com.google.android.material.datepicker.e_2.l(transaction, existing, null, false);
                return;
            }


            // The dialog gets the full episode list, seasonPosition in its columns field, the
            // current index and a SeriesMobileCallback in mode 3 as host.
            EpisodeGroupDialogFragment dialog = new EpisodeGroupDialogFragment();
            dialog.episodes = episodes;
            dialog.columns = seasonPosition;
            dialog.position = episodeIndex;
            episodeGroupDialog = dialog;
            dialog.host = new SeriesMobileCallback(this,3);

            dialog.show(manager, "episode_group");


        }


    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();

        // Only user drags seek; progress set by code is ignored here. progressUpdater is removed
        // so it does not move the bar during the drag.
        if (id == R.id.seekBar) {
            if (exoPlayer != null && fromUser) {
                uiHandler.removeCallbacks(progressUpdater);
                seekBar.setProgress(progress);
                // Progress is a percentage of the duration, so 25 on a 3,600,000 ms episode seeks
                // to 900,000 ms.
                long offset = (int) ((progress * exoPlayer.getDuration()) / 100L);

                exoPlayer.seekTo(offset);
                positionText.setText(DeviceUtils.formatTime(offset, false, false));
            }
        } else if (id == R.id.volumeBar) {
            // Maps 0 to 100 onto the stream's steps, so 50 of a 15-step stream sets volume 7;
            // flags 0 shows no system volume UI.
            int volume = progress * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);


        } else if (id == R.id.brightnessBar) {
            // Writing system brightness needs WRITE_SETTINGS, so the first blocked change opens
            // the settings screen for this package and later ones just return.
            if (!Settings.System.canWrite(this)) {
                if (!writeSettingsRequested) {
                    writeSettingsRequested = true;
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
                return;
            }
            // Manual mode is set first so automatic brightness does not override the written
            // value.
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);

            // Apply brightness to this activity too
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window attribute takes 0 to 1, so progress 128 gives about 0.502 for this
            // activity.
            layoutParams.screenBrightness = progress / 255.0f;
            window.setAttributes(layoutParams);

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * On release the final seek uses the bar's last progress, converted to milliseconds by
     * DeviceUtils.progressToPosition.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (exoPlayer != null) {
            int id = seekBar.getId();
            if (id == R.id.seekBar) {
                uiHandler.removeCallbacks(progressUpdater);
                long duration = exoPlayer.getDuration();

                long j = (long) DeviceUtils.progressToPosition(seekBar.getProgress(), duration);


                exoPlayer.seekTo(j);
                positionText.setText(DeviceUtils.formatTime(j, false, false));

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Playback is rebuilt only when onStop released a live player; if no new entry was saved,
        // resumePosition keeps the value playEpisode read.
        if (stopped && exoPlayer == null) {
            stopped = false;
            if (streamUrl != null && !streamUrl.isEmpty()) {
                startPlayback(resumePosition, streamUrl);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.onPause();
        }
        // stopped must be computed before releasePlayer nulls exoPlayer, or it would always be
        // false.
        stopped = exoPlayer != null;
        releasePlayer();
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Consumes the back key on press so back does nothing here and leaving goes through
            // the exit button.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }


    @Override
    public final void onJsonResponse(JSONObject jSONObject) {
        if (jSONObject != null) {
            try {
                // The JSON is parsed into SubtitleModel; an empty data list gives a no-subtitle
                // toast, and a parse error or a null response gives the error toast with code 1.
                SubtitleModel responseMOdel = (SubtitleModel) new com.google.gson.j_2().b(SubtitleModel.class, jSONObject.toString());
                if (!responseMOdel.getDataModels().isEmpty()) {
                    // Results are filtered by AppHelper.filterSubtitles before the dialog lists
                    // them.
                    showSubtitleDialog(AppHelper.filterSubtitles(responseMOdel.getDataModels()));
                } else {
                    Toast.makeText(getApplicationContext(), localizedStrings.getNo_subtitle(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception unused) {
                Context applicationContext = getApplicationContext();
                StringUtils.showErrorToast(localizedStrings, applicationContext, 1);
            }
        } else {
            Context applicationContext2 = getApplicationContext();
            StringUtils.showErrorToast(localizedStrings, applicationContext2, 1);
        }
    }

    @Override
    public final void onResult(JSONObject jSONObject) {
        if (jSONObject != null) {
            SubtitleLinkModel responseMOdel = (SubtitleLinkModel) new com.google.gson.j_2().b(SubtitleLinkModel.class, jSONObject.toString());

            // The returned link is loaded into the separate subtitleView bound to the player, and
            // it is skipped when the player has already been released.
            if (exoPlayer != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setPlayer(exoPlayer);
                subtitleView.setSubSource(responseMOdel.getLink());
            }


        } else {
            Context applicationContext2 = getApplicationContext();
            StringUtils.showErrorToast(localizedStrings, applicationContext2, 1);
        }
    }
}
