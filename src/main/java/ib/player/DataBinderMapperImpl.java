/*
 * Resolves data-binding objects for eleven fragment layouts. A layout number is first turned into
 * a small case constant through INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag must equal
 * the matching "layout/..._0" string before a binding is built. Unknown numbers give null, while a
 * missing or wrong tag throws. Seven layouts pass the view to a create method or constructor, and
 * the settings, live, live mobile and series details cases gather child views with mapBindings and
 * set dirty flags inline. getLayoutId works in the reverse direction, from tag string to layout
 * number, through InnerLayoutIdLookup.
 */
package ib.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.base.view.LiveHorizontalGridView;
import ib.player.base.view.LiveVerticalGridView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import app.ui.binding.FragmentCatchupBinding;
import app.ui.binding.FragmentEpgBinding;
import app.ui.binding.FragmentGlobalSearchBindingImpl;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.FragmentLiveBindingImpl;
import app.ui.binding.FragmentLiveMobileBindingImpl;
import app.ui.binding.FragmentMovieInfoBindingImpl;
import app.ui.binding.FragmentMoviesBindingImpl;
import app.ui.binding.FragmentSeriesBindingImpl;
import app.ui.binding.FragmentSeriesDetailsBindingImpl;
import app.ui.binding.FragmentSettingsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The case constants start at 1 so that the 0 a SparseIntArray returns for a missing key can
     * never match a layout.
     */
    private static final int LAYOUT_FRAGMENTCATCHUP = 1;

    private static final int LAYOUT_FRAGMENTEPG = 2;

    private static final int LAYOUT_FRAGMENTGLOBALSEARCH = 3;

    private static final int LAYOUT_FRAGMENTHOME = 4;

    private static final int LAYOUT_FRAGMENTLIVE = 5;

    private static final int LAYOUT_FRAGMENTLIVEMOBILE = 6;

    private static final int LAYOUT_FRAGMENTMOVIEINFO = 7;

    private static final int LAYOUT_FRAGMENTMOVIES = 8;

    private static final int LAYOUT_FRAGMENTSERIES = 9;

    private static final int LAYOUT_FRAGMENTSERIESDETAILS = 10;

    private static final int LAYOUT_FRAGMENTSETTINGS = 11;

    /**
     * Its keys are the same layout numbers stored as values in InnerLayoutIdLookup, and its values
     * are the case constants above. It is filled once, when the class initializes.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624005, LAYOUT_FRAGMENTCATCHUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624007, LAYOUT_FRAGMENTEPG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624011, LAYOUT_FRAGMENTGLOBALSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624013, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624014, LAYOUT_FRAGMENTLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624017, LAYOUT_FRAGMENTLIVEMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624019, LAYOUT_FRAGMENTMOVIEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624020, LAYOUT_FRAGMENTMOVIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624025, LAYOUT_FRAGMENTSERIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624026, LAYOUT_FRAGMENTSERIESDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131624027, LAYOUT_FRAGMENTSETTINGS);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalLocalId) {
        // An unknown internalLocalId yields 0, which skips the whole switch and ends in the null
        // return at the bottom.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalLocalId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every known layout needs a tag, so a null tag throws here before any branch is
            // chosen.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTMOVIEINFO: {
                    // Calling equals on the literal returns false for a tag that is not a String,
                    // so a tag of any other type falls through to the exception with its value in
                    // the message.
                    if ("layout/fragment_movie_info_0".equals(tag)) {
                        return FragmentMovieInfoBindingImpl.create(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_movie_info is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEPG: {
                    if ("layout/fragment_epg_0".equals(tag)) {
                        return new FragmentEpgBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSERIES: {
                    if ("layout/fragment_series_0".equals(tag)) {
                        return new FragmentSeriesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMOVIES: {
                    if ("layout/fragment_movies_0".equals(tag)) {
                        return FragmentMoviesBindingImpl.create(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_movies is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTGLOBALSEARCH: {
                    if ("layout/fragment_global_search_0".equals(tag)) {
                        return new FragmentGlobalSearchBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        // mapBindings is asked for a 12-slot array, and the casts below read
                        // indexes 0 to 11; a view of another type at any of those indexes throws
                        // ClassCastException.
                        Object[] bindings = FragmentSettingsBindingImpl.mapBindings(view, 12, FragmentSettingsBindingImpl.sViewsWithIds);
                        AppCompatButton button = (AppCompatButton) bindings[6];
                        AppCompatButton button1 = (AppCompatButton) bindings[7];
                        ConstraintLayout layout = (ConstraintLayout) bindings[3];
                        ImageView view1 = (ImageView) bindings[1];
                        LinearLayout layout1 = (LinearLayout) bindings[5];
                        GifImageView view2 = (GifImageView) bindings[11];
                        RecyclerView view3 = (RecyclerView) bindings[10];
                        TextView view4 = (TextView) bindings[4];
                        TextView view5 = (TextView) bindings[8];
                        TextView view6 = (TextView) bindings[9];
                        Guideline guideline = (Guideline) bindings[2];
                        FragmentSettingsBindingImpl binding = new FragmentSettingsBindingImpl(view, button, button1, view3,
                                view4, view5, view6);
                        // Dirty flags sit at -1 while the tags are rewired and are then replaced
                        // with 1 under the binding's own lock. requestRebind runs only after that
                        // step, so it sees the final value.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The ConstraintLayout at index 0 loses its tag first, and then setRootTag
                        // attaches the binding to the root view that was passed in.
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        // requestRebind is the ViewDataBinding call that schedules the pending
                        // bindings, so nothing is bound on the spot before the binding is
                        // returned.
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATCHUP: {
                    if ("layout/fragment_catch_up_0".equals(tag)) {
                        return new FragmentCatchupBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_catch_up is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return FragmentHomeBindingImpl.create(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLIVEMOBILE: {
                    if ("layout/fragment_live_mobile_0".equals(tag)) {
                        // This case follows the same shape as the settings case but with a 29-slot
                        // array. Indexes 0 to 28 are cast, and the constructor takes sixteen of
                        // those views plus the root.
                        Object[] bindings = FragmentLiveMobileBindingImpl.mapBindings(view, 29, FragmentLiveMobileBindingImpl.VIEWS_WITH_IDS);
                        AppCompatButton button = (AppCompatButton) bindings[26];
                        AppCompatButton button1 = (AppCompatButton) bindings[27];
                        FrameLayout layout = (FrameLayout) bindings[28];
                        EditText text = (EditText) bindings[12];
                        EditText text1 = (EditText) bindings[16];
                        View view1 = (View) bindings[2];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
                        Guideline guideline = (Guideline) bindings[8];
                        Guideline guideline1 = (Guideline) bindings[7];
                        ImageView view2 = (ImageView) bindings[3];
                        ImageView view3 = (ImageView) bindings[19];
                        ImageView view4 = (ImageView) bindings[23];
                        LinearLayout layout2 = (LinearLayout) bindings[10];
                        LinearLayout layout3 = (LinearLayout) bindings[14];
                        LinearLayout layout4 = (LinearLayout) bindings[21];
                        LinearLayout layout5 = (LinearLayout) bindings[25];
                        ConstraintLayout layout6 = (ConstraintLayout) bindings[11];
                        ConstraintLayout layout7 = (ConstraintLayout) bindings[15];
                        ConstraintLayout layout8 = (ConstraintLayout) bindings[1];
                        PlayerView view5 = (PlayerView) bindings[18];
                        LiveVerticalGridView view6 = (LiveVerticalGridView) bindings[13];
                        LiveVerticalGridView view7 = (LiveVerticalGridView) bindings[17];
                        RecyclerView view8 = (RecyclerView) bindings[24];
                        TextView view9 = (TextView) bindings[9];
                        TextView view10 = (TextView) bindings[22];
                        TextView view11 = (TextView) bindings[20];
                        Guideline guideline2 = (Guideline) bindings[4];
                        Guideline guideline3 = (Guideline) bindings[5];
                        Guideline guideline4 = (Guideline) bindings[6];
                        FragmentLiveMobileBindingImpl binding = new FragmentLiveMobileBindingImpl(view, button, button1, text,
                                text1, view1, layout1, view3, view4, layout8, view5, view6, view7, view8, view9, view10,
                                view11);
                        // The flags stay at -1 until the two child tags and the 2131427560 key are
                        // set, following the same order as the settings case.
                        binding.mDirtyFlags = -1L;
                        // These lines must follow the constructor because contentLayout and
                        // footerLayout are read from the new binding; if the constructor left
                        // either one null, this would throw NullPointerException.
                        binding.contentLayout.setTag(null);
                        binding.footerLayout.setTag(null);
                        // tag the root view with its binding
                        view.setTag(2131427560, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        // c0 runs after the lock is released and the flags are already at 1; the
                        // live and series details cases end in the same order.
                        binding.c0();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_mobile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSERIESDETAILS: {
                    if ("layout/fragment_series_details_0".equals(tag)) {
                        // Series details gathers 31 slots and reads indexes 0 to 30, passing
                        // twenty-four of those views plus the root to the constructor.
                        Object[] bindings = FragmentSeriesDetailsBindingImpl.mapBindings(view, 31, FragmentSeriesDetailsBindingImpl.sViewsWithIds);
                        TextView view1 = (TextView) bindings[23];
                        ImageButton button = (ImageButton) bindings[5];
                        AppCompatButton button1 = (AppCompatButton) bindings[28];
                        AppCompatButton button2 = (AppCompatButton) bindings[26];
                        AppCompatButton button3 = (AppCompatButton) bindings[27];
                        TextView view2 = (TextView) bindings[19];
                        TextView view3 = (TextView) bindings[24];
                        TextView view4 = (TextView) bindings[22];
                        Guideline guideline = (Guideline) bindings[7];
                        ImageView view5 = (ImageView) bindings[1];
                        ImageView view6 = (ImageView) bindings[12];
                        ImageView view7 = (ImageView) bindings[13];
                        ImageView view8 = (ImageView) bindings[21];
                        ImageView view9 = (ImageView) bindings[2];
                        ImageView view10 = (ImageView) bindings[8];
                        ImageView view11 = (ImageView) bindings[10];
                        LinearLayout layout = (LinearLayout) bindings[25];
                        LinearLayout layout1 = (LinearLayout) bindings[20];
                        LinearLayout layout2 = (LinearLayout) bindings[4];
                        LiveHorizontalGridView view12 = (LiveHorizontalGridView) bindings[30];
                        LiveHorizontalGridView view13 = (LiveHorizontalGridView) bindings[29];
                        ScrollView view14 = (ScrollView) bindings[18];
                        TextView view15 = (TextView) bindings[9];
                        TextView view16 = (TextView) bindings[17];
                        TextView view17 = (TextView) bindings[15];
                        TextView view18 = (TextView) bindings[14];
                        TextView view19 = (TextView) bindings[16];
                        TextView view20 = (TextView) bindings[11];
                        TextView view21 = (TextView) bindings[6];
                        Guideline guideline1 = (Guideline) bindings[3];
                        FragmentSeriesDetailsBindingImpl binding = new FragmentSeriesDetailsBindingImpl(view, view1, button,
                                button1, button2, button3, view2, view3, view4, view5, view6, view7, view10, view11,
                                layout1, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21);
                        // This follows the same -1 and then 1 flag sequence as the other inline
                        // cases, with the ConstraintLayout at index 0 losing its tag in between.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // d0 receives the root view at the point where the settings case calls
                        // setRootTag, and it runs before the flags are reset to 1.
                        binding.d0(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.c0();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_series_details is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLIVE: {
                    if ("layout/fragment_live_0".equals(tag)) {
                        // This branch repeats the live mobile case step for step with
                        // FragmentLiveBindingImpl, using the same slot count, indexes, constructor
                        // order and key 2131427560, so keeping the two alike means editing both.
                        Object[] bindings = FragmentLiveBindingImpl.mapBindings(view, 29, FragmentLiveBindingImpl.VIEWS_WITH_IDS);
                        AppCompatButton button = (AppCompatButton) bindings[26];
                        AppCompatButton button1 = (AppCompatButton) bindings[27];
                        FrameLayout layout = (FrameLayout) bindings[28];
                        EditText text = (EditText) bindings[12];
                        EditText text1 = (EditText) bindings[16];
                        View view1 = (View) bindings[2];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
                        Guideline guideline = (Guideline) bindings[8];
                        Guideline guideline1 = (Guideline) bindings[7];
                        ImageView view2 = (ImageView) bindings[3];
                        ImageView view3 = (ImageView) bindings[19];
                        ImageView view4 = (ImageView) bindings[23];
                        LinearLayout layout2 = (LinearLayout) bindings[10];
                        LinearLayout layout3 = (LinearLayout) bindings[14];
                        LinearLayout layout4 = (LinearLayout) bindings[21];
                        LinearLayout layout5 = (LinearLayout) bindings[25];
                        ConstraintLayout layout6 = (ConstraintLayout) bindings[11];
                        ConstraintLayout layout7 = (ConstraintLayout) bindings[15];
                        ConstraintLayout layout8 = (ConstraintLayout) bindings[1];
                        PlayerView view5 = (PlayerView) bindings[18];
                        LiveVerticalGridView view6 = (LiveVerticalGridView) bindings[13];
                        LiveVerticalGridView view7 = (LiveVerticalGridView) bindings[17];
                        RecyclerView view8 = (RecyclerView) bindings[24];
                        TextView view9 = (TextView) bindings[9];
                        TextView view10 = (TextView) bindings[22];
                        TextView view11 = (TextView) bindings[20];
                        Guideline guideline2 = (Guideline) bindings[4];
                        Guideline guideline3 = (Guideline) bindings[5];
                        Guideline guideline4 = (Guideline) bindings[6];
                        FragmentLiveBindingImpl binding = new FragmentLiveBindingImpl(view, button, button1, text, text1,
                                view1, layout1, view3, view4, layout8, view5, view6, view7, view8, view9, view10,
                                view11);
                        binding.mDirtyFlags = -1L;
                        binding.contentLayout.setTag(null);
                        binding.footerLayout.setTag(null);
                        // tag the root view with its binding
                        view.setTag(2131427560, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.c0();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout number that is missing from INTERNAL_LAYOUT_ID_LOOKUP, because
        // every known case either returns or throws inside the switch.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalLocalId) {
        // The loop body runs only once because every path ends at a break or a throw. As a result,
        // this overload never builds a binding: it returns null or throws.
        do {
            if (views.length == 0) {
                // do nothing
            } else {
                int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalLocalId);
                if (localizedLayoutId > 0) {
                    // Only the first view's tag is checked, and only for a known layout; an empty
                    // array skips the lookup and the check entirely.
                    if (views[0].getTag() != null) {
                        // do nothing
                    } else {
                        throw new RuntimeException("view must have a tag");
                    }
                } else {
                    break;
                }
            }
            break;
        } while (true);
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, which is the same value INTERNAL_LAYOUT_ID_LOOKUP
        // gives for a missing key.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when it is non-null; for "layout/fragment_home_0" the result
        // is 2131624013.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any key other than 0, which is the only key and maps to
        // "_all".
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on every call, holding one mapper from the baseAdapters library so
        // that its bindings are resolved along with these.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holding the map in a nested class means it is filled on the first use of sKeys, not when the
     * outer class loads.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: each tag string checked in
     * getDataBinder maps to the layout number that selects its case. Adding a layout means
     * updating both tables and the switch.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(11);

        static {
            // The keys must match the strings the getDataBinder branches compare against exactly,
            // or that layout cannot be reached by its tag.
            sKeys.put("layout/fragment_catch_up_0", 2131624005);
            sKeys.put("layout/fragment_epg_0", 2131624007);
            sKeys.put("layout/fragment_global_search_0", 2131624011);
            sKeys.put("layout/fragment_home_0", 2131624013);
            sKeys.put("layout/fragment_live_0", 2131624014);
            sKeys.put("layout/fragment_live_mobile_0", 2131624017);
            sKeys.put("layout/fragment_movie_info_0", 2131624019);
            sKeys.put("layout/fragment_movies_0", 2131624020);
            sKeys.put("layout/fragment_series_0", 2131624025);
            sKeys.put("layout/fragment_series_details_0", 2131624026);
            sKeys.put("layout/fragment_settings_0", 2131624027);
        }
    }
}
