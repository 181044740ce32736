package ib.player.base;

import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;

import java.util.List;

public final class ReplaceListTransaction implements Realm.Transaction {

    public final int type;
    public final List items;

    public ReplaceListTransaction(int type, List items) {
        this.type = type;
        this.items = items;
    }

    @Override
    public void execute(Realm realmDefaults) {
        switch (type) {
            case 0 -> {
                realmDefaults.where(EPGChannel.class).findAll().deleteAllFromRealm();
                realmDefaults.insert(items);
            }
            case 1 -> {
                realmDefaults.where(MovieModel.class).findAll().deleteAllFromRealm();
                realmDefaults.insert(items);
            }
            default -> {
                realmDefaults.where(EpisodeModel.class).findAll().deleteAllFromRealm();
                realmDefaults.where(SeriesModel.class).findAll().deleteAllFromRealm();
                realmDefaults.insert(items);
            }
        }
    }

}
