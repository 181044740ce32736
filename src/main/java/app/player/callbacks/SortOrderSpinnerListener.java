/*
 * Handles item selection for three lists, chosen by kind: 0 is the movie sort order of a
 * VodBrowseFragment, 1 the series sort order of a SeriesFragment and any other kind a
 * ListPopupWindow's drop-down. For the two sort spinners, the chosen position is stored in
 * SharedPreferences, and the list reloads only when it differs from the stored value. The popup
 * case only makes the selection visible again.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import ib.player.pages.series.SeriesFragment;
import app.player.ui.DataLoadTask;
import app.player.ui.DeferredAction;

import widget.DropDownListView;
import widget.ListPopupWindow;

public final class SortOrderSpinnerListener implements AdapterView.OnItemSelectedListener {
   public final int kind;
   public final Object owner;

   public SortOrderSpinnerListener(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   private final void ignoreVodOrder(AdapterView parent) {
   }

   private final void ignoreSeriesOrder(AdapterView parent) {
   }

   private final void ignorePopupSelection(AdapterView parent) {
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      int kind = this.kind;
      Object owner = this.owner;
      switch (kind) {
         case 0:
            VodBrowseFragment vodFragment = (VodBrowseFragment)owner;
            // The stored order defaults to 1, so choosing position 1 before anything is saved
            // writes nothing and reloads nothing.
            if (((SharedPreferences)vodFragment.helper.preferences).getInt("vod_order", 1) != position) {
               SharedPreferences.Editor vodEditor = ((SharedPreferences)vodFragment.helper.preferences).edit();
               vodEditor.putInt("vod_order", position);
               // apply() writes to disk in the background, but later reads already see the new
               // value, so the reload uses it.
               vodEditor.apply();
               // The DeferredAction built with 2 is passed to the reload as its follow-up.
               vodFragment.loadMovies(new DeferredAction(vodFragment, null, 2));
            }
            break;
         case 1:
            SeriesFragment seriesFragment = (SeriesFragment)owner;
            // The same rule applies under the key series_order, with episodes reloaded through a
            // DataLoadTask built with 5.
            if (((SharedPreferences)seriesFragment.helper.preferences).getInt("series_order", 1) != position) {
               SharedPreferences.Editor seriesEditor = ((SharedPreferences)seriesFragment.helper.preferences).edit();
               seriesEditor.putInt("series_order", position);
               seriesEditor.apply();
               seriesFragment.loadEpisodes(new DataLoadTask(5, seriesFragment));
            }
            break;
         default:
            // -1 is AdapterView.INVALID_POSITION; any real position unhides the list selection so
            // that it is drawn.
            if (position != -1) {
               DropDownListView dropDownList = ((ListPopupWindow)owner).mDropDownList;
               if (dropDownList != null) {
                  dropDownList.setListSelectionHidden(false);
               }
            }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      int kind = this.kind;
   }
}
