package recycler;

import android.view.View;

import v1.X_2;

/** RecyclerView.ViewHolder under another name the optimizer gave it (the same class as v1.X_2). */
public class ViewHolder extends X_2 {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
