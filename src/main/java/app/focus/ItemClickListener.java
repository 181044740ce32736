/*
 * Turns a click on a list row into a call on the owning adapter's callback, choosing the adapter
 * and item types by the kind value fixed at construction. Each listener is created for one row and
 * keeps the adapter, the row position and the row's item. onClick casts both to the types for its
 * kind, and several kinds first move the adapter's selectedPosition and redraw the old and new
 * rows. Callbacks get Boolean.TRUE as the click flag, while ItemFocusListener passes Boolean.FALSE
 * to the same callbacks on focus. Any kind above 17 takes the movie poster path: a parental PIN
 * check, direct playback for the resume category, or the movie details.
 */
package app.focus;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import actions.ClickAction;
import app.player.callbacks.CreditScreen;
import app.player.callbacks.VodBrowseFragment;
import common.LockedMovieAction;
import ib.player.base.helper.DeviceUtils;
import app.dialogs.PinEntryFragment;
import core.version.ItemCallback;
import util.functional.TriFunction;
import app.ui.list.CatchupEpgAdapter;
import app.ui.list.CategoryAdapter;
import app.ui.list.LiveCategoryAdapter;
import app.ui.list.CheckboxListAdapter;
import app.ui.list.PosterGridAdapter;
import app.ui.list.EpisodeListAdapter;
import app.ui.list.SeasonAdapter;
import adapters.ListAdapter;
import app.ui.search.ItemClickHandler;
import app.player.ui.ClickDispatcher;
import util.StringUtils;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.BaseModel;
import ib.player.models.CastModel;
import ib.player.models.CatchUpEpg;
import ib.player.models.CatchupModel;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.MovieCreditModel;
import ib.player.models.MovieModel;
import ib.player.models.Season;
import ib.player.models.SeriesModel;
import ib.player.pages.MainActivityEvent;
import ib.player.pages.MenuAdapter;
import ib.player.pages.movie.MovieCreditActivity;
import ib.player.pages.movie.MovieMobilePlayerActivity;
import ib.player.pages.movie.MoviePlayerActivity;
import ib.player.pages.series.SelectionHandler;
import ib.player.pages.series.SeriesDetailFragment;
import ib.player.pages.series.SeriesFragment;

import java.io.Serializable;

