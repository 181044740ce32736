/*
 * Listens for Realm result changes and acts according to the mode given at construction. Mode 0
 * runs a stored CategoryLoadTask and then calls e() on the results. Any other mode rebuilds
 * MyApp.filledLiveCategories in two passes. First it collects the distinct category ids of the
 * channels in the results; then it keeps, in their given order, only the reference categories
 * whose id appears among them.
 */
package app.player.ui;

import ib.player.app.MyApp;
import ib.player.base.CategoryType;
import ib.player.models.CategoryModel;
import ib.player.models.EPGChannel;

import io.realm.RealmChangeListener;
import io.realm.T_2;
import io.realm.r_2;
import io.realm.internal.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CategoryRefreshCallback implements RealmChangeListener<Object> {
    public final int mode;
    public final Object argument;

    public CategoryRefreshCallback(int mode, Object argument) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final void onChange(Object results) {
        int mode = this.mode;
        Object argument = this.argument;
        switch (mode) {
            case 0:
                CategoryLoadTask task = (CategoryLoadTask) argument;
                T_2 freshResults = (T_2) results;
                ArrayList categories = LiveChannelFragment.categories;
                task.execute();
                freshResults.e();
                return;
            default:
                List references = (List) argument;
                T_2 standard = (T_2) results;
                // A new list is assigned on each change, so the rebuild always starts from empty.
                MyApp.filledLiveCategories = new ArrayList<>();
                HashMap map = new HashMap<>();
                s_2 iterator = new r_2(standard);
                while (iterator.hasNext()) {
                    EPGChannel channel = (EPGChannel) iterator.next();
                    String id = channel.getCategory_id();
                    String name = channel.getCategory_name();
                    CategoryModel category = new CategoryModel(id, name, CategoryType.LIVE);
                    // Only the first channel seen for each category id adds an entry to the map;
                    // later ones are skipped.
                    boolean contains = map.containsKey(category.getId());

                    if (contains) {
                        continue;
                    }
                    map.put(category.getId(), category);
                }
                // Order and objects come from the reference list, so categories without channels
                // drop out: references A, B, C with channels only in A and C yield A, C.
                for (CategoryModel category : (List<CategoryModel>) references) {
                    String categoryId = category.getId();
                    boolean available = map.containsKey(categoryId);
                    if (available) {
                        MyApp.filledLiveCategories.add(category);
                        category.getId();
                    }
                }
                return;
        }
    }
}
