package ib.player.base;

import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;

public final class FlagByNameTransaction implements Realm.Transaction {

    public final int type;
    public final String name;

    public FlagByNameTransaction(String name, int type) {
        this.type = type;
        this.name = name;
    }

    @Override
    public void execute(Realm realmDefaults) {
        switch (type) {
            case 0 -> {
                final EPGChannel channel = (EPGChannel) realmDefaults.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel != null) {
                    channel.setIs_favorite(true);
                }
            }
            case 1 -> {
                final EPGChannel channel2 = (EPGChannel) realmDefaults.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel2 != null) {
                    channel2.setIs_locked(true);
                }
            }
            case 2 -> {
                final MovieModel movie = (MovieModel) realmDefaults.where(MovieModel.class).equalTo("name", name).findFirst();
                if (movie != null) {
                    movie.setIs_favorite(true);
                }
            }
            case 3 -> {
                final SeriesModel series = (SeriesModel) realmDefaults.where(SeriesModel.class).equalTo("name", name).findFirst();
                if (series != null) {
                    series.setIs_favorite(true);
                }
            }
            case 4 -> {
                final MovieModel movie2 = (MovieModel) realmDefaults.where(MovieModel.class).equalTo("name", name).findFirst();
                if (movie2 != null) {
                    movie2.setIs_favorite(true);
                }
            }
            case 5 -> {
                final SeriesModel series2 = (SeriesModel) realmDefaults.where(SeriesModel.class).equalTo("name", name).findFirst();
                if (series2 != null) {
                    series2.setIs_favorite(true);
                }
            }
            case 6 -> {
                final SeriesModel series3 = (SeriesModel) realmDefaults.where(SeriesModel.class).equalTo("name", name).findFirst();
                if (series3 != null) {
                    series3.setIs_favorite(true);
                }
            }
            case 7 -> {
                final EPGChannel channel3 = (EPGChannel) realmDefaults.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel3 != null) {
                    channel3.setIs_favorite(true);
                }
            }
            case 8 -> {
                final EPGChannel channel4 = (EPGChannel) realmDefaults.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel4 != null) {
                    channel4.setIs_locked(true);
                }
            }
            case 9 -> {
                final EPGChannel channel5 = (EPGChannel) realmDefaults.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel5 != null) {
                    channel5.setIs_favorite(true);
                }
            }
            case 10 -> {
                final EPGChannel channel6 = (EPGChannel) realmDefaults.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel6 != null) {
                    channel6.setIs_locked(true);
                }
            }
            default -> {
                final MovieModel movie3 = (MovieModel) realmDefaults.where(MovieModel.class).equalTo("name", name).findFirst();
                if (movie3 != null) {
                    movie3.setIs_favorite(true);
                }
            }
        }
    }

}
