/*
 * Reacts to a list row gaining or losing focus, mainly for remote or keyboard navigation, by
 * restyling the row and, on gain, calling the same adapter callback a click would. The kind value
 * picks the adapter, view holder and item types, but its numbers do not line up with
 * ItemClickListener's kinds. Callbacks always get Boolean.FALSE as the click flag, so receivers
 * can tell focus from a click. Loss of focus only resets the row's style and never calls a
 * callback. Because the constructors store arguments in declared order, for kinds 2, 3, 4, 5 and
 * 10 the holder field holds the item and the data field holds the view holder.
 */
package app.focus;

import android.view.View;
import android.widget.TextView;

import util.functional.TriFunction;

import app.player.ui.ClickDispatcher;
import app.ui.list.CardHolder;
import app.ui.list.CatchupEpgAdapter;
import app.ui.list.CatchupEpgAdapter.CatchupEpgHolder;
import app.ui.list.CategoryAdapter;
import app.ui.list.CategoryHolder;
import app.ui.list.ChannelItemHolder;
import app.ui.list.LiveCategoryAdapter;
import app.ui.list.ChannelHolder;
import app.ui.list.CheckboxListAdapter;
import app.ui.list.EpisodeListAdapter;
import app.ui.list.EpisodeHolder;
import app.ui.list.CastHolder;
import app.ui.list.MovieItemHolder;
import app.ui.list.SeasonAdapter;
import app.ui.list.SeriesCardHolder;
import app.ui.list.SeriesItemHolder;
import app.ui.search.ItemClickHandler;

import adapters.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ib.player.models.BaseModel;
import ib.player.models.CastModel;
import ib.player.models.CatchUpEpg;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.MovieModel;
import ib.player.models.Season;
import ib.player.models.SeriesModel;
import ib.player.pages.IconTextViewHolder;
import ib.player.pages.MainActivityEvent;
import ib.player.pages.MenuAdapter;
import ib.player.pages.series.SelectionHandler;

import java.io.Serializable;

