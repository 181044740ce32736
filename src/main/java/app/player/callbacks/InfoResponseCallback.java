/*
 * Turns a Retrofit callback into a one-argument function call. The function gets the parsed body
 * on a successful response and null on any failure, so callers need only a null check. Kind 0
 * treats the body as MovieInfoResponse and any other kind as InfoSerie.
 */
package app.player.callbacks;

import kotlin.jvm.functions.Function1;
import ib.player.models.InfoSerie;
import ib.player.models.MovieInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InfoResponseCallback implements Callback {
   public final int kind;
   public final Function1<Object, Object> callback;

   public InfoResponseCallback(Function1<Object, Object> callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      switch (this.kind) {
         case 0:
            this.callback.invoke(null);
            break;
         default:
            this.callback.invoke(null);
      }

   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch (this.kind) {
         case 0:
            MovieInfoResponse movieInfo;
            // An HTTP error status or an empty body both yield null; a body of the wrong type for
            // this kind throws ClassCastException.
            if (response.isSuccessful() && response.body() != null) {
               movieInfo = (MovieInfoResponse)response.body();
            } else {
               movieInfo = null;
            }

            this.callback.invoke(movieInfo);
            break;
         default:
            InfoSerie serieInfo;
            if (response.isSuccessful() && response.body() != null) {
               serieInfo = (InfoSerie)response.body();
            } else {
               serieInfo = null;
            }

            this.callback.invoke(serieInfo);
      }

   }
}
