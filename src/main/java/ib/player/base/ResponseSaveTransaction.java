package ib.player.base;

import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.x_2;
import io.realm.y_2;

import retrofit2.Response;

public final class ResponseSaveTransaction implements x_2 {

    public final int type;
    public final Response response;

    public ResponseSaveTransaction(Response response, int type) {
        this.type = type;
        this.response = response;
    }

    @Override
    public final void j(y_2 transaction) {
        switch (type) {
            case 0:
                transaction.G(MovieModel.class).f().d();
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
