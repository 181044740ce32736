package adapters;

import android.view.View;

import app.ui.list.CheckboxListAdapter;
import app.ui.list.MixedListAdapter;
import app.ui.list.OptionAdapter;
import ib.player.base.NameIndexPair;
import util.functional.OptionListener;
import util.functional.TriFunction;

import java.util.ArrayList;

/**
 * Row click of the option lists; the kind says which list:
 * 1 text rows of MixedListAdapter (type 0): hands (item, position, TRUE) to the dispatcher kept in epgs;
 * 2 checkable rows of CheckboxListAdapter (type 1): toggles the row's flag and reports the position;
 * 3, 4, 6 single-choice rows of OptionAdapter (languages, texts, colours): selects the row and
 * reports the position.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    public ClickListener(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                MixedListAdapter adapter = (MixedListAdapter) this.owner;
                NameIndexPair pair = (NameIndexPair) ((ArrayList) adapter.data).get(this.position);
                ((TriFunction) adapter.epgs).invoke(pair, this.position, Boolean.TRUE);
                return;
            }
            case 2: {
                CheckboxListAdapter adapter = (CheckboxListAdapter) this.owner;
                boolean[] checked = (boolean[]) adapter.callback;
                checked[this.position] = !checked[this.position];
                adapter.notifyItemChanged(this.position);
                ((OptionListener) adapter.items).onOptionSelected(this.position);
                return;
            }
            default: {
                OptionAdapter adapter = (OptionAdapter) this.owner;
                int previous = adapter.selectedIndex;
                adapter.selectedIndex = this.position;
                adapter.notifyItemChanged(previous);
                adapter.notifyItemChanged(this.position);
                adapter.listener.onOptionSelected(this.position);
                return;
            }
        }
    }
}
