package actions;

import android.graphics.Color;

import app.dialogs.AudioTrackFragment;
import app.dialogs.ColorPickerFragment;
import app.dialogs.EpisodeGroupDialogFragment;
import app.dialogs.ResolutionFragment;
import app.dialogs.SelectionDialogFragment;
import ib.player.pages.series.SeriesMobilePlayerActivity;
import util.functional.OptionListener;

/**
 * Row listener of the list dialogs; kind picks the owner: 1 SelectionDialogFragment (toggle a
 * row), 2 EpisodeGroupDialogFragment (play the picked episode), 8 ResolutionFragment, 9
 * ColorPickerFragment, 10 AudioTrackFragment.
 */
public final class ClickAction implements OptionListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onOptionSelected(int position) {
        switch (kind) {
            case 1: {
                // A checked row leaves the kept selection; unchecking puts it back.
                SelectionDialogFragment dialog = (SelectionDialogFragment) owner;
                String label = dialog.labels[position];
                if (dialog.selected.contains(label)) {
                    dialog.selected.remove(label);
                } else {
                    dialog.selected.add(label);
                }
                return;
            }
            case 8: {
                ResolutionFragment dialog = (ResolutionFragment) owner;
                dialog.listener.onResolutionSelected(position);
                dialog.dismiss();
                return;
            }
            case 9: {
                ColorPickerFragment picker = (ColorPickerFragment) owner;
                picker.selectedIndex = position;
                if (picker.editingText) {
                    picker.previewView.setTextColor(Color.parseColor(picker.colorNames[position]));
                } else {
                    picker.previewView.setBackgroundColor(Color.parseColor(picker.colorValues[position]));
                }
                return;
            }
            default: {
                AudioTrackFragment dialog = (AudioTrackFragment) owner;
                dialog.listener.onTrackSelected(position);
                dialog.dismiss();
                return;
            }
        }
    }

    /** Episode row of the episode dialog (kind 2): plays that episode and closes the dialog. */
    public void onItemClick(Object model, int position) {
        EpisodeGroupDialogFragment dialog = (EpisodeGroupDialogFragment) owner;
        SeriesMobilePlayerActivity activity = dialog.host.activity;
        activity.episodeIndex = position;
        activity.releasePlayer();
        activity.playEpisode(position);
        dialog.dismiss();
    }

    /** Colour swatch focus (kind 9): remembers the focused swatch for the D-pad rules. */
    public void onOptionFocused(int position, Boolean clicked) {
        ((ColorPickerFragment) owner).pendingIndex = position;
    }
}
