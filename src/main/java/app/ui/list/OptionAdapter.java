/*
 * Option list adapter with three modes: 0 for languages from a list of LanguageModel, 1 for plain
 * text options, any other value for color swatches from an array of color strings. selectedIndex
 * marks the current choice, which is checked, highlighted or given a visible tick, and the
 * matching row asks for focus when bound. Taps go to ClickListener and focus changes to
 * ViewFocusListener or FocusChangeHandler, each with a per-mode code naming this adapter's row
 * kind.
 */
package app.ui.list;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import adapters.ClickListener;
import ib.player.R;
import ib.player.models.LanguageModel;
import util.functional.OptionListener;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    /**
     * A List in modes 0 and 1, a String[] of color strings otherwise; the mode decides which cast
     * is used.
     */
    public Object options;
    public int selectedIndex;
    public OptionListener listener;

    public OptionAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Text-option constructor: fixes mode 1 and sets the list, current selection and listener in
     * one step.
     */
    public OptionAdapter(ArrayList options, int selectedIndex, OptionListener listener) {
        super();
        this.viewType = 1;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                List list = (List) this.options;
                return list == null ? 0 : list.size();
            case 1:
                List list2 = (List) this.options;
                return list2 == null ? 0 : list2.size();
            // A null array counts as empty, like a null list in the other modes.
            default:
                String[] strings = (String[]) this.options;
                return strings == null ? 0 : strings.length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                LanguageHolder langHolder = (LanguageHolder) holder;
                CheckedTextView label = langHolder.label;
                View itemView = langHolder.itemView;
                label.setText(((LanguageModel) ((List) this.options).get(position)).getName());
                // Checked state is set on every bind, so a recycled row never keeps a stale tick.
                label.setChecked(selectedIndex == position);
                itemView.setOnClickListener(new ClickListener(this, position, 3));
                itemView.setOnFocusChangeListener(new ViewFocusListener(3, langHolder));
                // Only the selected row requests focus, so the list opens on the current choice.
                if (selectedIndex == position) {
                    itemView.requestFocus();
                    return;
                }
                return;
            case 1:
                TextOptionHolder textHolder = (TextOptionHolder) holder;
                CheckedTextView label2 = textHolder.label;
                View itemView2 = textHolder.itemView;
                label2.setText((CharSequence) ((List) this.options).get(position));
                if (selectedIndex == position) {
                    label2.setChecked(true);
                    itemView2.requestFocus();
                    itemView2.setBackgroundResource(2131231173);
                } else {
                    label2.setChecked(false);
                    itemView2.setBackgroundResource(android.R.color.transparent);
                }
                itemView2.setOnClickListener(new ClickListener(this, position, 4));
                itemView2.setOnFocusChangeListener(new ViewFocusListener(4, textHolder));
                return;
            default:
                ColorHolder colorHolder = (ColorHolder) holder;
                ImageView colorView = colorHolder.color;
                ImageView checkView = colorHolder.check;
                // Each entry must be a string Color.parseColor accepts, such as "#FF0000";
                // anything else throws while binding.
                colorView.setColorFilter(Color.parseColor(((String[]) this.options)[position]));
                View itemView3 = colorHolder.itemView;
                itemView3.setOnClickListener(new ClickListener(this, position, 6));
                // Focus goes through FocusChangeHandler kind 4, which reports the position to the
                // listener as a ClickAction.
                itemView3.setOnFocusChangeListener(new FocusChangeHandler(this, colorHolder, position, 4));
                // VISIBLE (0) shows the tick on the current color; GONE (8) hides it on the others
                // and on recycled rows.
                if (selectedIndex == position) {
                    checkView.setVisibility(0);
                    return;
                } else {
                    checkView.setVisibility(8);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // Modes 0 and 1 inflate the same layout and label view; the color mode uses a layout with
        // color and check views.
        switch (viewType) {
            case 0:
                View langView = com.google.android.material.datepicker.e_2.a(group, 2131624041, group, false);
                LanguageHolder langHolder = new LanguageHolder(langView);
                langHolder.label = (CheckedTextView) langView.findViewById(R.id.layout_series_category_menu);
                return langHolder;
            case 1:
                View textView = com.google.android.material.datepicker.e_2.a(group, 2131624041, group, false);
                TextOptionHolder textHolder = new TextOptionHolder(textView);
                textHolder.label = (CheckedTextView) textView.findViewById(R.id.layout_series_category_menu);
                return textHolder;
            default:
                View v = com.google.android.material.datepicker.e_2.a(group, 2131624053, group, false);
                ColorHolder colorHolder = new ColorHolder(v);
                colorHolder.color = (ImageView) v.findViewById(R.id.layout_epg_color);
                colorHolder.check = (ImageView) v.findViewById(R.id.layout_epg_check);
                return colorHolder;
        }
    }
}
