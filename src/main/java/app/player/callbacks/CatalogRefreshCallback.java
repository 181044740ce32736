package app.player.callbacks;

import ib.player.base.helper.AppContextHolder;
import ib.player.base.helper.Task;

import items.ItemCallback;

public final class CatalogRefreshCallback implements Task {
   public final int kind;
   public final ItemCallback callback;

   public CatalogRefreshCallback(ItemCallback callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      int kind = this.kind;
      VodBrowseFragment fragment = (VodBrowseFragment)this.callback.target;
      switch (kind) {
         case 0:
            fragment.resetMovieList();
            fragment.loadMovies(null);
            fragment.helper.setFavoriteMovies(AppContextHolder.from(fragment.j()).getFavoriteMovies());
            break;
         default:
            fragment.resetMovieList();
            fragment.loadMovies(null);
            fragment.helper.setFavoriteMovies(AppContextHolder.from(fragment.j()).getFavoriteMovies());
      }

   }
}
