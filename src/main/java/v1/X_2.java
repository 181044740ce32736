package v1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.ViewHolder under the name the optimizer gave it; {@code a} is its itemView. */
public class X_2 extends RecyclerView.ViewHolder {

    public final View a;

    public X_2(View itemView) {
        super(itemView);
        a = itemView;
    }
}
