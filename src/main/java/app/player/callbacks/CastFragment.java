/*
 * Movie detail screen. It resolves a MovieModel from its arguments, fills localized labels, a cast
 * row and a rotating poster, and handles clicks that start playback, open a trailer, toggle the
 * favorite state or pop the back stack, plus D-pad focus moves between those controls. Playback
 * uses the in-app player activity for the device type or one of two external players, as chosen by
 * the stored external_player preference. Cast data arrives through the static showCast, which
 * CreditsCallback calls, and movie details are requested in onCreateView unless the helper is in
 * playlist mode. A main-looper Handler runs the CarouselRunnable instances, and onDestroy removes
 * them so they stop rescheduling.
 */
package app.player.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.F_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.focus.MovieSeriesCallback;
import ib.player.base.helper.DeviceUtils.PlayerAppInfo;
import app.player.ui.ClickDispatcher;
import core.version.ItemCallback;
import f.b_2;
import f.e_2;
import ib.player.base.BaseFragment;
import ib.player.base.PlayerCallbacks;
import ib.player.base.PipPlayerActivity;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.MovieInfoResponse;
import ib.player.models.MovieModel;
import ib.player.pages.MainActivity;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import app.ui.list.CheckboxListAdapter;
import app.net.ApiClient;
import ib.player.base.helper.DeviceUtils;
import app.ui.binding.FragmentMovieInfoBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CastFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cast row adapter, created empty in onCreateView. showCast swaps its items and notifies it.
     */
    public CheckboxListAdapter cast_adapter;
    public FragmentMovieInfoBinding binding;
    public MovieModel movie;
    /**
     * Forwarded unchanged as the tmdb_id extra when the in-app player starts.
     */
    public String tmdb_id = "";
    /**
     * Set from the arguments. It is read by the favorite filter and sent as the category_name
     * extra.
     */
    public String category_name = "";
    /**
     * Starts as the argument value, then onCreateView replaces it with the resolved movie's own
     * stream id.
     */
    public String stream_id = "";
    public String stream_url = "";
    public boolean is_fav = false;
    /**
     * Assigned directly by newInstance rather than carried in the arguments Bundle. It is cast to
     * MainActivity where it is used.
     */
    public PlayerCallbacks host;
    /**
     * Main-looper handler made in onCreateView. The CarouselRunnables repost themselves on it.
     */
    public Handler handler;
    public CarouselRunnable imagesRunnable;
    public CarouselRunnable infoRunnable;
    /**
     * Latest list given to showCast. onKeyEvent checks it so that Down does not move focus into an
     * empty cast row.
     */
    public List castList = new ArrayList<>();
    public final androidx.fragment.app.n_2 launcher;
    /**
     * Poster URLs cycled by CarouselRunnable mode 0. That runnable stores the shown URL in
     * currentImageUrl and falls back to index 0 when the stored value matches no entry.
     */
    public ArrayList<String> imageUrls;
    public String currentImageUrl;
    /**
     * Null means no details are known. A play click then sends an empty description, and a trailer
     * click shows the no-trailer toast.
     */
    public MovieInfoResponse movieInfo;

    public CastFragment() {
        F_2 contract = new F_2(2);
        SearchResultHandler resultHandler = new SearchResultHandler(this, 0);
        CreditsCallback creditsCallback = new CreditsCallback(this);
        // Registration has to happen while the fragment is being constructed; the exception text
        // states that rule.
        if (b > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same AtomicReference is handed to both the registration and launcher, which links
        // the two.
        AtomicReference reference = new AtomicReference<>();
        androidx.fragment.app.q_2 registration = new androidx.fragment.app.q_2(this, creditsCallback, reference, contract, resultHandler);
        if (b >= 0) {
            registration.a();
        } else {
            g0.add(registration);
        }
        launcher = new androidx.fragment.app.n_2(reference);
        // Set here so both are ready before onCreateView posts the carousel.
        imageUrls = new ArrayList<>();
        currentImageUrl = "";
    }

    /**
     * The tag argument becomes currentQuery in onCreateView. name and stream_id decide how the
     * movie is looked up there.
     */
    public static CastFragment newInstance(String name, String streamId, String categoryName, PlayerCallbacks playerCallbacks) {
        CastFragment movieInfoFragment = new CastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", "movie_info");
        bundle.putString("name", name);
        bundle.putString("stream_id", streamId);
        bundle.putString("category_name", categoryName);
        movieInfoFragment.host = playerCallbacks;
        movieInfoFragment.setArguments(bundle);
        return movieInfoFragment;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        // Only key-down events (action 0) are handled. A true return means the key was consumed.
        if (keyEvent.getAction() == 0) {
            switch (keyEvent.getKeyCode()) {
                // 4 is Back. It pops this fragment, the same as the last branch of onClick.
                case 4:
                    requireActivity().getSupportFragmentManager().popBackStack();
                    return true;
                // 19 is D-pad Up. The cast row goes to cancelButton and any of the three action
                // buttons go to closeButton; anything else is left to default handling.
                case 19:
                    if (binding.channelGrid.hasFocus()) {
                        binding.cancelButton.requestFocus();
                        return true;
                    }
                    if (binding.okButton.hasFocus() || binding.cancelButton.hasFocus() || binding.helpButton.hasFocus()) {
                        binding.closeButton.requestFocus();
                        return true;
                    }
                    return false;
                // 20 is D-pad Down. closeButton goes to cancelButton. From an action button the
                // key is consumed even when the cast row is empty, so focus stays put, and inside
                // the cast row it is consumed as well.
                case 20:
                    if (binding.closeButton.hasFocus()) {
                        binding.cancelButton.requestFocus();
                        return true;
                    }
                    if (binding.cancelButton.hasFocus() || binding.helpButton.hasFocus() || binding.okButton.hasFocus()) {
                        if (!castList.isEmpty()) {
                            binding.channelGrid.requestFocus();
                        }
                        return true;
                    }
                    return binding.channelGrid.hasFocus();
                // 21 is D-pad Left. It is swallowed while the host's isLoading is true, which
                // FocusChangeListener sets when cancelButton or closeButton gains focus and clears
                // when helpButton or okButton does.
                case 21:
                    return ((MainActivity) host).isLoading;
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public final boolean restoreFocus() {
        // Focus returns to cancelButton, which refreshContent labels with the play word.
        return binding.cancelButton.requestFocus();
    }

    @Override
    public final void refreshContent() {
        // words is reassigned first because updateFavoriteButton and the label lines below read
        // it.
        words = AppHelper.getWordModels(j());
        updateFavoriteButton();
        binding.counterText.setText(words.getMovie());
        binding.cancelButton.setText(words.getPlay());
        binding.helpButton.setText(words.getTrailer());
        binding.labelText.setText(words.getCast());
    }

    public final void updateFavoriteButton() {
        TextView textView;
        String add_to_favorite;
        // 0 is VISIBLE and 8 is GONE. logoImage shows only while is_fav is true, and okButton
        // switches between the remove and add wording.
        if (is_fav) {
            binding.logoImage.setVisibility(0);
            textView = binding.okButton;
            add_to_favorite = words.getRemove_favorites();
        } else {
            binding.logoImage.setVisibility(8);
            textView = binding.okButton;
            add_to_favorite = words.getAdd_to_favorite();
        }
        textView.setText(add_to_favorite);
    }

    public final void resetViews() {
        // Playlist mode makes no details request, so this sets a placeholder drawable and blanks
        // or hides every detail view.
        binding.iconImage.setImageResource(2131230862);
        binding.checkImage.setVisibility(8);
        binding.headerText.setText("");
        binding.valueText.setText("");
        binding.actionsLayout.setVisibility(8);
        binding.durationText.setText("");
        binding.infoText.setText("");
        binding.timeText.setText("");
        binding.footerText.setText("");
        binding.dateText.setText("");
        binding.backText.setText("");
        binding.hintText.setText("");
        binding.arrowImage.setVisibility(View.GONE);
    }

    /**
     * The choice i (1 or 2, from onClick) goes to InstallPlayerClickListener with the OK text.
     * Cancel only dismisses, through DialogCancelListener mode 0.
     */
    public final void showExternalPlayerDialog(int i) {
        e_2 builder = new e_2(j());
        builder.setTitle(words.getInstall_external_player());
        String want_external_player = words.getWant_external_player();
        b_2 params = builder.a;
        params.f = want_external_player;
        params.k = false;
        String ok = words.getOk();
        InstallPlayerClickListener installPlayerClickListener = new InstallPlayerClickListener(this, i, 0);
        params.g = ok;
        params.h = installPlayerClickListener;
        String cancel = words.getCancel();
        DialogCancelListener dialogCancelListener = new DialogCancelListener(0);
        params.i = cancel;
        params.j = dialogCancelListener;
        builder.create().show();
    }

    @Override
    public final void onClick(View view) {
        int i;
        Intent intent;
        PlayerAppInfo playerAppInfo;
        // 0 is the default, so a missing or unreadable external_player preference selects the
        // in-app player.
        int i2 = 0;
        if (view.getId() == 2131427487) {
            AppContextHolder helper = this.helper;
            try {
                i2 = ((SharedPreferences) helper.preferences).getInt("external_player", 0);
            } catch (Exception ignored) {
            }
            // stream_url is rebuilt on every play click. In playlist mode it is the movie's own
            // URL; otherwise it is built from the server, credentials, stream id and extension.
            if (this.helper.isPlaylistMode()) {
                stream_url = movie.getUrl();
            } else {
                stream_url = AppHelper.buildMovieUrl(this.helper.getServerUrl(), this.helper.getUsername(), this.helper.getPassword(), movie.getStream_id(), movie.getExtension());
            }
            // 0: the in-app player, using the TV activity on TV devices and the mobile activity
            // elsewhere, with name, ids, category and plot as extras.
            if (i2 == 0) {
                if (AppHelper.isTvDevice(j())) {
                    intent = new Intent(j(), MoviePlayerActivity.class);
                    PipPlayerActivity.finishIfInPip();
                    PipPlayerActivity.finishIfInPip();
                } else {
                    intent = new Intent(j(), MovieMobilePlayerActivity.class);
                    PipPlayerActivity.finishIfInPip();
                    PipPlayerActivity.finishIfInPip();
                }
                intent.putExtra("name", movie.getName());
                intent.putExtra("stream_id", movie.getStream_id());
                MovieInfoResponse movieInfoResponse2 = movieInfo;
                intent.putExtra("description", movieInfoResponse2 != null ? movieInfoResponse2.getInfo().getPlot() : "");
                intent.putExtra("category_name", category_name);
                intent.putExtra("tmdb_id", tmdb_id);
                startActivity(intent);
            } else if (i2 == 1) {
                if (DeviceUtils.findVlcPlayer(j()) != null) {
                    String url = stream_url;
                    movie.getName();
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setPackage("org.videolan.vlc");
                        intent2.setDataAndTypeAndNormalize(uri, "video/*");
                        intent2.setFlags(268435456);
                        startActivity(intent2);
                    } catch (Exception ignored) {
                    }
                } else {
                    i = 1;
                    showExternalPlayerDialog(i);
                }
            } else if (i2 == 2) {
                // 2: the player that DeviceUtils.getExternalPlayer returns, targeted by exact
                // package and class with the HLS type application/x-mpegURL. If there is none, the
                // install dialog opens with choice 2; ActivityNotFoundException is swallowed. Any
                // other preference value does nothing.
                playerAppInfo = DeviceUtils.getExternalPlayer(j());
                if (playerAppInfo != null) {
                    String packageName = playerAppInfo.packageName;
                    String className = playerAppInfo.className;
                    String url = stream_url;
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setPackage(packageName);
                        intent3.setClassName(packageName, className);
                        intent3.setDataAndType(uri, "application/x-mpegURL");
                        startActivity(intent3);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    i = 2;
                    showExternalPlayerDialog(i);
                }
            }
        } else if (view.getId() == 2131427496) {
            // Trailer: missing details or a null or empty trailer id give a short toast (0 is
            // LENGTH_SHORT) instead of opening anything.
            MovieInfoResponse movieInfoResponse = movieInfo;
            if (movieInfoResponse == null) {
                Toast.makeText(j(), words.getNo_trailer(), 0).show();
                return;
            }
            String youtube_trailer = movieInfoResponse.getInfo().getYoutube_trailer();
            if (youtube_trailer == null || youtube_trailer.isEmpty()) {
                Toast.makeText(j(), words.getNo_trailer(), 0).show();
            } else {
                DeviceUtils.openYoutubeTrailer(j(), youtube_trailer);
            }
        } else if (view.getId() == 2131427474) {
            // The lowercased category is checked for xxx, porn or adult. For example, "Adult
            // Films" becomes "adult films" and is refused with a toast.
            String categoryName = category_name.toLowerCase();
            PlayerAppInfo[] playerAppInfoArr = DeviceUtils.externalPlayers;
            if (categoryName.contains("xxx") || categoryName.contains("porn") || categoryName.contains("adult")) {
                Toast.makeText(j(), words.getCant_add_this_movie(), 0).show();
                return;
            }
            // is_fav flips and the button relabels at once, without waiting for the store. The
            // SearchResultHandler passed in (mode 1 for remove, 2 for add) reloads the helper's
            // favorites on success.
            if (is_fav) {
                is_fav = false;
                AppContextHolder.getInstance(j()).setMovieFavorite(movie.getName(), false, new SearchResultHandler(this, 1));
            } else {
                is_fav = true;
                AppContextHolder.getInstance(j()).setMovieFavorite(movie.getName(), true, new SearchResultHandler(this, 2));
            }
            updateFavoriteButton();
        } else if (view.getId() == 2131427468) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before refreshContent and the listener setup below, which all write
        // into it.
        binding = (FragmentMovieInfoBinding) androidx.databinding.e_2.Z(inflater, 2131624019, container, false, null);
        // Playlist mode or an empty stream_id looks the movie up by name; otherwise it is looked
        // up by stream id. stream_id then takes the found movie's id.
        if (this.u != null) {
            currentQuery = this.u.getString("tag");
            stream_id = this.u.getString("stream_id");
            category_name = this.u.getString("category_name");
            if (helper.isPlaylistMode()) {
                movie = AppContextHolder.getInstance(j()).getMovieByName(this.u.getString("name"));
            } else if (stream_id.isEmpty()) {
                movie = AppContextHolder.getInstance(j()).getMovieByName(this.u.getString("name"));
            } else {
                movie = AppContextHolder.getInstance(j()).getMovieById(stream_id);
            }
            stream_id = movie.getStream_id();
        }
        refreshContent();
        Context context = j();
        // The adapter starts with an empty list that showCast replaces later. Item clicks go to
        // ClickDispatcher mode 1.
        ArrayList list = new ArrayList<>();
        ClickDispatcher clickDispatcher = new ClickDispatcher(1, this);
        CheckboxListAdapter adapter = new CheckboxListAdapter(0);
        adapter.items = list;
        adapter.data = context;
        adapter.callback = clickDispatcher;
        cast_adapter = adapter;
        binding.channelGrid.setAdapter(adapter);
        // On TV the grid does not wrap around and keeps focus across relayouts. Elsewhere it gets
        // a horizontal LinearLayoutManager (orientation 0).
        if (AppHelper.isTvDevice(j())) {
            binding.channelGrid.setLoop(false);
            binding.channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            binding.channelGrid.setLayoutManager(new LinearLayoutManager(j(), 0, false));
        }
        binding.cancelButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.helpButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
        // Modes 0 to 3 tell FocusChangeListener which button it watches. onKeyEvent's Left
        // handling depends on the flag they set.
        binding.cancelButton.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        binding.helpButton.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        binding.okButton.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        binding.closeButton.setOnFocusChangeListener(new FocusChangeListener(this, 3));
        // Playlist mode skips the details request and clears the views. Otherwise the VOD info
        // call is enqueued asynchronously with the stored server and credentials.
        if (helper.isPlaylistMode()) {
            resetViews();
        } else {
            String str = movie.getStream_id();
            MovieSeriesCallback movieSeriesCallback = new MovieSeriesCallback(1, this);
            ApiClient.createApiService(helper.getServerUrl()).getVodInfo(helper.getUsername(), helper.getPassword(), str).enqueue(new ItemCallback(9, movieSeriesCallback));
        }
        // Runnables go on the main looper because they update views. imagesRunnable starts
        // immediately and then reposts itself every ten seconds.
        handler = new Handler(Looper.getMainLooper());
        imagesRunnable = new CarouselRunnable(this, 0);
        infoRunnable = new CarouselRunnable(this, 1);
        handler.post(imagesRunnable);
        return binding.t;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runnable runnable;
        Handler handler3 = handler;
        // Both removals are null-guarded because onDestroy can run without onCreateView having
        // made the handler or runnables. Removing them ends the self-rescheduling loop.
        if (!(handler3 == null || (runnable = imagesRunnable) == null)) {
            handler3.removeCallbacks(runnable);
        }
        if (!(handler == null || infoRunnable == null)) {
            handler.removeCallbacks(infoRunnable);
        }
    }

    /**
     * Called by CreditsCallback on every outcome. castList keeps the given list. A non-empty list
     * shows the row and label and replaces the adapter items; an empty one hides both and gives
     * the adapter a fresh empty list. Requires binding and cast_adapter from onCreateView.
     */
    public static void showCast(CastFragment castFragment, List castModels) {
        castFragment.castList = castModels;
        if (!castModels.isEmpty()) {
            castFragment.binding.channelGrid.setVisibility(View.VISIBLE);
            castFragment.binding.labelText.setVisibility(View.VISIBLE);
            CheckboxListAdapter adapter = castFragment.cast_adapter;
            adapter.items = castModels;
            adapter.notifyDataSetChanged();
            return;
        }
        castFragment.binding.channelGrid.setVisibility(View.GONE);
        castFragment.binding.labelText.setVisibility(View.GONE);
        CheckboxListAdapter adapter = castFragment.cast_adapter;
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
    }
}
