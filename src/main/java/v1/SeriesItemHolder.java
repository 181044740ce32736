package v1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder under another name. */
public class SeriesItemHolder extends RecyclerView.ViewHolder {

    public SeriesItemHolder(View itemView) {
        super(itemView);
    }
}
