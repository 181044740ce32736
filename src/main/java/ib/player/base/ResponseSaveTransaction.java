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
                transaction.where(MovieModel.class).findAll().deleteAllFromRealm();
                transaction.copyToRealm((Iterable) this.response.body());
                return;

            case 1:
                transaction.where(SeriesModel.class).findAll().deleteAllFromRealm();
                transaction.copyToRealm((Iterable) this.response.body());
                return;

            case 2:
                transaction.where(SeriesModel.class).findAll().deleteAllFromRealm();
                transaction.copyToRealm((Iterable) this.response.body());
                return;

            case 3:
                transaction.where(EPGChannel.class).findAll().deleteAllFromRealm();
                transaction.copyToRealm((Iterable) this.response.body());
                return;

            case 4:
                transaction.where(EPGChannel.class).findAll().deleteAllFromRealm();
                transaction.copyToRealm((Iterable) this.response.body());
                return;

            default:
                transaction.where(MovieModel.class).findAll().deleteAllFromRealm();
                transaction.copyToRealm((Iterable) this.response.body());
                return;
        }
    }

}
