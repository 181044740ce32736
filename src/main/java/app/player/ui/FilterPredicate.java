/*
 * Tests an object in a way that depends on mode. Mode 0 matches categories whose lower-cased name
 * contains the query, and mode 1 matches resume entries whose name equals the query exactly. Modes
 * 2, 3 and any other mode pass NameValuePair checks to URIBuilder helpers.
 */
package app.player.ui;

import ib.player.models.CategoryModel;
import ib.player.models.ResumeModel;
import ib.player.pages.series.SeriesPlayerActivity;

import java.util.ArrayList;
import java.util.function.Predicate;

import org.apache.hc.core5.http.NameValuePair;
import hc.core5.net.URIBuilder;

public final class FilterPredicate implements Predicate {
    public final int mode;
    public final String query;

    public FilterPredicate(String query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    @Override
    public final boolean test(Object object) {
        String query = this.query;
        switch (mode) {
            case 0:
                CategoryModel model = (CategoryModel) object;
                ArrayList categories = LiveChannelFragment.categories;
                String text = model.getName();
                String lowerText = text.toLowerCase();
                // Only the name is lower-cased, so the query must already be lower case: query
                // "sport" matches "Sports HD", but "Sport" does not.
                boolean contains = lowerText.contains(query);
                return contains;
            case 1:
                ResumeModel series = (ResumeModel) object;
                int currentIndex = SeriesPlayerActivity.currentIndex;
                String title = series.getName();
                // This is a case-sensitive, whole-string comparison, unlike the category match.
                boolean same = title.equals(query);
                return same;
            case 2:
                return URIBuilder.b(query, (NameValuePair) object);
            case 3:
                return URIBuilder.c(query, (NameValuePair) object);
            default:
                return URIBuilder.a(query, (NameValuePair) object);
        }
    }
}
