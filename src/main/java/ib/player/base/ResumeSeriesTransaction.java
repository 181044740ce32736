/*
 * Realm transaction step that copies a saved ResumeSeriesModel onto the SeriesModel with the same
 * name and marks that series as recent. It passes the field "name" and the resume's name into a
 * query on SeriesModel and writes only when a model comes back. All three branches do the same
 * work. NetworkCallback creates type 1 for its first series request and type 2 for its second.
 */
package ib.player.base;

import ib.player.models.ResumeSeriesModel;
import ib.player.models.SeriesModel;

import io.realm.RealmQuery;
import io.realm.Realm;

public final class ResumeSeriesTransaction implements Realm.Transaction {

    public final int type;
    public final ResumeSeriesModel resume;

    public ResumeSeriesTransaction(ResumeSeriesModel resumeSeriesModel, int type) {
        this.type = type;
        this.resume = resumeSeriesModel;
    }

    @Override
    public final void execute(Realm transaction) {
        switch (type) {
            case 0 -> {
                final SeriesModel seriesModel = (SeriesModel)
                        ((RealmQuery) transaction.G(SeriesModel.class)
                                .e("name", resume.getName()))
                                .h();

                // When no series carries this name, the resume entry is skipped without error, and
                // the matching record keeps whatever positions it already had.
                if (seriesModel != null) {
                    seriesModel.setIs_recent(true);

                    // season_pos and episode_pos are copied as given, with no range check against
                    // the series data.
                    seriesModel.setSeason_pos(resume.getSeason_pos());

                    seriesModel.setEpisode_pos(resume.getEpisode_pos());
                }

                // This return only leaves execute early; arrow cases do not fall through, so the
                // other branches end the same way without one.
                return;
            }
            case 1 -> {
                final SeriesModel seriesModel = (SeriesModel)
                        ((RealmQuery) transaction.G(SeriesModel.class)
                                .e("name", resume.getName()))
                                .h();
                // The same null check applies here: without a match, nothing is written for this
                // entry.
                if (seriesModel != null) {
                    seriesModel.setIs_recent(true);
                    seriesModel.setSeason_pos(resume.getSeason_pos());
                    seriesModel.setEpisode_pos(resume.getEpisode_pos());
                }
            }
            default -> {
                final SeriesModel seriesModel = (SeriesModel)
                        ((RealmQuery) transaction.G(SeriesModel.class)
                                .e("name", resume.getName()))
                                .h();
                if (seriesModel != null) {
                    seriesModel.setIs_recent(true);
                    seriesModel.setSeason_pos(resume.getSeason_pos());
                    seriesModel.setEpisode_pos(resume.getEpisode_pos());
                }
            }
        }
    }

}
