/*
 * Dialog for choosing one movie or series category for the home page. It reuses the
 * category-visibility layout with the select-all button hidden, lists every category of the type
 * set in categoryType, and checks the row whose position equals the stored selection. A tap stores
 * that row's position in selectedCategory. OK writes the position to SharedPreferences under a key
 * for the type and posts a "refresh_categories" fragment result for the host; cancel dismisses.
 * The caller sets context, categoryType and callback before the dialog is shown.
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

import app.ui.list.CheckboxListAdapter;
import ui.settings.CategoryCallback;
import ib.player.R;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.AppHelper;
import ib.player.models.CategoryModel;
import ib.player.models.WordModels;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryFragment extends androidx.fragment.app.m_2 implements View.OnClickListener {
    public Context context;
    public TextView titleView;
    public CheckboxListAdapter adapter;
    public Button hideButton, okButton, cancelButton;
    public RecyclerView categoryList;
    public CategoryCallback callback;
    public List categories;
    public String[] categoryNames, categoryIds;
    public boolean[] checkedStates;
    public AppContextHolder categoryPrefs;
    public WordModels wordModels = new WordModels();
    /**
     * selectedCategory is a position in the full category list, not an id. categoryType 1 means
     * movies and 2 means series.
     */
    public int selectedCategory, categoryType;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View View = inflater.inflate(R.layout.fragment_visibility_categories, container, false);

        titleView = View.findViewById(R.id.top_title);
        categoryList = View.findViewById(R.id.edit_field);
        okButton = View.findViewById(R.id.ok_button);
        cancelButton = View.findViewById(R.id.cancel_button);
        hideButton = View.findViewById(R.id.show_all_button);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);

        categoryPrefs = new AppContextHolder(context, 0);
        wordModels = AppHelper.getWordModels(context);
        titleView.setText(wordModels.getSelect_category_you_want_to_show_in_home_page());
        okButton.setText(wordModels.getOk());
        // The shared layout's select-all button has no role in a single choice, so it is hidden.
        // Its click listener stays attached, but a GONE view receives no clicks.
        hideButton.setVisibility(View.GONE);
        cancelButton.setText(wordModels.getCancel());

        // Unlike the visibility dialog, no leading entries are skipped, so a position here is the
        // same as a position in the stored list.
        switch (categoryType) {
            case 1:
                categories = new ArrayList();
                categories = categoryPrefs.getMovieCategories();
                selectedCategory = categoryPrefs.getSelectedMovieCategory();
                break;
            case 2:
                categories = new ArrayList();
                categories = categoryPrefs.getSeriesCategories();
                selectedCategory = categoryPrefs.getSelectedSeriesCategory();
                break;
            default:
                break;
        }

        categoryNames = new String[categories.size()];
        categoryIds = new String[categories.size()];
        checkedStates = new boolean[categoryNames.length];
        for (int i = 0; i < categories.size(); i++) {
            final CategoryModel model = (CategoryModel) categories.get(i);
            categoryNames[i] = model.getName();
            categoryIds[i] = model.getId();
            // Only one row starts checked. Example: a stored selection of 3 checks the fourth row,
            // and a value past the end of the list checks none.
            checkedStates[i] = selectedCategory == i;
        }

        adapter = new CheckboxListAdapter(categoryNames, checkedStates,
                position -> selectedCategory = position);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryList.setAdapter(adapter);

        requireDialog().setOnKeyListener(new KeyDownListener(this, 5));

        return View;
    }

    @Override
    public final void onClick(final View view) {
        if (view.getId() == R.id.ok_button) {
            switch (categoryType) {
                case 1: {
                    final SharedPreferences.Editor editor = ((SharedPreferences) categoryPrefs.preferences).edit();
                    // The saved value is a list position, so anything reading this key must index
                    // the same list in the same order.
                    editor.putInt("home_vod_category" + categoryPrefs.getKeySuffix(), selectedCategory);
                    editor.apply();
                    break;
                }
                case 2: {
                    final SharedPreferences.Editor editor = ((SharedPreferences) categoryPrefs.preferences).edit();
                    editor.putInt("home_series_category" + categoryPrefs.getKeySuffix(), selectedCategory);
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
            dismiss();
        }
    }
}