/**
 * One instance is bound to one row; a kind that does not match the adapter, holder and item
 * classes makes the casts in onFocusChange throw.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    // Selects which adapter and item type this listener serves.
    public final int kind;
    /**
     * Adapter that created this listener; onFocusChange casts it to the class its kind expects.
     */
    public final RecyclerView.Adapter owner;
    public final int position;
    /**
     * Usually the row's view holder, but for some kinds the item instead.
     */
    public final Object holder;
    /**
     * Usually the row's item, but for some kinds the view holder instead.
     */
    public final Object data;

    /**
     * Poster-only constructor; it fixes kind to 0, so callers cannot pick another branch.
     */
    public ItemFocusListener(PosterAdapter owner, int position, PosterViewHolder holder, BaseModel data) {
        kind = 0;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.data = data;
    }

    /**
     * General constructor; the holder and data arguments are stored as given, so their classes
     * must match the chosen kind.
     */
    public ItemFocusListener(RecyclerView.Adapter owner, Object holder, int position, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.data = data;
    }

    /**
     * Overload taking the item as Serializable before the position; it fills the same fields.
     */
    public ItemFocusListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, Serializable data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    /**
     * The z flag is true when the view gains focus and false when it loses it.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                {
                    PosterAdapter owner = (PosterAdapter) this.owner;
                    View itemView = ((PosterViewHolder) this.holder).itemView;
                    BaseModel data = (BaseModel) this.data;
                    BooleanCallback2 rowHandler = owner.rowFocusHandler;
                    int position = this.position;
                    // Reports whether focus sits on the first poster: position 0 gaining focus
                    // sends true, position 3 gaining focus or any poster losing it sends false.
                    rowHandler.invoke(z && position == 0);
                    // Sends true only while a poster is focused and the adapter's selectedIndex is
                    // 0.
                    owner.columnFocusHandler.invoke(z && owner.selectedIndex == 0);
                    if (z) {
                        // Focused posters show at full size and unfocused ones at 95 percent, so
                        // the focused one stands out.
                        itemView.setScaleX(1.0F);
                        itemView.setScaleY(1.0F);
                        // Same handler as a click, with FALSE marking a focus change.
                        owner.clickHandler.invoke(position, Boolean.FALSE, data);
                    } else {
                        itemView.setScaleX(0.95F);
                        itemView.setScaleY(0.95F);
                    }
                    return;
                }
            case 1:
                {
                    MenuAdapter owner = (MenuAdapter) this.owner;
                    IconTextViewHolder holder = (IconTextViewHolder) this.holder;
                    MainActivityEvent data = (MainActivityEvent) this.data;
                    // The label style is updated on both gain and loss, before the selected state
                    // changes.
                    owner.updateLabelStyle(z, holder);
                    TextView label = holder.label;
                    if (z) {
                        label.setSelected(true);
                        ((ClickDispatcher) owner.selectedLabels).invoke(position, data, Boolean.FALSE);
                    } else {
                        label.setSelected(false);
                    }
                    return;
                }
            case 2:
                {
                    CheckboxListAdapter owner = (CheckboxListAdapter) this.owner;
                    // Here the holder field carries the cast item and the data field the view
                    // holder.
                    CastModel model = (CastModel) this.holder;
                    View target = ((CastHolder) this.data).itemView;
                    if (z) {
                        ((ClickDispatcher) owner.callback).invoke(model, position, Boolean.FALSE);
                        // The focused cast card is full size; an unfocused one shrinks to 90
                        // percent and gets another background.
                        target.setScaleX(1.0F);
                        target.setScaleY(1.0F);
                        target.setBackgroundResource(2131230889);
                    } else {
                        target.setScaleX(0.9F);
                        target.setScaleY(0.9F);
                        target.setBackgroundResource(2131100555);
                    }
                    return;
                }
            case 3:
                {
                    EpisodeListAdapter owner = (EpisodeListAdapter) this.owner;
                    // The item and view holder are swapped here as well.
                    EpisodeModel model = (EpisodeModel) this.holder;
                    EpisodeHolder holder = (EpisodeHolder) this.data;
                    TextView title = holder.title;
                    View poster = holder.poster;
                    if (z) {
                        // The callback runs before the poster and title are restyled.
                        owner.callback.invoke(model, position, Boolean.FALSE);
                        poster.setBackgroundResource(2131231289);
                        title.setSelected(true);
                    } else {
                        poster.setBackgroundResource(2131231286);
                        title.setSelected(false);
                    }
                    return;
                }
            case 4:
                {
                    SeasonAdapter owner = (SeasonAdapter) this.owner;
                    EpisodeModel model = (EpisodeModel) this.holder;
                    // The holder field carries the episode, and the data field the series card
                    // holder.
                    View itemView = ((SeriesCardHolder) this.data).itemView;
                    if (z) {
                        ((ClickDispatcher) owner.listener).invoke(model, position, Boolean.FALSE);
                        itemView.setBackgroundResource(2131231289);
                    } else {
                        itemView.setBackgroundResource(2131231286);
                    }
                    return;
                }
            case 5:
                {
                    CatchupEpgAdapter owner = (CatchupEpgAdapter) this.owner;
                    // The holder field carries the catch-up entry and the data field its view
                    // holder.
                    CatchUpEpg model = (CatchUpEpg) this.holder;
                    CatchupEpgHolder data = (CatchupEpgHolder) this.data;
                    if (z) {
                        owner.callback.invoke(model, position, Boolean.FALSE);
                        data.title.setSelected(true);
                    } else {
                        data.title.setSelected(false);
                    }
                    return;
                }
            case 6:
                {
                    LiveCategoryAdapter owner = (LiveCategoryAdapter) this.owner;
                    CategoryHolder holder = (CategoryHolder) this.holder;
                    View itemView = holder.itemView;
                    TextView title = holder.titleView;
                    CategoryModel data = (CategoryModel) this.data;
                    // The title is marked selected before the callback runs; other kinds use
                    // different orders.
                    TriFunction callback = owner.callback;
                    if (z) {
                        title.setSelected(true);
                        callback.invoke(data, position, Boolean.FALSE);
                        itemView.setBackgroundResource(2131231173);
                    } else {
                        itemView.setBackgroundResource(android.R.color.transparent);
                        title.setSelected(false);
                    }
                    return;
                }
            case 7:
                {
                    ListAdapter owner = (ListAdapter) this.owner;
                    ChannelHolder holder = (ChannelHolder) this.holder;
                    TextView title = holder.title;
                    View itemView = holder.itemView;
                    EPGChannel data = (EPGChannel) this.data;
                    if (z) {
                        itemView.setBackgroundResource(2131231173);
                        // The channel handler's two trailing flags are both FALSE on focus, while
                        // a click sends TRUE for the first.
                        ActionHandler handler = (ActionHandler) owner.listener;
                        Integer index = position;
                        Boolean flag = Boolean.FALSE;
                        handler.handle(data, index, flag, flag);
                        title.setSelected(true);
                    } else {
                        itemView.setBackgroundResource(android.R.color.transparent);
                        title.setSelected(false);
                    }
                    return;
                }
            case 8:
                {
                    CheckboxListAdapter owner = (CheckboxListAdapter) this.owner;
                    ChannelItemHolder holder = (ChannelItemHolder) this.holder;
                    TextView title = holder.titleView;
                    View itemView = holder.itemView;
                    EPGChannel data = (EPGChannel) this.data;
                    if (z) {
                        itemView.setScaleX(1.0F);
                        itemView.setScaleY(1.0F);
                        title.setSelected(true);
                        ((ItemClickHandler) owner.callback).invoke(data, position, Boolean.FALSE);
                    } else {
                        itemView.setScaleX(0.95F);
                        itemView.setScaleY(0.95F);
                        title.setSelected(false);
                        // The background is reset only when focus is lost; gaining focus leaves
                        // whatever background the row had.
                        itemView.setBackgroundResource(2131231291);
                    }
                    return;
                }
            case 9:
                {
                    CheckboxListAdapter owner = (CheckboxListAdapter) this.owner;
                    SeriesItemHolder holder = (SeriesItemHolder) this.holder;
                    TextView title = holder.titleView;
                    // Scaling and background go on the logo view, not the whole row.
                    View cell = holder.logoView;
                    SeriesModel data = (SeriesModel) this.data;
                    if (z) {
                        cell.setScaleX(1.0F);
                        cell.setScaleY(1.0F);
                        title.setSelected(true);
                        // The callback runs last, after the cell is restyled.
                        cell.setBackgroundResource(2131231289);
                        ((ItemClickHandler) owner.callback).invoke(data, position, Boolean.FALSE);
                    } else {
                        cell.setScaleX(0.95F);
                        cell.setScaleY(0.95F);
                        title.setSelected(false);
                        cell.setBackgroundResource(2131231286);
                    }
                    return;
                }
            case 10:
                {
                    CategoryAdapter owner = (CategoryAdapter) this.owner;
                    // The holder field carries the category and the data field its view holder.
                    CategoryModel model = (CategoryModel) this.holder;
                    CategoryHolder holder = (CategoryHolder) this.data;
                    TextView title = holder.titleView;
                    View itemView = holder.itemView;
                    if (z) {
                        owner.callback.invoke(model, position, Boolean.FALSE);
                        itemView.setBackgroundResource(2131231173);
                        title.setSelected(true);
                    } else {
                        itemView.setBackgroundResource(android.R.color.transparent);
                        title.setSelected(false);
                    }
                    return;
                }
            case 11:
                {
                    CheckboxListAdapter owner = (CheckboxListAdapter) this.owner;
                    MovieItemHolder holder = (MovieItemHolder) this.holder;
                    TextView title = holder.titleView;
                    // The movie row scales its icon view, the same way the series row scales its
                    // logo.
                    View cell = holder.iconView;
                    MovieModel data = (MovieModel) this.data;
                    if (z) {
                        cell.setScaleX(1.0F);
                        cell.setScaleY(1.0F);
                        title.setSelected(true);
                        cell.setBackgroundResource(2131231289);
                        ((ItemClickHandler) owner.callback).invoke(data, position, Boolean.FALSE);
                    } else {
                        cell.setScaleX(0.95F);
                        cell.setScaleY(0.95F);
                        title.setSelected(false);
                        cell.setBackgroundResource(2131231286);
                    }
                    return;
                }
            default:
                {
                    ListAdapter owner = (ListAdapter) this.owner;
                    CardHolder holder = (CardHolder) this.holder;
                    Season data = (Season) this.data;
                    View itemView = holder.itemView;
                    if (z) {
                        // Season cards switch between two backgrounds on gain and loss.
                        itemView.setBackgroundResource(2131100560);
                    } else {
                        itemView.setBackgroundResource(2131100555);
                    }
                    // The season handler is called only on gain, after the background is set.
                    if (z) {
                        ((SelectionHandler) owner.listener).invoke(data, position, Boolean.FALSE);
                    }
                    return;
                }
        }
    }
}
