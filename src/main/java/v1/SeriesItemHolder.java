package v1;

import android.view.View;

/** RecyclerView.ViewHolder under another name the optimizer gave it (the same class as X_2). */
public class SeriesItemHolder extends X_2 {

    public SeriesItemHolder(View itemView) {
        super(itemView);
    }
}
