package v1;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.LayoutParams under the name the optimizer gave it. */
public class LayoutParams extends RecyclerView.LayoutParams {

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
