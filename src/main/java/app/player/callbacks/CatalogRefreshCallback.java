/*
 * Refreshes a movie browse screen after a Task succeeds. The fragment comes from the
 * ItemCallback's payload: its movie list is cleared and reloaded, and the favorite movies held by
 * AppContextHolder are copied into the fragment's helper.
 */
package app.player.callbacks;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;

import core.version.ItemCallback;

public final class CatalogRefreshCallback implements Task {
   public final int kind;
   public final ItemCallback callback;

   public CatalogRefreshCallback(ItemCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onSuccess() {
      int kind = this.kind;
      // The payload must be a VodBrowseFragment, or this cast throws ClassCastException; kind 0
      // and every other kind then take the same three steps.
      VodBrowseFragment fragment = (VodBrowseFragment)this.callback.payload;
      switch (kind) {
         case 0:
            fragment.resetMovieList();
            // The reload is given null, so no follow-up action runs after it.
            fragment.loadMovies(null);
            fragment.helper.setFavoriteMovies(AppContextHolder.getInstance(fragment.j()).getFavoriteMovies());
            break;
         default:
            fragment.resetMovieList();
            fragment.loadMovies(null);
            fragment.helper.setFavoriteMovies(AppContextHolder.getInstance(fragment.j()).getFavoriteMovies());
      }

   }
}
