/*
 * Shows a five-column grid dialog for choosing a subtitle text color or background color. Before
 * the dialog is shown, the caller sets context, target, editingText, textColor, backgroundColor
 * and textSize. onCreateView loads two parallel string arrays of color names and color values and
 * finds the index of the current color. It paints a preview with the current colors and size, and
 * binds the grid to the names or the values. OK and Cancel are wired to ColorClickListener kinds 0
 * and 1, which read the same selectedIndex.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import actions.ClickAction;

import app.ui.list.OptionAdapter;

import ib.player.base.helper.AppHelper;
import ib.player.base.helper.SelectionTarget;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.WordModels;

public class ColorPickerFragment extends androidx.fragment.app.m_2 {

    public Context context;
    public TextView titleView;
    public TextView previewView;
    public LiveVerticalGridView colorGrid;
    public Button okButton;
    public Button cancelButton;
    /**
     * Parallel to colorValues: entry i of each array describes the same color. Text colors are
     * matched and stored by name.
     */
    public String[] colorNames;
    /**
     * Background colors are matched and stored by value rather than by name.
     */
    public String[] colorValues;
    public int selectedIndex = 0;
    public int pendingIndex = 0;
    public WordModels words = new WordModels();
    public SelectionTarget target;
    /**
     * true means the text color is being edited. This choice sets the title, the array used for
     * lookup, and the array the grid shows.
     */
    public boolean editingText = true;
    /**
     * Both colors must be non-null and parseable. Each is matched against an array and fed to
     * Color.parseColor for the preview.
     */
    public String textColor, backgroundColor;
    /**
     * Applied as a size in points to the preview text, so the sample matches the subtitle size
     * being styled.
     */
    public int textSize;
    public OptionAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131624024, container, false);

        words = AppHelper.getWordModels(context);

        titleView = view.findViewById(2131428329);
        previewView = view.findViewById(2131428360);
        colorGrid = view.findViewById(2131428110);
        okButton = view.findViewById(2131427484);
        cancelButton = view.findViewById(2131427469);

        okButton.setOnClickListener(new ColorClickListener(this, 0));

        cancelButton.setOnClickListener(new ColorClickListener(this, 1));

        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());

        // On a TV device the LiveVerticalGridView lays out five columns itself without
        // wrap-around, and it keeps focus through relayouts. Elsewhere a five-span
        // GridLayoutManager gives the same shape.
        if (AppHelper.isTvDevice(context)) {
            colorGrid.setNumColumns(5);
            colorGrid.setLoop(false);
            colorGrid.setPreserveFocusAfterLayout(true);
        } else
            colorGrid.setLayoutManager(new GridLayoutManager(context, 5));

        if (editingText)
            titleView.setText(words.getSubtitel_color());
        else
            titleView.setText(words.getSubtitel_background());

        colorNames = getResources().getStringArray(2130903042);
        colorValues = getResources().getStringArray(2130903041);

        // Falls back to the first entry when the current color is not listed
        selectedIndex = 0;
        // The match ignores case and stops at the first hit. For example, if textColor equals the
        // entry at position 2 of colorNames apart from letter case, selectedIndex becomes 2.
        if (editingText) {
            for (int i = 0; i < colorNames.length; i++) {
                if (textColor.equalsIgnoreCase(colorNames[i])) {
                    selectedIndex = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < colorValues.length; i++) {
                if (backgroundColor.equalsIgnoreCase(colorValues[i])) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // The preview shows the current colors, not the highlighted one. An unparseable string
        // throws IllegalArgumentException here.
        previewView.setBackgroundColor(Color.parseColor(backgroundColor));
        previewView.setTextColor(Color.parseColor(textColor));
        previewView.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);

        ClickAction clickAction = new ClickAction(9, this);
        adapter = new OptionAdapter(2);
        // The grid shows the same array that ColorClickListener reads on OK, so a clicked position
        // maps straight to the stored value.
        adapter.options = editingText ? colorNames : colorValues;
        adapter.selectedIndex = selectedIndex;
        adapter.listener = clickAction;
        colorGrid.setAdapter(adapter);

        u0.setOnKeyListener(new KeyDownListener(this, 10));

        return view;
    }
}
