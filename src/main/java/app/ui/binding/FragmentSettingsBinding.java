/*
 * Base class of a data binding for a settings screen layout: two buttons, a list and three text
 * views. The constructor hands the root view to ViewDataBinding and stores the child views, which
 * subclasses and callers then read through the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * A compile-time constant fixed at 0 by the static block; nothing here reads it.
     */
    public static final int DEFAULT_VALUE;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final RecyclerView itemList;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSettingsBinding(View root, AppCompatButton firstButton, AppCompatButton secondButton,
                           RecyclerView itemList, TextView subtitleText, TextView titleText, TextView footerText) {
        // No binding component and zero observed local fields, so no field changes are tracked for
        // this layout.
        super(null, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.footerText = footerText;
    }
}
