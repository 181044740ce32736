/*
 * Shows series or movie posters from a Realm collection, each with a favourite icon, and for
 * movies a progress bar fed by getPro. While the adapter is attached to a RecyclerView, a change
 * listener built around this adapter is registered on the collection. getItem and getItemCount
 * return nothing once the collection is null or invalid. Clicks, focus changes and long presses go
 * to ItemClickListener, FocusChangeHandler and ItemLongClickListener; the last of these uses host
 * to toggle favourites.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.focus.ItemClickListener;
import capabilities.ThreadCapabilities;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import app.image.ImageLoader;
import io.realm.OrderedRealmCollection;
import io.realm.RealmCollection;
import io.realm.S_2;
import io.realm.T_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

/**
 * Poster adapter backed by a Realm collection; type 0 shows series, any other type movies.
 */
public final class PosterGridAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * autoUpdate and listening are final and set to true in the constructor, so attach and detach
     * depend only on isDataValid.
     */
    public final boolean autoUpdate;
    /**
     * Not set by the constructor. It must be assigned before binding, because every bind passes it
     * to ImageLoader.
     */
    public Context context;
    public OrderedRealmCollection data;
    /**
     * The row at this position requests focus whenever it is bound.
     */
    public int selectedPosition;
    /**
     * ItemLongClickListener casts this to com.bumptech.glide.f_2 for series and to ItemCallback
     * for movies, so it must be set before any long press.
     */
    public Object host;
    public final S_2 changeListener;
    public final boolean listening;
    public final int type;

    public PosterGridAdapter(OrderedRealmCollection data, int type) {
        super();
        this.type = type;
        this.data = data;
        this.autoUpdate = true;
        this.changeListener = new S_2(this);
        this.listening = true;
    }

    /**
     * A null or invalid collection reports zero rows, so RecyclerView binds nothing from it.
     */
    public final int getItemCount() {
        if (isDataValid()) {
            return this.data.size();
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The change listener is registered only while attached and only on a valid collection;
        // onDetachedFromRecyclerView removes it under the same condition.
        if (autoUpdate && isDataValid()) {
            addListener(this.data);
        }
    }

    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (type) {
            case 0:
                PosterHolder posterHolder = (PosterHolder) viewHolder;
                ImageView imageView = posterHolder.iconView;
                SeriesModel seriesModel = (SeriesModel) getItem(i);
                // Rows are recycled, so visibility is set on both branches to keep a stale
                // favourite icon from showing.
                if (seriesModel.isIs_favorite()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                ImageLoader.load(this.context, posterHolder.posterView, seriesModel.getStream_icon(), 2131231198, 2131231197, 670, 1000, 40);
                posterHolder.itemView.setOnClickListener(new ItemClickListener(this, i, seriesModel, 17));
                posterHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, posterHolder, i, 3));

                posterHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, seriesModel, i, 0));
                if (this.selectedPosition == i) {
                    posterHolder.itemView.requestFocus();
                    return;
                }
                return;
            default:
                PosterHolder posterHolder2 = (PosterHolder) viewHolder;
                ImageView imageView2 = posterHolder2.iconView;
                ProgressBar progressBar = posterHolder2.progressBar;
                MovieModel movieModel = (MovieModel) getItem(i);
                if (movieModel.isIs_favorite()) {
                    imageView2.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setVisibility(View.GONE);
                }
                // A progress of 0 hides the bar. Any other value, for example 35, is set on the
                // bar and the bar is shown.
                if (movieModel.getPro() == 0) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(movieModel.getPro());
                    progressBar.setVisibility(View.VISIBLE);
                }
                ImageLoader.load(this.context, posterHolder2.posterView, movieModel.getStreamIcon(), 2131231198, 2131231197, 670, 1000, 40);
                posterHolder2.itemView.setOnClickListener(new ItemClickListener(this, i, movieModel, 18));
                posterHolder2.itemView.setOnFocusChangeListener(new FocusChangeHandler(this, posterHolder2, i, 5));

                posterHolder2.itemView.setOnLongClickListener(new ItemLongClickListener(this, movieModel, i, 1));
                if (this.selectedPosition == i) {
                    posterHolder2.itemView.requestFocus();
                    return;
                }
                return;
        }
    }

    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0:
                // Both types use the same layout and PosterHolder; only the binding differs.
                return new PosterHolder(com.google.android.material.datepicker.e_2.a(viewGroup, 2131624055, viewGroup, false));
            default:
                return new PosterHolder(com.google.android.material.datepicker.e_2.a(viewGroup, 2131624055, viewGroup, false));
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (autoUpdate && isDataValid()) {
            removeListener(this.data);
        }
    }

    /**
     * Called with data on attach. The collection must be a T_2, or an IllegalArgumentException
     * naming its class is thrown, and a null changeListener is rejected too. The thread-capability
     * check runs before the listener is added.
     */
    public final void addListener(OrderedRealmCollection orderedRealmCollection) {
        if (!(orderedRealmCollection instanceof T_2)) {
            throw new IllegalArgumentException("RealmCollection not supported: " + String.valueOf(orderedRealmCollection.getClass()));
        }
        T_2 realmCollection = (T_2) orderedRealmCollection;
        io.realm.d_2 realm = realmCollection.b;
        S_2 listener = this.changeListener;
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.b();
        ((ThreadCapabilities) realm.t.capabilities).checkCanDeliverNotification("Listeners cannot be used on current thread.");
        realmCollection.q.a(realmCollection, listener);
    }

    /**
     * Negative indexes throw. An index at or past the size, or an invalid collection, yields null;
     * for example, getItem(5) on four rows returns null.
     */
    public final io.realm.M_2 getItem(int i) {
        if (i >= 0) {
            List list = this.data;
            if ((list == null || i < list.size()) && isDataValid()) {
                return (io.realm.M_2) this.data.get(i);
            }
            return null;
        }
        throw new IllegalArgumentException(com.google.android.material.datepicker.e_2.d(i, "Only indexes >= 0 are allowed. Input was: "));
    }

    public final boolean isDataValid() {
        RealmCollection realmCollection = this.data;
        return realmCollection != null && realmCollection.isValid();
    }

    /**
     * Mirrors addListener on detach and accepts only T_2 collections. Unlike addListener, it runs
     * no null or thread check on the listener.
     */
    public final void removeListener(OrderedRealmCollection orderedRealmCollection) {
        if (!(orderedRealmCollection instanceof T_2)) {
            throw new IllegalArgumentException("RealmCollection not supported: " + String.valueOf(orderedRealmCollection.getClass()));
        }
        T_2 realmCollection = (T_2) orderedRealmCollection;
        S_2 listener = this.changeListener;
        realmCollection.c(listener, true);
        realmCollection.q.h(realmCollection, listener);
    }
}
