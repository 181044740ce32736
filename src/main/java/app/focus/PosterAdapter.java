/*
 * Shows a list of poster images and wires each row to ItemClickListener and ItemFocusListener with
 * kind 0. Those listeners call clickHandler on clicks and focus, and rowFocusHandler and
 * columnFocusHandler on every focus change. The focus listener also reads selectedIndex, which
 * this class never changes.
 */
package app.focus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ib.player.models.BaseModel;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

public final class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose entries must be BaseModel, since binding casts each one.
     */
    public List items;
    public ItemActionCallback clickHandler;
    public BooleanCallback2 rowFocusHandler;
    public BooleanCallback2 columnFocusHandler;
    /**
     * Read by the focus listener: columnFocusHandler gets true only while a poster is focused and
     * this is 0.
     */
    public int selectedIndex;

    // Number of posters.
    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Binds the poster image and its click and focus listeners.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        View itemView = holder.itemView;
        BaseModel model = (BaseModel) items.get(position);
        // A null or empty image address shows the placeholder resource instead of loading.
        if (model.getImage() != null && !model.getImage().isEmpty()) {
            ImageLoader.load(itemView.getContext(), holder.imageView, model.getImage(), 2131231198, 2131231197, 670, 1000, 40);
        } else {
            holder.imageView.setImageResource(2131231197);
        }
        // Fresh listeners are made on every bind, so a recycled row never keeps an old position or
        // item.
        itemView.setOnClickListener(new ItemClickListener(this, position, model, 0));
        itemView.setOnFocusChangeListener(new ItemFocusListener(this, position, holder, model));
    }

    // Inflates a poster cell.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int position) {
        View view;
        PosterViewHolder holder = new PosterViewHolder(view = com.google.android.material.datepicker.e_2.a(group, 2131624054, group, false));
        holder.imageView = (ImageView) view.findViewById(2131427794);
        return holder;
    }
}
