package v1;

import android.view.View;

/** RecyclerView.ViewHolder under another name the optimizer gave it (the same class as X_2). */
public class ViewHolder extends X_2 {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
