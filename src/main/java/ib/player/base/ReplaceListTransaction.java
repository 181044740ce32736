/*
 * Realm transaction step whose type picks the model classes it works on before it passes the given
 * items to the Realm instance. Type 0 uses EPGChannel and type 1 uses MovieModel. Any other value
 * covers both EpisodeModel and SeriesModel. It also acts as a ListenerEvent, whose invoke only
 * casts the object to PlaybackListener.
 */
package ib.player.base;

import events.ListenerEvent;

import ib.player.models.EPGChannel;
import ib.player.models.EpisodeModel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;

import java.util.List;

import playback.EventDetails;
import playback.PlaybackListener;

public final class ReplaceListTransaction implements Realm.Transaction, ListenerEvent {

    public final int type;
    public final List items;

    public ReplaceListTransaction(int type, List items) {
        this.type = type;
        this.items = items;
    }

    public ReplaceListTransaction(EventDetails eventDetails, List items) {
        // Type 3 falls to the default branch in execute, so it touches both EpisodeModel and
        // SeriesModel.
        this.type = 3;
        this.items = items;
    }

    @Override
    public void invoke(Object object) {
        switch (type) {
            default:
                ((PlaybackListener) object).getClass();
                break;
        }
    }

    @Override
    public void execute(Realm realmDefaults) {
        switch (type) {
            case 0 -> {
                realmDefaults.G(EPGChannel.class).f().d();
                realmDefaults.F(items);
            }
            case 1 -> {
                realmDefaults.G(MovieModel.class).f().d();
                realmDefaults.F(items);
            }
            default -> {
                // EpisodeModel is handled before SeriesModel, within the same transaction as the
                // new items.
                realmDefaults.G(EpisodeModel.class).f().d();
                realmDefaults.G(SeriesModel.class).f().d();
                realmDefaults.F(items);
            }
        }
    }

}
