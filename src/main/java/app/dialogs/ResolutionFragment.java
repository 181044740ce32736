/*
 * Shows a list dialog for choosing a playback resolution. Before the view is created, the caller
 * sets context, items, selectedIndex and listener. onCreateView localizes the title and binds an
 * OptionAdapter over items with the current choice highlighted. It then scrolls to and focuses
 * that choice, and row clicks go to a ClickAction built with code 8 and this fragment.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;

import app.ui.list.OptionAdapter;

import ib.player.base.PipPlayerActivity;
import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

import java.util.ArrayList;

public class ResolutionFragment extends androidx.fragment.app.m_2 {

    public ResolutionListener listener;
    /**
     * Typed as PipPlayerActivity but used here only as the Context for the word lookup.
     */
    public PipPlayerActivity context;
    public TextView titleView;
    public RecyclerView listView;
    public ArrayList items;
    public int selectedIndex = 0;
    public WordModels words = new WordModels();
    public OptionAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131624004, container, false);

        // context must already be set, since the default WordModels is replaced from it here.
        words = AppHelper.getWordModels(context);

        titleView = view.findViewById(2131428329);
        listView = view.findViewById(2131428106);

        titleView.setText(words.getResolution());

        adapter = new OptionAdapter(items, selectedIndex, new ClickAction(8, this));
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        // Scrolls the current resolution into view. For example, with selectedIndex 4 in a six-row
        // list, row 4 is visible and focused on open.
        listView.scrollToPosition(selectedIndex);
        listView.requestFocus();

        return view;
    }
}
