/*
 * Shows a channel search with a text field and a results grid, and reruns the search with the
 * typed text. updateResults picks the data source from tabIndex: tabs 4 and up search inside the
 * user's custom group at index tabIndex - 4, and the lower tabs search by category and flag. Each
 * run binds a new ListAdapter to the grid. onCreateView runs the first search with an empty query,
 * so tabIndex, category and flag must be set before the view is built. On TV devices the grid
 * takes focus instead of the text field.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ListAdapter;
import app.player.ui.ActionHandler;
import app.player.ui.ControlClickListener;
import app.ui.search.SearchTextWatcher;
import ib.player.R;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.base.view.LiveVerticalGridView;
import ib.player.models.CategoryModel;
import ib.player.models.WordModels;

import io.realm.T_2;

import java.util.List;

public class ChannelSearchFragment extends androidx.fragment.app.m_2 {
    public Context context;
    public CategoryModel category;
    public EditText searchInput;
    public LiveVerticalGridView gridView;
    public T_2 searchResults;
    public AppContextHolder categoryPrefs;
    public WordModels words = new WordModels();
    public boolean flag;
    public int tabIndex = 0, selectedPosition = -1;
    public ActionHandler handler;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_search, container, false);

        categoryPrefs = new AppContextHolder(context, 0);
        words = AppHelper.getWordModels(context);

        layout.setOnClickListener(new ControlClickListener(17, this));
        // A tap outside closes the dialog; the remote's focus goes to the results, not to the clickable root.
        layout.setFocusable(false);

        searchInput = layout.findViewById(R.id.edittext);
        gridView = layout.findViewById(R.id.search_result);
        // On TV the grid is a single non-looping column that keeps focus across relayouts, so
        // rebinding the results does not drop the remote's focus. On phones it is a plain vertical
        // list.
        if (AppHelper.isTvDevice(context)) {
            gridView.setNumColumns(1);
            gridView.setLoop(false);
            gridView.setPreserveFocusAfterLayout(true);
        } else {
            gridView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        searchInput.addTextChangedListener(new SearchTextWatcher(1, this));

        // Empty first query: the grid is filled as soon as the dialog opens. It needs
        // categoryPrefs, set above, for the custom-group check.
        updateResults("");

        // Removing the text field from the focus order lets the following requestFocus land on the
        // results.
        if (AppHelper.isTvDevice(context))
            searchInput.setFocusable(false);

        gridView.requestFocus();

        // requireDialog throws IllegalStateException if the fragment has no dialog, so this must
        // run where a dialog exists.
        requireDialog().setOnKeyListener(new KeyDownListener(this, 7));

        return layout;
    }

    public final void updateResults(final String query) {
        // tabs from index 4 on belong to the user's own groups
        if (tabIndex > 3 && tabIndex < 4 + categoryPrefs.getCustomGroups().size()) {
            if (categoryPrefs.getCustomGroups().size() > 0) {
                // Example: tabIndex 5 reads the custom group at list index 1, and that group's
                // channels limit the query.
                final String name = (String) categoryPrefs.getCustomGroups().get(tabIndex - 4);
                final List models = categoryPrefs.getCustomGroupChannels(name);
                searchResults = AppContextHolder.getInstance(context).findChannelsByGroup(query, models);
            }
        } else {
            searchResults = AppContextHolder.getInstance(context).findChannels(
                    category, query, flag, 0, false);
        }

        // A new adapter replaces the grid's whole content on every search, not an update of the
        // old one.
        ListAdapter adapter = new ListAdapter(context, searchResults, -1,
                new app.focus.ActionHandler(3, this));
        gridView.setAdapter(adapter);
    }
}
