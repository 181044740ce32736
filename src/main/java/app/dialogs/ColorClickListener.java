/*
 * Handles the color picker's buttons by kind. Kind 0 takes the highlighted entry, which is the
 * color name when editing text color and the color value otherwise. It writes that entry into the
 * SubtitleStyleFragment reached through the picker's target, repaints the matching preview, and
 * dismisses. Any other kind only dismisses.
 */
package app.dialogs;

import android.graphics.Color;

import ib.player.base.helper.SelectionTarget;

public final class ColorClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ColorPickerFragment owner;
    public ColorClickListener(ColorPickerFragment owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                        ColorPickerFragment f = owner;
                        SelectionTarget target = f.target;
                        // selectedIndex indexes whichever array the grid showed, so both arrays
                        // must stay parallel and of equal length.
                        String selectedValue = f.editingText ? f.colorNames[f.selectedIndex] : f.colorValues[f.selectedIndex];
                        // The cast requires target.owner to be a SubtitleStyleFragment; any other
                        // owner throws ClassCastException here.
                        SubtitleStyleFragment style = (SubtitleStyleFragment) target.owner;
                        if (target.isTextColor) {
                            style.textColor = selectedValue;
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, so every entry in both arrays must be a parseable
                            // color.
                            style.colorPreview.setBackgroundColor(Color.parseColor(selectedValue));
                        } else {
                            style.backgroundColor = selectedValue;
                            style.backgroundPreview.setBackgroundColor(Color.parseColor(selectedValue));
                        }
                        f.dismiss();
                        return;
                    }
            default: { owner.dismiss(); return; }
        }
    }
}
