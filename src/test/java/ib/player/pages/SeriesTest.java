/*
 * Tests the series section on a TV-sized screen, navigated with RemoteHost key presses against the
 * local panel. openFirstSeries walks from first launch to the details of the first series. play
 * clicks the details page's Play button, takes the intent that click started, and builds the
 * requested player class from it, which lets the phone player be created with the TV player's
 * extras. runUntil advances the main looper clock until a condition holds. at wraps an ExoPlayer
 * so it reports a chosen position and duration, which the resume tests rely on when releasePlayer
 * saves progress. The checks cover both shapes of episode lists, favourites, episode advance,
 * online subtitles, resume prompts, the exit dialog and SRT parsing.
 */
package ib.player.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import app.dialogs.AudioTrackFragment;

import ib.player.base.helper.AppContextHolder;
import ib.player.host.RemoteHost;
import ib.player.models.ResumeModel;
import ib.player.models.Season;
import ib.player.pages.series.SeriesDetailFragment;
import ib.player.pages.series.SeriesMobilePlayerActivity;
import ib.player.pages.series.SeriesPlayerActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The series section, driven with the remote against the stand-in panel (series 301 and 302 of its data). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SeriesTest {

    /** From a new device to the series section's grid (first series of "All" focused), then its details. */
    private static SeriesDetailFragment openFirstSeries(RemoteHost remote) throws Exception {
        remote.launch();
        // From first launch, the keys reach the series grid with the first series of "All"
        // focused, then CENTER RIGHT CENTER opens its details.
        remote.pressKeys("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER LEFT DOWN DOWN DOWN DOWN CENTER RIGHT CENTER");
        return (SeriesDetailFragment) ((MainActivity) remote.activity()).getCurrentFragment();
    }

    /** Play on the details page; the player that it starts is created here from the app's intent. */
    private static <T extends Activity> ActivityController<T> play(RemoteHost remote, Class<T> type) {
        MainActivity main = (MainActivity) remote.activity();
        ((SeriesDetailFragment) main.getCurrentFragment()).binding.secondButton.performClick();
        // Robolectric records started activities instead of launching them; this takes the intent
        // of the for-result start made by the Play click.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Also takes the next entry off the application's list of started activities, so it is not
        // left for a later check.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent always names the TV player; the type argument then decides which activity is
        // actually built from its extras.
        assertEquals(SeriesPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Only created: callers choose whether to start, resume or show it.
        return Robolectric.buildActivity(type, intent).create();
    }

    /** Runs the main looper, the clock moving 10 ms a step, until done (at most 2000 steps). */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 steps of 10 ms looper time, 20 seconds of clock; the 5 ms real sleep per step
        // gives the player's own threads time to work.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static String playing(SeriesPlayerActivity player) {
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void detailsListSeasonsAndEpisodesInBothShapesOfTheServer() throws Exception {
        RemoteHost remote = new RemoteHost();
        // Harbour Lights: the panel sends its episodes as an object keyed by season.
        SeriesDetailFragment details = openFirstSeries(remote);
        assertEquals("Harbour Lights", details.seriesModel.getName());
        // Harbour Lights comes back as an object keyed by season; the second season's third
        // episode carries the full "S02E03" title.
        List<Season> seasons = details.infoSerie.getSeasons();
        assertEquals(2, seasons.size());
        assertEquals(3, seasons.get(1).getEpisodeModels().size());
        assertEquals("Harbour Lights - S02E03 - Open Sea", seasons.get(1).getEpisodeModels().get(2).getTitle());
        assertEquals(2, details.binding.categoryList.getAdapter().getItemCount());
        assertEquals(3, details.binding.channelList.getAdapter().getItemCount());
        // Favourite here, and by a long press in the grid: the Realm's favourites are kept in the preferences.
        AppContextHolder holder = AppContextHolder.getInstance(remote.activity());
        details.binding.firstButton.performClick();
        remote.settle();
        // Favourites are written under "favorite_series" plus the holder's key suffix, as a JSON
        // array of series names.
        assertEquals("[\"Harbour Lights\"]", holder.preferences.getString("favorite_series" + holder.getKeySuffix(), ""));
        // Deep Blue Planet, next in the grid: episodes as an array of arrays.
        remote.press("BACK");
        remote.press("RIGHT");
        remote.press("CENTER");
        details = (SeriesDetailFragment) ((MainActivity) remote.activity()).getCurrentFragment();
        assertEquals("Deep Blue Planet", details.seriesModel.getName());
        seasons = details.infoSerie.getSeasons();
        assertEquals(2, seasons.size());
        assertEquals(2, seasons.get(1).getEpisodeModels().size());
        // Episodes that arrive in an array of arrays still report season 2 for the second inner
        // array.
        assertEquals(2, seasons.get(1).getEpisodeModels().get(0).getSeason());
        assertEquals(2, details.binding.channelList.getAdapter().getItemCount());
        remote.press("BACK");
        // After BACK, the focus is on Deep Blue Planet in the grid; the long press appends it
        // after Harbour Lights in the stored array.
        remote.focus().performLongClick();
        remote.settle();
        assertEquals("[\"Harbour Lights\",\"Deep Blue Planet\"]", holder.preferences.getString("favorite_series" + holder.getKeySuffix(), ""));
    }

    @Test
    public void aChosenEpisodeIsOnScreenInItsPlayerAfterTheLineAndBackAsksToStop() throws Exception {
        RemoteHost remote = new RemoteHost();
        openFirstSeries(remote);
        // CENTER on the details page opens the player directly; the title shows season 1, episode
        // 1.
        remote.press("CENTER");
        SeriesPlayerActivity player = (SeriesPlayerActivity) remote.activity();
        assertEquals("Harbour Lights - S01E01 - Arrival", player.titleText.getText().toString());
        remote.press("BACK");
        // BACK in the player opens the exit dialog instead of leaving at once.
        assertTrue(player.exitDialog.getDialog().isShowing());
    }

    @Test
    public void playStartsTheEpisodeAndAtItsEndTheNextOne() throws Exception {
        RemoteHost remote = new RemoteHost();
        openFirstSeries(remote);
        SeriesPlayerActivity player = play(remote, SeriesPlayerActivity.class).get();
        assertEquals(0, player.episodeIndex);
        // Index 0 plays stream 301101; the message shows the actual URI if the check fails.
        assertTrue(playing(player), playing(player).endsWith("/series/demo/demo123/301101.mp4"));
        // Runs the clock until the first episode ends and the player moves on to index 1, stream
        // 301102.
        runUntil(() -> player.episodeIndex == 1);
        assertTrue(playing(player), playing(player).endsWith("/series/demo/demo123/301102.mp4"));
    }

    @Test
    public void onlineSubtitlesOfTheEpisodeAreFoundDownloadedAndShown() throws Exception {
        RemoteHost remote = new RemoteHost();
        openFirstSeries(remote);
        ActivityController<SeriesPlayerActivity> controller = play(remote, SeriesPlayerActivity.class);
        SeriesPlayerActivity player = controller.get();
        // Paused and moved to 500 ms before the activity is started, resumed and made visible, so
        // it sits at a fixed point while subtitles load.
        player.player.pause();
        player.player.seekTo(500);
        controller.start().resume().visible();
        // No subtitle track in the stream: the service's subtitles of S01E01 (TMDB 800201), by language.
        player.findViewById(ib.player.R.id.series_subtitle).performClick();
        // The language list appears only after the online lookup returns, so the looper is run
        // until the fragment exists.
        runUntil(() -> player.getSupportFragmentManager().findFragmentByTag("fragment_subtitle") != null);
        AudioTrackFragment languages = (AudioTrackFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_subtitle");
        assertEquals(java.util.Arrays.asList("Default", "English", "French"), languages.items);
        // Gives the list time to lay out; findViewHolderForAdapterPosition returns null for rows
        // that are not laid out yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 1 is "English" in the list checked above.
        languages.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the downloaded file is parsed and a cue is displayed; the text comes from
        // the first cue.
        runUntil(() -> player.subtitleView.subtitles != null && player.subtitleView.getText().length() > 0);
        assertEquals("Welcome to the harbour.\n", player.subtitleView.getText().toString());
    }

    /** A player that reports the given position and duration, as a long episode would. */
    private static ExoPlayer at(ExoPlayer real, long position, long duration) {
        // A dynamic proxy: only getCurrentPosition and getDuration are answered with the given
        // values, and every other call is forwarded to the real player.
        return (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class[]{ExoPlayer.class},
                (proxy, method, args) -> method.getName().equals("getCurrentPosition") ? (Object) position
                        : method.getName().equals("getDuration") ? (Object) duration : method.invoke(real, args));
    }

    @Test
    public void thePhonePlayerSavesTheResumePositionOncePerEpisode() throws Exception {
        RemoteHost remote = new RemoteHost();
        openFirstSeries(remote);
        // The phone player, created from the extras that the details page gives its player.
        SeriesMobilePlayerActivity phone = play(remote, SeriesMobilePlayerActivity.class).get();
        AppContextHolder holder = AppContextHolder.getInstance(phone);
        // 10 of 45 minutes watched, then released, which stores a resume entry for this episode.
        phone.exoPlayer = at(phone.exoPlayer, 10 * 60000, 45 * 60000);
        phone.releasePlayer();
        // The episode again: it asks whether to resume (asked twice, one question stays); yes, and left later.
        phone.playEpisode(phone.episodeIndex);
        phone.getSupportFragmentManager().executePendingTransactions();
        phone.playEpisode(phone.episodeIndex);
        phone.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(phone.getSupportFragmentManager().findFragmentByTag("fragment_resume"));
        // Answers yes, then leaves at 20 minutes: the single entry is updated to 20 × 60000 =
        // 1,200,000 ms instead of a second entry being added.
        phone.resumeDialog.listener.onConfirmed();
        phone.exoPlayer = at(phone.exoPlayer, 20 * 60000, 45 * 60000);
        phone.releasePlayer();
        List<ResumeModel> resume = holder.getResumeList();
        assertEquals(1, resume.size());
        assertEquals(20 * 60000, resume.get(0).getLast_position());
    }

    @Test
    public void theExitButtonAsksToStopOnADeviceWithoutPictureInPicture() throws Exception {
        RemoteHost remote = new RemoteHost();
        openFirstSeries(remote);
        remote.press("CENTER");
        SeriesPlayerActivity player = (SeriesPlayerActivity) remote.activity();
        // Android 7.1 (API 25): no picture-in-picture.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed by reflection for the click only; the finally block restores it so
        // later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            player.findViewById(ib.player.R.id.series_exit).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        remote.settle();
        assertTrue(player.exitDialog != null && player.exitDialog.getDialog().isShowing());
    }

    @Test
    public void subtitlesWithExtraBlankLinesStillLoad() throws Exception {
        // Each cue is followed by two blank lines instead of one.
        String srt = "1\n00:00:01,000 --> 00:00:02,000\nWelcome to the harbour.\n\n\n"
                + "2\n00:00:03,000 --> 00:00:04,000\nThe storm is coming.\n\n\n";
        java.util.TreeMap cues = ib.player.base.view.SubtitleView.parseSubtitles(
                new java.io.ByteArrayInputStream(srt.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // Keys are cue start times in milliseconds: 00:00:01,000 gives 1000 and 00:00:03,000 gives
        // 3000.
        assertEquals(List.of(1000L, 3000L), new java.util.ArrayList<>(cues.keySet()));
    }

    @Test
    public void theSeriesSectionOpensWhenThePlaylistHasNoSeriesCategories() throws Exception {
        RemoteHost remote = new RemoteHost();
        remote.launch();
        // Stops at the main menu so the series categories can be emptied before the section is
        // entered.
        remote.pressKeys("DOWN RIGHT RIGHT CENTER CENTER DOWN CENTER");
        // The panel's series categories never came: none are stored or shown.
        AppContextHolder holder = AppContextHolder.getInstance(remote.activity());
        // An empty category list, with the hidden ids saved against it, stands for a panel whose
        // series categories never arrived.
        holder.setSeriesCategories(new java.util.ArrayList<>());
        ib.player.base.ApiConstants.saveHiddenSeriesCategories(holder.getHiddenSeriesIds(), holder);
        remote.pressKeys("LEFT DOWN DOWN DOWN DOWN CENTER");
        // The section still opens, showing the series page instead of staying on the menu.
        assertTrue(((MainActivity) remote.activity()).getCurrentFragment() instanceof ib.player.pages.series.SeriesFragment);
    }

    @Test
    public void seasonsSentOnlyAsEpisodeListsAreNumberedAndNoSeasonsKeepThePage() throws Exception {
        RemoteHost remote = new RemoteHost();
        SeriesDetailFragment details = openFirstSeries(remote);
        // Episodes only as two inner arrays, with no season info; the second is numbered 2 and
        // gets a name different from the first.
        String reply = "{\"info\":{},\"episodes\":[[{\"id\":\"1\",\"title\":\"A\"}],[{\"id\":\"2\",\"title\":\"B\"}]]}";
        // The callback is invoked directly with a null call and a successful body, as if the
        // request had answered.
        new ib.player.pages.series.SeriesInfoCallback(details, new app.focus.MovieSeriesCallback(4, details))
                .onResponse(null, retrofit2.Response.success(okhttp3.ResponseBody.create(reply, null)));
        remote.settle();
        assertEquals(2, details.infoSerie.getSeasons().get(1).getSeason_number());
        assertNotEquals(details.infoSerie.getSeasons().get(0).getName(), details.infoSerie.getSeasons().get(1).getName());
        // A reply without seasons: the page, shown again, stays, and Play says there is no episode.
        new ib.player.pages.series.SeriesInfoCallback(details, new app.focus.MovieSeriesCallback(4, details))
                .onResponse(null, retrofit2.Response.success(okhttp3.ResponseBody.create("{\"info\":{}}", null)));
        remote.settle();
        // Shown again after the seasonless reply, the page stays open, and Play then shows the
        // no-episode message.
        details.onResume();
        details.binding.secondButton.performClick();
        assertEquals(details.words.getNo_episode(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhonePlayerIsBuiltOnceAndWaitsForTheResumeAnswer() throws Exception {
        RemoteHost remote = new RemoteHost();
        openFirstSeries(remote);
        ActivityController<SeriesMobilePlayerActivity> first = play(remote, SeriesMobilePlayerActivity.class);
        ExoPlayer built = first.get().exoPlayer;
        first.start().resume();
        // Start and resume keep the player built at creation instead of building a second one.
        assertTrue(built == first.get().exoPlayer);
        // A saved position: the episode again asks whether to resume, and nothing plays before the answer.
        first.get().exoPlayer = at(first.get().exoPlayer, 10 * 60000, 45 * 60000);
        first.get().releasePlayer();
        ActivityController<SeriesMobilePlayerActivity> again = play(remote, SeriesMobilePlayerActivity.class);
        again.start().resume();
        again.get().getSupportFragmentManager().executePendingTransactions();
        assertNotNull(again.get().getSupportFragmentManager().findFragmentByTag("fragment_resume"));
        // While the resume question is open, no player has been built, so nothing plays before the
        // answer.
        assertTrue(again.get().exoPlayer == null);
    }
}
