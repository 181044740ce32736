/*
 * Watches a search field on the live channel page and acts only in afterTextChanged; the before-
 * and on-change callbacks do nothing. Kind 0 searches channels, either inside the selected custom
 * group through a live query or by reloading the channel list. Any other kind filters the category
 * list and resets its selection. Empty text is ignored in both kinds, so clearing the field leaves
 * the last results on screen.
 */
package app.player.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.list.LiveCategoryAdapter;

import ib.player.app.MyApp;
import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.DeviceUtils;
import ib.player.base.helper.AppHelper;

import java.util.List;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final LiveChannelFragment page;

    public SearchTextWatcher(final LiveChannelFragment page, final int kind) {
        this.kind = kind;
        this.page = page;
    }

    private final void beforeSearchChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void beforeFilterChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    private final void searchChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {}

    private final void filterChanged(final int n, final int n2, final int n3, final CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.kind) {
            case 0:
                if (!editable.toString().isEmpty()) {
                    final String string = editable.toString();
                    final LiveChannelFragment page = this.page;
                    final int[] selectedPositions = page.selectedPositions;
                    // selectedPositions[0] is the category row. Custom groups sit right after the
                    // fixed tabs, so rows tabCount through tabCount + groups - 1 are groups. For
                    // example, with tabCount 3 and 2 groups, row 4 maps to group index 4 - 3 = 1.
                    final int position = selectedPositions[0];
                    final int tabCount = MyApp.tabCount;
                    if (position > tabCount - 1 && position < page.helper.getCustomGroups().size() + tabCount) {
                        if (!page.helper.getCustomGroups().isEmpty()) {
                            final String group = (String)page.helper.getCustomGroups().get(selectedPositions[0] - tabCount);
                            // The query result replaces page.epgChannels and gets a kind 1 change
                            // listener, which refills the channel adapter each time the result
                            // updates.
                            final List groupChannels = page.helper.getCustomGroupChannels(group);
                            (page.epgChannels = AppContextHolder.getInstance(page.getContext()).findChannelsByGroup(string, groupChannels)).b(new ResultsChangeListener(page, 1));
                        }
                    }
                    else {
                        // Rows outside the custom-group range fall back to a category reload
                        // through CategoryLoadTask kind 3.
                        page.loadChannels(new CategoryLoadTask(page, 3));
                    }
                }
                return;
            default:
                if (!editable.toString().isEmpty()) {
                    editable.toString();
                    final LiveChannelFragment page2 = this.page;
                    final int[] selectedPositions2 = page2.selectedPositions;
                    // Once filterCategories has run, the adapter is pointed at categoryList and
                    // refreshed. The category selection moves to row 0 only when that list is
                    // non-empty.
                    page2.filterCategories();
                    final LiveCategoryAdapter categoryAdapter = page2.categoryAdapter;
                    categoryAdapter.items = page2.categoryList;
                    categoryAdapter.refresh();
                    if (!page2.categoryList.isEmpty()) {
                        selectedPositions2[0] = 0;
                        if (AppHelper.isTvDevice(page2.getContext())) {
                            page2.categoryGrid.setSelectedPosition(selectedPositions2[0]);
                        }
                        else {
                            page2.categoryGrid.scrollToPosition(selectedPositions2[0]);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int kind = this.kind;
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int kind = this.kind;
    }
}