/**
 * One instance serves one bound row; the kind number must match the concrete adapter and item
 * classes, or the casts in onClick throw ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    // Selects which adapter and item type this listener serves.
    public final int kind;
    /**
     * Adapter that created this listener; onClick casts it to the class its kind expects.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Row position captured at bind time, used for the callbacks and as the new selectedPosition.
     */
    public final int position;
    /**
     * Item shown in the row; its expected class depends on kind.
     */
    public final Object data;

    /**
     * Constructor for any item type; it stores the same fields as the Serializable overload, whose
     * argument order differs.
     */
    public ItemClickListener(RecyclerView.Adapter owner, int position, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    /**
     * Same as the other constructor but takes the item before the position, for adapters whose
     * items are Serializable.
     */
    public ItemClickListener(RecyclerView.Adapter owner, Serializable data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    /**
     * Each branch returns right after its work, so exactly one branch runs per click.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Starts at the built-in player choice (0); the default branch overwrites it from
        // preferences.
        int playerType = 0;
        Object data = this.data;
        int position = this.position;
        RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0:
                {
                    PosterAdapter adapter = (PosterAdapter) owner;
                    BaseModel model = (BaseModel) data;
                    // The poster adapter's handler takes the position first and then the flag,
                    // unlike most other callbacks here; TRUE marks a real click.
                    adapter.clickHandler.invoke(position, Boolean.TRUE, model);
                    return;
                }
            case 1:
                {
                    MenuAdapter adapter = (MenuAdapter) owner;
                    MainActivityEvent event = (MainActivityEvent) data;
                    ((ClickDispatcher) adapter.selectedLabels).invoke(position, event, Boolean.TRUE);
                    return;
                }
            case 2:
                {
                    MenuAdapter adapter = (MenuAdapter) owner;
                    MainActivityEvent event = (MainActivityEvent) data;
                    ((ClickDispatcher) adapter.selectedLabels).invoke(position, event, Boolean.TRUE);
                    // Unlike kind 1, this records the clicked event's key in the adapter and
                    // redraws every row.
                    adapter.source = event.key;
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 3:
                {
                    CheckboxListAdapter adapter = (CheckboxListAdapter) owner;
                    CastModel model = (CastModel) data;
                    ((ClickDispatcher) adapter.callback).invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 4:
                {
                    ListAdapter adapter = (ListAdapter) owner;
                    CatchupModel model = (CatchupModel) data;
                    // Selection moves to the clicked row; the old row is redrawn only if one was
                    // selected, because -1 means no selection.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    if (previous != -1) {
                        adapter.notifyItemChanged(previous);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    ((TriFunction) adapter.listener).invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 5:
                {
                    EpisodeListAdapter adapter = (EpisodeListAdapter) owner;
                    EpisodeModel model = (EpisodeModel) data;
                    adapter.callback.invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 6:
                {
                    SeasonAdapter adapter = (SeasonAdapter) owner;
                    EpisodeModel model = (EpisodeModel) data;
                    ((ClickDispatcher) adapter.listener).invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 7:
                {
                    ListAdapter adapter = (ListAdapter) owner;
                    MovieCreditModel model = (MovieCreditModel) data;
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    // Instead of a generic callback, this reaches the credit screen's activity and
                    // shows the clicked credit directly.
                    MovieCreditActivity activity = ((CreditScreen) adapter.listener).activity;
                    int currentIndex = MovieCreditActivity.currentIndex;
                    activity.showCredit(model);
                    return;
                }
            case 8:
                {
                    SeasonAdapter adapter = (SeasonAdapter) owner;
                    EpisodeModel model = (EpisodeModel) data;
                    ((ClickAction) adapter.listener).onItemClick(model, position);
                    return;
                }
            case 9:
                {
                    CatchupEpgAdapter adapter = (CatchupEpgAdapter) owner;
                    CatchUpEpg epg = (CatchUpEpg) data;
                    adapter.callback.invoke(epg, position, Boolean.TRUE);
                    return;
                }
            case 10:
                {
                    LiveCategoryAdapter adapter = (LiveCategoryAdapter) owner;
                    CategoryModel model = (CategoryModel) data;
                    // Moves the highlighted category to the clicked row before telling the
                    // callback.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.callback.invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 11:
                {
                    ListAdapter adapter = (ListAdapter) owner;
                    EPGChannel channel = (EPGChannel) data;
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    ((ActionHandler) adapter.listener).handle(channel, position, Boolean.TRUE, Boolean.FALSE);
                    return;
                }
            case 12:
                {
                    CheckboxListAdapter adapter = (CheckboxListAdapter) owner;
                    EPGChannel channel = (EPGChannel) data;
                    ((ItemClickHandler) adapter.callback).invoke(channel, position, Boolean.TRUE);
                    return;
                }
            case 13:
                {
                    CheckboxListAdapter adapter = (CheckboxListAdapter) owner;
                    SeriesModel model = (SeriesModel) data;
                    ((ItemClickHandler) adapter.callback).invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 14:
                {
                    CategoryAdapter adapter = (CategoryAdapter) owner;
                    CategoryModel model = (CategoryModel) data;
                    // Same selection move as kind 10, for the other category adapter.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.callback.invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 15:
                {
                    CheckboxListAdapter adapter = (CheckboxListAdapter) owner;
                    MovieModel model = (MovieModel) data;
                    ((ItemClickHandler) adapter.callback).invoke(model, position, Boolean.TRUE);
                    return;
                }
            case 16:
                {
                    ListAdapter adapter = (ListAdapter) owner;
                    Season season = (Season) data;
                    // Like kind 4, the previous row is redrawn only when a season was already
                    // selected.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    if (previous != -1) {
                        adapter.notifyItemChanged(previous);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    ((SelectionHandler) adapter.listener).invoke(season, position, Boolean.TRUE);
                    return;
                }
            case 17:
                {
                    PosterGridAdapter adapter = (PosterGridAdapter) owner;
                    SeriesModel model = (SeriesModel) data;
                    // Redraws the old and clicked poster, then opens the series detail screen.
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(position);
                    SeriesFragment fragment = (SeriesFragment) ((com.bumptech.glide.f_2) adapter.host).q;
                    // In playlist mode the category name comes from the model itself; otherwise it
                    // is looked up from the category id through DeviceUtils.
                    SeriesDetailFragment detailFragment = SeriesDetailFragment.newInstance(model.getName(), model.getSeries_id(),
                            fragment.helper.isPlaylistMode() ? model.getCategory_name() : DeviceUtils.getSeriesCategoryName(model.getCategory_id()), fragment.mainActivity);
                    // The detail fragment is added through the parent fragment manager, so it is
                    // managed outside the series fragment.
                    FragmentManager manager = fragment.getParentFragmentManager();
                    a_2 transaction = new a_2(manager);
                    transaction.i(2131427709, detailFragment, null);
                    transaction.c(null);
                    transaction.e(false);
                    return;
                }
            default:
                {
                    // Movie posters, used for every kind not handled above.
                    PosterGridAdapter adapter = (PosterGridAdapter) owner;
                    MovieModel model = (MovieModel) data;
                    int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    // The browse fragment is reached through the adapter's host object and
                    // supplies the helper, categories and the current category index.
                    VodBrowseFragment fragment = (VodBrowseFragment) ((ItemCallback) adapter.host).payload;
                    // Adult categories ask for the parental PIN first.
                    if (fragment.selectedCategory <= 1) {
                        // The adult check runs only when the selected category index is 0 or 1;
                        // other categories skip straight to the resume check below.
                        String categoryName = model.getCategory_name().toLowerCase();
                        String category_id = model.getCategory_id();
                        // Playlist mode tests the lower-cased category name for three keywords;
                        // otherwise the category id must be in ApiConstants.adultVodIds.
                        if (fragment.helper.isPlaylistMode() ? categoryName.contains("xxx") || categoryName.contains("porn") || categoryName.contains("adult")
                                : ApiConstants.adultVodIds.contains(category_id)) {
                            FragmentManager manager = fragment.getChildFragmentManager();
                            a_2 transaction = StringUtils.beginTransaction(manager, manager);
                            // When a fragment tagged fragment_lock already exists, it is passed to
                            // e_2.l and no second PIN dialog is created.
                            Fragment lockFragment = manager.findFragmentByTag("fragment_lock");
                            if (lockFragment != null) {
                                com.google.android.material.datepicker.e_2.l(transaction, lockFragment, null, false);
                                return;
                            }
                            // The PIN dialog gets the stored parental PIN to compare against.
                            PinEntryFragment pinFragment = PinEntryFragment.newInstance(fragment.helper.getParentalPin());
                            // LockedMovieAction keeps the fragment, row position and movie so the
                            // action can continue once the PIN is accepted.
                            pinFragment.callback = new LockedMovieAction(fragment, position, model);
                            pinFragment.show(manager, "fragment_lock");
                            return;
                        }
                    }
                    // The resume list starts playback directly; other categories open the movie details.
                    if (((CategoryModel) fragment.categories.get(fragment.selectedCategory)).getId().equalsIgnoreCase("resume_id")) {
                        // Reads the external_player preference; if the read throws, playerType
                        // keeps 0 and the built-in player is used.
                        AppContextHolder contextHolder = fragment.helper;
                        try {
                            playerType = ((SharedPreferences) contextHolder.preferences).getInt("external_player", 0);
                        } catch (Exception e) {}
                        String url;
                        // Playlist entries carry their own URL; otherwise the URL is built from
                        // the server, the credentials, the stream id and the file extension.
                        if (fragment.helper.isPlaylistMode()) {
                            url = model.getUrl();
                        } else {
                            url = AppHelper.buildMovieUrl(fragment.helper.getServerUrl(), fragment.helper.getUsername(), fragment.helper.getPassword(), model.getStream_id(),
                                    model.getExtension());
                        }
                        // Player choice: 0 is the built-in player, 1 is the app found by
                        // findVlcPlayer, 2 is the app from getExternalPlayer; any other value, say
                        // 3, fails all three tests and starts nothing.
                        if (playerType != 0) {
                            if (playerType != 1) {
                                if (playerType == 2) {
                                    // With no external player configured, a dialog is shown with
                                    // mode 2 instead.
                                    DeviceUtils.PlayerAppInfo target = DeviceUtils.getExternalPlayer(fragment.getContext());
                                    if (target != null) {
                                        String pkg = target.packageName;
                                        String cls = target.className;
                                        try {
                                            // An ActivityNotFoundException from parsing or
                                            // starting is caught, so a missing player app does
                                            // nothing.
                                            Uri uri = Uri.parse(url);
                                            Intent intent = new Intent("android.intent.action.VIEW");
                                            intent.setPackage(pkg);
                                            intent.setClassName(pkg, cls);
                                            // The stream is sent with the HLS playlist MIME type.
                                            intent.setDataAndType(uri, "application/x-mpegURL");
                                            fragment.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {}
                                    } else {
                                        fragment.showExternalPlayerDialog(2);
                                    }
                                }
                            } else if (DeviceUtils.findVlcPlayer(fragment.getContext()) != null) {
                                String name = model.getName();
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setPackage("org.videolan.vlc");
                                // setDataAndTypeAndNormalize lower-cases the URI scheme and the
                                // MIME type before setting them.
                                intent.setDataAndTypeAndNormalize(uri, "video/*");
                                intent.putExtra("title", name);
                                intent.putExtra("from_start", true);
                                intent.putExtra("position", 90000L);
                                // The explicit component makes the player's video activity handle
                                // the intent.
                                intent.setComponent(new ComponentName("org.videolan.vlc",
                                        "org.videolan.vlc.gui.video.VideoPlayerActivity"));
                                fragment.startActivity(intent);
                            } else {
                                fragment.showExternalPlayerDialog(1);
                            }
                        } else {
                            Intent intent;
                            // TV devices get MoviePlayerActivity, other devices the mobile player.
                            if (AppHelper.isTvDevice(fragment.j())) {
                                intent = new Intent(fragment.j(), MoviePlayerActivity.class);
                            } else {
                                intent = new Intent(fragment.j(), MovieMobilePlayerActivity.class);
                            }
                            intent.putExtra("name", model.getName());
                            intent.putExtra("stream_id", model.getStream_id());
                            // No description is available from the poster, so an empty string is
                            // passed.
                            intent.putExtra("description", "");
                            // The category name is chosen the same way as for series: from the
                            // model in playlist mode, from the id lookup otherwise.
                            intent.putExtra("category_name",
                                    fragment.helper.isPlaylistMode() ? model.getCategory_name() : DeviceUtils.getMovieCategoryName(model.getCategory_id()));
                            fragment.startActivity(intent);
                        }
                    } else {
                        // Categories other than the resume list open the movie detail screen.
                        VodBrowseFragment.openMovieDetail(fragment, model);
                    }
                    return;
                }
        }
    }
}
