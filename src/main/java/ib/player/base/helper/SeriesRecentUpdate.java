/*
 * Realm transaction that stores the resume state of one series, found by its name: the recent flag
 * and the season and episode positions. It has to run through realm.executeTransaction.
 */
package ib.player.base.helper;

import ib.player.models.SeriesModel;

public final class SeriesRecentUpdate implements io.realm.Realm.Transaction {
    public final String seriesName;
    public final boolean isRecent;
    public final int seasonPos;
    public final int episodePos;

    public SeriesRecentUpdate(int seasonPos, int episodePos, String seriesName, boolean isRecent) {
        this.seriesName = seriesName;
        this.isRecent = isRecent;
        this.seasonPos = seasonPos;
        this.episodePos = episodePos;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        SeriesModel s = (SeriesModel) com.google.android.material.datepicker.e_2.c(realm, SeriesModel.class, "name", seriesName);
        // When no row is returned for the name, the store stays unchanged.
        if (s != null) {
            s.setIs_recent(isRecent);
            s.setSeason_pos(seasonPos);
            s.setEpisode_pos(episodePos);
        }
    }
}
