/*
 * Shows a list dialog for picking an audio track or a subtitle track. newInstance fills the fields
 * that onCreateView later reads. onCreateView inflates the layout, loads the localized words, and
 * picks the title from isSubtitle. It then binds an OptionAdapter over items with the current
 * choice highlighted, and scrolls to and focuses that choice. Row clicks are handed to a
 * ClickAction built with code 10 and this fragment.
 */
package app.dialogs;

import android.content.Context;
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

import ib.player.base.helper.AppHelper;
import ib.player.models.WordModels;

import java.util.ArrayList;

public class AudioTrackFragment extends androidx.fragment.app.m_2 {
    /**
     * All inputs live only in plain fields, so a caller must build the dialog through this factory
     * (or set the fields itself) before the view is created. onCreateView reads context, items and
     * selectedIndex directly.
     */
    public static AudioTrackFragment newInstance(Context ctx, ArrayList items, int selectedIndex, boolean isSubtitle, TrackListener listener) {
        AudioTrackFragment f = new AudioTrackFragment();
        f.context = ctx;
        f.items = items;
        f.selectedIndex = selectedIndex;
        f.listener = listener;
        f.isSubtitle = isSubtitle;
        return f;
    }

    public TrackListener listener;
    public Context context;
    /**
     * Raw list of option entries, passed unchanged to OptionAdapter. Its order defines the indexes
     * used by selectedIndex.
     */
    public ArrayList items;
    /**
     * Zero-based position of the current track. It is used both as the highlighted row and as the
     * scroll target.
     */
    public int selectedIndex = 0;
    /**
     * Defaults to true, so a caller that leaves it unset gets the subtitle title rather than the
     * audio-track title.
     */
    public boolean isSubtitle = true;

    public TextView titleView;
    public WordModels words = new WordModels();
    public RecyclerView listView;
    public OptionAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131624030, container, false);

        // The default WordModels is replaced here, so context must already be set or the lookup
        // has nothing to work with.
        words = AppHelper.getWordModels(context);

        titleView = view.findViewById(2131428329);
        listView = view.findViewById(2131428106);

        titleView.setText(isSubtitle ? words.getSubtitle() : words.getAudio_track());

        adapter = new OptionAdapter(items, selectedIndex, new ClickAction(10, this));
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        // Brings the current choice on screen when the list is long. For example, with 20 tracks
        // and selectedIndex 15, the list opens scrolled to row 15 instead of row 0.
        listView.scrollToPosition(selectedIndex);
        // Gives the list initial focus so that key navigation starts inside it rather than on
        // another view.
        listView.requestFocus();

        return view;
    }
}
