/*
 * Dialog that lets the user mark live, movie or series categories as hidden, with a checked box
 * meaning hidden. onCreateView uses categoryType to copy the part of the matching category list
 * after its fixed leading entries, then pre-checks every category whose id is already in the
 * stored hidden list for that type. Checkbox taps and the select-all button change hiddenIds in
 * memory only. OK saves the list through ApiConstants and as JSON in SharedPreferences, then posts
 * a "refresh_categories" fragment result so the host reloads; cancel only dismisses. The caller
 * sets context, categoryType and callback before the view is created.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.ui.list.CheckboxListAdapter;
import ui.settings.CategoryCallback;
import ib.player.R;
import ib.player.app.MyApp;
import ib.player.base.ApiConstants;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.CategoryModel;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryVisibilityFragment extends androidx.fragment.app.m_2 implements View.OnClickListener {
    public Context context;
    public TextView titleView;
    public CheckboxListAdapter adapter;
    public Button selectAllButton, okButton, cancelButton;
    public RecyclerView categoryList;
    public CategoryCallback callback;
    public String[] categoryNames, categoryIds;
    public boolean[] checkedStates;
    /**
     * Ids of the categories to hide. onCreateView replaces it with the stored list for the chosen
     * type, and taps and select-all then change it.
     */
    public List hiddenIds = new ArrayList();
    public ArrayList selectedCategories;
    public AppContextHolder categoryPrefs;
    public WordModels wordModels = new WordModels();
    /**
     * Number of leading source entries that are skipped, so dialog row i maps to source index
     * categoryOffset + i.
     */
    public int categoryOffset = 0;
    /**
     * 0 selects live categories, 1 movies and 2 series; it picks the source list, the hidden-id
     * list and the preference key.
     */
    public int categoryType;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View View = inflater.inflate(R.layout.fragment_visibility_categories, container, false);

        titleView = View.findViewById(R.id.top_title);
        categoryList = View.findViewById(R.id.edit_field);
        okButton = View.findViewById(R.id.ok_button);
        cancelButton = View.findViewById(R.id.cancel_button);
        selectAllButton = View.findViewById(R.id.show_all_button);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);

        categoryPrefs = new AppContextHolder(context, 0);
        wordModels = AppHelper.getWordModels(context);
        titleView.setText(wordModels.getSelect_categories_you_want_to_hide());
        okButton.setText(wordModels.getOk());
        selectAllButton.setText(wordModels.getSelect_all());
        cancelButton.setText(wordModels.getCancel());

        // the leading entries of each list are fixed tabs and are skipped
        switch (categoryType) {
            case 0:
                selectedCategories = new ArrayList();
                // Live lists skip MyApp.tabCount entries plus one for each entry in
                // getCustomGroups(). Example: tabCount 2 and 3 groups give offset 5, so 12 live
                // categories copy entries 5 to 11, seven in all; 5 or fewer copy nothing.
                categoryOffset = MyApp.tabCount + categoryPrefs.getCustomGroups().size();
                for (int i = 0; i < categoryPrefs.getLiveCategories().size() - categoryOffset; i++) {
                    selectedCategories.add(categoryPrefs.getLiveCategories().get(categoryOffset + i));
                }
                hiddenIds = categoryPrefs.getHiddenLiveIds();
                break;
            case 1:
                selectedCategories = new ArrayList();
                categoryOffset = MyApp.gridSpan;
                for (int i = 0; i < categoryPrefs.getMovieCategories().size() - categoryOffset; i++) {
                    selectedCategories.add(categoryPrefs.getMovieCategories().get(categoryOffset + i));
                }
                hiddenIds = categoryPrefs.getHiddenMovieIds();
                break;
            case 2:
                selectedCategories = new ArrayList();
                categoryOffset = MyApp.pageSize;
                for (int i = 0; i < categoryPrefs.getSeriesCategories().size() - categoryOffset; i++) {
                    selectedCategories.add(categoryPrefs.getSeriesCategories().get(categoryOffset + i));
                }
                hiddenIds = categoryPrefs.getHiddenSeriesIds();
                break;
            default:
                break;
        }

        // The three arrays are parallel: index i holds the name, the id and the starting hidden
        // state of selectedCategories element i.
        categoryNames = new String[selectedCategories.size()];
        categoryIds = new String[selectedCategories.size()];
        checkedStates = new boolean[categoryNames.length];
        for (int i = 0; i < selectedCategories.size(); i++) {
            final CategoryModel model = (CategoryModel) selectedCategories.get(i);
            categoryNames[i] = model.getName();
            categoryIds[i] = model.getId();
            // A row starts checked when its id, not its position, is in the stored hidden list.
            checkedStates[i] = hiddenIds.contains(model.getId());
        }

        // Each tap flips one id in hiddenIds. categoryIds turns the adapter position back into an
        // id, so adapter positions must stay aligned with the arrays built above.
        adapter = new CheckboxListAdapter(categoryNames, checkedStates, position -> {
            // toggle the category's id in the hidden list
            final String id = categoryIds[position];
            if (hiddenIds.contains(id)) {
                hiddenIds.remove(id);
            } else {
                hiddenIds.add(id);
            }
        });
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryList.setAdapter(adapter);

        // Key events on the dialog go to KeyDownListener with code 4. The other dialogs use the
        // same class with codes 5 and 6.
        requireDialog().setOnKeyListener(new KeyDownListener(this, 4));

        return View;
    }

    @Override
    public final void onClick(final View view) {
        if (view.getId() == R.id.show_all_button) {
            // Works as a toggle: if fewer ids are hidden than rows are shown, every row is hidden;
            // otherwise every row is unhidden. Example: 5 rows with 2 hidden checks all five, and
            // a second press clears them all. Both branches replace the whole list, so any stored
            // id that is not in categoryIds is dropped.
            if (hiddenIds.size() < categoryIds.length) {
                adapter.setAllChecked(true);
                // Arrays.asList is wrapped in a new ArrayList so the list stays resizable and
                // later taps can still add and remove ids.
                hiddenIds = new ArrayList(Arrays.asList(categoryIds));
            } else {
                adapter.setAllChecked(false);
                hiddenIds = new ArrayList();
            }
        } else if (view.getId() == R.id.ok_button) {
            switch (categoryType) {
                case 0: {
                    // The list is written twice: once through ApiConstants and once as Gson JSON
                    // under a key ending in getKeySuffix(), so each suffix keeps its own hidden
                    // set.
                    ApiConstants.saveHiddenLiveCategories(hiddenIds, context, categoryPrefs);
                    final SharedPreferences.Editor editor = ((SharedPreferences) categoryPrefs.preferences).edit();
                    editor.putString("invisible_live_categories" + categoryPrefs.getKeySuffix(),
                            ((Gson) categoryPrefs.gson).toJson(hiddenIds));
                    editor.apply();
                    break;
                }
                case 1: {
                    ApiConstants.saveHiddenVodCategories(hiddenIds, categoryPrefs);
                    final SharedPreferences.Editor editor = ((SharedPreferences) categoryPrefs.preferences).edit();
                    editor.putString("invisible_vod_categories" + categoryPrefs.getKeySuffix(),
                            ((Gson) categoryPrefs.gson).toJson(hiddenIds));
                    editor.apply();
                    break;
                }
                case 2: {
                    ApiConstants.saveHiddenSeriesCategories(hiddenIds, categoryPrefs);
                    final SharedPreferences.Editor editor = ((SharedPreferences) categoryPrefs.preferences).edit();
                    editor.putString("invisible_series_categories" + categoryPrefs.getKeySuffix(),
                            ((Gson) categoryPrefs.gson).toJson(hiddenIds));
                    editor.apply();
                    break;
                }
                default:
                    break;
            }

            // tell the host screen to reload its categories
            final androidx.fragment.app.Fragment host = callback.owner;
            final int type = callback.index;
            final Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putBoolean("refresh", true);
            host.getParentFragmentManager().setFragmentResult("refresh_categories", bundle);
            dismiss();
        } else if (view.getId() == R.id.cancel_button) {
            // Closes the dialog without writing anything; changes made to hiddenIds in this
            // session are not persisted.
            dismiss();
        }
    }
}
