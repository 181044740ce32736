/*
 * Realm write step that sets a favourite or locked flag on one stored record, with the type
 * choosing the model class and the flag. It passes the model class, the field "name" and the name
 * to a lookup, and sets the flag only when that returns a record. Callers queue one instance per
 * saved name after a list is written, so that user marks reach the new records. As a
 * ListenerEvent, it also hands the name to a PlaybackListener.
 */
package ib.player.base;

import com.google.android.material.datepicker.e_2;

import events.ListenerEvent;

import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;

import playback.EventDetails;
import playback.PlaybackListener;

public final class FlagByNameTransaction implements Realm.Transaction, ListenerEvent {

    /**
     * Types 0, 7 and 9 mark an EPGChannel as favourite. Types 1, 8 and 10 lock an EPGChannel.
     * Types 3, 5 and 6 mark a SeriesModel as favourite. Types 2 and 4, and every other value, mark
     * a MovieModel as favourite.
     */
    public final int type;
    public final String name;

    public FlagByNameTransaction(String name, int type) {
        this.type = type;
        this.name = name;
    }

    public FlagByNameTransaction(EventDetails eventDetails, String name, long timeMs, long durationMs) {
        // Type 12 is handled by invoke; execute sends it to the default branch, which marks a
        // MovieModel as favourite.
        this.type = 12;
        this.name = name;
    }

    @Override
    public void invoke(Object object) {
        switch (type) {
            default:
                // invoke has only a default branch, so every type casts to PlaybackListener, which
                // throws ClassCastException for another type.
                PlaybackListener realm$delete = (PlaybackListener) object;
                // getClass() throws NullPointerException when object is null, before onEvent is
                // reached.
                realm$delete.getClass();
                realm$delete.onEvent(name);
                break;
        }
    }

    @Override
    public void execute(Realm realmDefaults) {
        switch (type) {
            case 0 -> {
                final EPGChannel channel = (EPGChannel) e_2.c(realmDefaults, EPGChannel.class, "name", name);
                // When no record carries the name, nothing is changed and no error is raised; this
                // applies in every branch.
                if (channel != null) {
                    channel.setIs_favorite(true);
                }
            }
            case 1 -> {
                final EPGChannel channel2 = (EPGChannel) e_2.c(realmDefaults, EPGChannel.class, "name", name);
                if (channel2 != null) {
                    channel2.setIs_locked(true);
                }
            }
            case 2 -> {
                final MovieModel movie = (MovieModel) e_2.c(realmDefaults, MovieModel.class, "name", name);
                if (movie != null) {
                    movie.setIs_favorite(true);
                }
            }
            case 3 -> {
                final SeriesModel series = (SeriesModel) e_2.c(realmDefaults, SeriesModel.class, "name", name);
                if (series != null) {
                    series.setIs_favorite(true);
                }
            }
            case 4 -> {
                final MovieModel movie2 = (MovieModel) e_2.c(realmDefaults, MovieModel.class, "name", name);
                if (movie2 != null) {
                    movie2.setIs_favorite(true);
                }
            }
            case 5 -> {
                final SeriesModel series2 = (SeriesModel) e_2.c(realmDefaults, SeriesModel.class, "name", name);
                if (series2 != null) {
                    series2.setIs_favorite(true);
                }
            }
            case 6 -> {
                final SeriesModel series3 = (SeriesModel) e_2.c(realmDefaults, SeriesModel.class, "name", name);
                if (series3 != null) {
                    series3.setIs_favorite(true);
                }
            }
            case 7 -> {
                final EPGChannel channel3 = (EPGChannel) e_2.c(realmDefaults, EPGChannel.class, "name", name);
                if (channel3 != null) {
                    channel3.setIs_favorite(true);
                }
            }
            case 8 -> {
                final EPGChannel channel4 = (EPGChannel) e_2.c(realmDefaults, EPGChannel.class, "name", name);
                if (channel4 != null) {
                    channel4.setIs_locked(true);
                }
            }
            case 9 -> {
                final EPGChannel channel5 = (EPGChannel) e_2.c(realmDefaults, EPGChannel.class, "name", name);
                if (channel5 != null) {
                    channel5.setIs_favorite(true);
                }
            }
            case 10 -> {
                final EPGChannel channel6 = (EPGChannel) e_2.c(realmDefaults, EPGChannel.class, "name", name);
                if (channel6 != null) {
                    channel6.setIs_locked(true);
                }
            }
            default -> {
                final MovieModel movie3 = (MovieModel) e_2.c(realmDefaults, MovieModel.class, "name", name);
                if (movie3 != null) {
                    movie3.setIs_favorite(true);
                }
            }
        }
    }

}
