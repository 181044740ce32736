/*
 * Realm transaction step that pairs a Retrofit response body with a model class chosen by type,
 * then hands the body to the Realm instance as an Iterable. Types 0 and 5, and any other value,
 * use MovieModel; types 1 and 2 use SeriesModel; types 3 and 4 use EPGChannel. NetworkCallback
 * passes its own type number, so the two switches line up one to one.
 */
package ib.player.base;

import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;

import retrofit2.Response;

public final class ResponseSaveTransaction implements Realm.Transaction {

    public final int type;
    public final Response response;

    public ResponseSaveTransaction(Response response, int type) {
        this.type = type;
        this.response = response;
    }

    @Override
    public final void execute(Realm transaction) {
        switch (type) {
            case 0:
                transaction.G(MovieModel.class).f().d();
                // The body must be an Iterable, or the cast throws ClassCastException inside the
                // transaction. NetworkCallback creates this step only after checking that body()
                // is not null.
                transaction.A((Iterable) this.response.body());
                return;

            case 1:
                transaction.G(SeriesModel.class).f().d();
                transaction.A((Iterable) this.response.body());
                return;

            case 2:
                transaction.G(SeriesModel.class).f().d();
                transaction.A((Iterable) this.response.body());
                return;

            case 3:
                transaction.G(EPGChannel.class).f().d();
                transaction.A((Iterable) this.response.body());
                return;

            case 4:
                transaction.G(EPGChannel.class).f().d();
                transaction.A((Iterable) this.response.body());
                return;

            default:
                transaction.G(MovieModel.class).f().d();
                transaction.A((Iterable) this.response.body());
                return;
        }
    }

}
