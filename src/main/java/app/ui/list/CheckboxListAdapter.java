/*
 * RecyclerView adapter whose int type picks both the row kind and what its three untyped fields
 * hold: 0 cast members with circular photos, 1 a checkable list of strings, 2 EPG channels, 3
 * series, and any other value movies. In the list modes data is the Context and items the model
 * list. In mode 1 data is a String[] of labels, callback a parallel boolean[] of checked flags and
 * items an OptionListener. onCreateViewHolder and onBindViewHolder branch on the same type, so
 * each bind casts to the holder class built for its mode.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import ib.player.R;

import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;
import ib.player.base.ApiConstants;
import ib.player.models.CastModel;
import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.image.ImageLoader;
import adapters.ClickListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import util.functional.OptionListener;

import java.util.List;

public final class CheckboxListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Fixed at construction. It must be the same in onCreateViewHolder and onBindViewHolder, or
     * the holder casts fail.
     */
    public final int type;
    public Object data;
    public Object callback;
    public Object items;

    /**
     * Leaves data, callback and items null. The caller must fill them for the chosen type before
     * the adapter is used; the list modes treat null items as zero rows.
     */
    public CheckboxListAdapter(int type) {
        super();
        this.type = type;
    }

    /**
     * Forces type 1 so the checkbox path is used. The flags array must be at least as long as the
     * labels array, because both are indexed by the same position.
     */
    public CheckboxListAdapter(String[] strArr, boolean[] zArr, OptionListener OptionHolder) {
        this.type = 1;
        this.data = strArr;
        this.callback = zArr;
        this.items = OptionHolder;
    }

    /**
     * List modes return 0 for a null list. Mode 1 counts the labels array instead, so it needs
     * data to be set.
     */
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                List list = (List) this.items;
                return list == null ? 0 : list.size();
            case 1:
                return ((String[]) this.data).length;
            case 2:
                List list2 = (List) this.items;
                return list2 == null ? 0 : list2.size();
            case 3:
                List list3 = (List) this.items;
                return list3 == null ? 0 : list3.size();
            default:
                List list4 = (List) this.items;
                return list4 == null ? 0 : list4.size();
        }
    }

    /**
     * Only the cast mode reports the position as a stable id. The other modes fall back to
     * RecyclerView's default, NO_ID.
     */
    public long getItemId(int position) {
        switch (this.type) {
            case 0:
                return (long) position;
            default:
                return super.getItemId(position);
        }
    }

    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (this.type) {
            case 0:
                CastHolder castHolder = (CastHolder) viewHolder;
                ImageView imageView = castHolder.logoView;
                Context context = (Context) this.data;
                CastModel castModel = (CastModel) ((List) this.items).get(i);

                // A null or empty profile path skips the network request and shows the placeholder
                // directly. Otherwise the image comes from ApiConstants.imageBaseUrl followed by
                // the path, with the placeholder shown while loading and on error. Both branches
                // apply a circle crop.
                if (castModel.getProfile_path() == null || castModel.getProfile_path().isEmpty()) {
                    RequestBuilder<Drawable> request = Glide.with(context).load(R.drawable.cast_placeholder);
                    request.transform(new CircleCrop()).into(imageView);
                } else {
                    RequestBuilder<Drawable> request2 = Glide.with(context).load(ApiConstants.imageBaseUrl + castModel.getProfile_path()).placeholder(R.drawable.cast_placeholder);
                    request2.transform(new CircleCrop()).error(R.drawable.cast_placeholder).into(imageView);
                }
                TextView textView2 = castHolder.titleView;
                View view = castHolder.itemView;
                textView2.setText(castModel.getName());
                view.setOnFocusChangeListener(new ItemFocusListener(this, castModel, i, castHolder, 2));
                view.setOnClickListener(new ItemClickListener(this, castModel, i, 3));
                return;
            case 1:
                CheckedItemHolder checkedItemHolder = (CheckedItemHolder) viewHolder;
                CheckedTextView checkedTextView = checkedItemHolder.label;
                checkedTextView.setText(((String[]) this.data)[i]);
                // The checked state is read from the flags array on each bind, so a flag change
                // appears only after the row is rebound.
                checkedTextView.setChecked(((boolean[]) this.callback)[i]);
                checkedItemHolder.itemView.setOnClickListener(new ClickListener(this, i, 2));
                checkedItemHolder.itemView.setOnFocusChangeListener(new ViewFocusListener(2, checkedItemHolder));
                return;
            case 2:
                ChannelItemHolder channelItemHolder = (ChannelItemHolder) viewHolder;
                EPGChannel ePGChannel = (EPGChannel) ((List) this.items).get(i);
                channelItemHolder.titleView.setText(ePGChannel.getName());
                // Channel logos are requested at 600 by 400. Series and movie posters below use
                // 710 by 960 with a further argument of 40.
                ImageLoader.loadSized((Context) this.data, channelItemHolder.logoView, ePGChannel.getStream_icon(), 2131231283, 2131231283, 600, 400);
                View view2 = channelItemHolder.itemView;
                view2.setOnFocusChangeListener(new ItemFocusListener(this, channelItemHolder, ePGChannel, i, 8));
                view2.setOnClickListener(new ItemClickListener(this, ePGChannel, i, 12));
                // ItemTouchListener gives press feedback and reports a released touch through
                // callback as an ItemClickHandler; its modes 0, 1 and 2 match channels, series and
                // movies here.
                view2.setOnTouchListener(new ItemTouchListener(this, channelItemHolder, ePGChannel, i, 0));
                return;
            case 3:
                SeriesItemHolder seriesItemHolder2 = (SeriesItemHolder) viewHolder;
                SeriesModel seriesModel = (SeriesModel) ((List) this.items).get(i);
                seriesItemHolder2.titleView.setText(seriesModel.getName());
                ImageLoader.load((Context) this.data, seriesItemHolder2.logoView, seriesModel.getStream_icon(), 2131231198, 2131231197, 710, 960, 40);
                View view3 = seriesItemHolder2.itemView;
                view3.setOnFocusChangeListener(new ItemFocusListener(this, seriesItemHolder2, seriesModel, i, 9));
                view3.setOnClickListener(new ItemClickListener(this, seriesModel, i, 13));
                view3.setOnTouchListener(new ItemTouchListener(this, seriesItemHolder2, seriesModel, i, 1));
                return;
            default:
                // Any type other than 0 to 3 is bound as a movie row.
                MovieItemHolder movieItemHolder = (MovieItemHolder) viewHolder;
                MovieModel movieModel = (MovieModel) ((List) this.items).get(i);
                movieItemHolder.titleView.setText(movieModel.getName());
                ImageLoader.load((Context) this.data, movieItemHolder.iconView, movieModel.getStreamIcon(), 2131231198, 2131231197, 710, 960, 40);
                View view4 = movieItemHolder.itemView;
                view4.setOnFocusChangeListener(new ItemFocusListener(this, movieItemHolder, movieModel, i, 11));
                view4.setOnClickListener(new ItemClickListener(this, movieModel, i, 15));
                view4.setOnTouchListener(new ItemTouchListener(this, movieItemHolder, movieModel, i, 2));
                return;
        }
    }

    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            // The cast, channel and series holders look up no views themselves, so their fields
            // are assigned here right after construction. MovieItemHolder resolves its own views
            // in its constructor.
            case 0:
                View a = com.google.android.material.datepicker.e_2.a(viewGroup, 2131624034, viewGroup, false);
                CastHolder castHolder = new CastHolder(a);
                castHolder.titleView = (TextView) a.findViewById(2131428338);
                castHolder.logoView = (ImageView) a.findViewById(2131427832);
                return castHolder;
            case 1:
                View a2 = com.google.android.material.datepicker.e_2.a(viewGroup, 2131624041, viewGroup, false);
                CheckedItemHolder checkedItemHolder = new CheckedItemHolder(a2);
                checkedItemHolder.label = (CheckedTextView) a2.findViewById(ib.player.R.id.layout_series_category_menu);
                return checkedItemHolder;
            case 2:
                View a3 = com.google.android.material.datepicker.e_2.a(viewGroup, 2131624043, viewGroup, false);
                ChannelItemHolder channelItemHolder = new ChannelItemHolder(a3);
                channelItemHolder.titleView = (TextView) a3.findViewById(2131428338);
                channelItemHolder.logoView = (ImageView) a3.findViewById(2131427803);
                return channelItemHolder;
            case 3:
                // Series and movie rows share one layout and differ only in the holder that wraps
                // it.
                View a4 = com.google.android.material.datepicker.e_2.a(viewGroup, 2131624044, viewGroup, false);
                SeriesItemHolder seriesItemHolder = new SeriesItemHolder(a4);
                seriesItemHolder.titleView = (TextView) a4.findViewById(2131428338);
                seriesItemHolder.logoView = (ImageView) a4.findViewById(2131427818);
                return seriesItemHolder;
            default:
                return new MovieItemHolder(com.google.android.material.datepicker.e_2.a(viewGroup, 2131624044, viewGroup, false));
        }
    }

    /**
     * Valid only in mode 1, where data is the labels array and callback the flags array. Sets
     * every flag to z, then rebinds all rows so each checkbox shows it; with three labels and z
     * true, the flags become true, true, true.
     */
    public void setAllChecked(boolean z) {
        int i = 0;
        while (true) {
            String[] strArr = (String[]) this.data;
            if (i < strArr.length) {
                ((boolean[]) this.callback)[i] = z;
                i++;
            } else {
                notifyDataSetChanged();
                return;
            }
        }
    }
}
