/*
 * Realm transaction step that copies a saved ResumeModel onto the MovieModel with the same name
 * and marks that movie as recent. It passes the field "name" and the resume's name into a query on
 * MovieModel and writes only when a model comes back. Type 0, used by ListResultCallback, copies
 * pro and last_position. Type 1 and any other value, used by NetworkCallback, also copy tmdb_id.
 */
package ib.player.base;

import ib.player.models.MovieModel;
import ib.player.models.ResumeModel;

import io.realm.RealmQuery;
import io.realm.Realm;

public final class ResumeMovieTransaction implements Realm.Transaction {

    public final int type;
    public final ResumeModel resume;

    public ResumeMovieTransaction(ResumeModel resumeModel, int type) {
        this.type = type;
        this.resume = resumeModel;
    }

    @Override
    public final void execute(Realm transaction) {
        switch (type) {
            case 0 -> {
                final MovieModel movieModel = (MovieModel)((RealmQuery)
                        transaction.G(MovieModel.class)
                                .e("name", resume.getName())).h();

                // When no movie carries this name, the resume entry is dropped without error.
                if (movieModel != null) {
                    movieModel.setIs_recent(true);
                    movieModel.setPro(resume.getPro());
                    // last_position from the resume is stored in the model's time field.
                    movieModel.setTime(resume.getLast_position());
                }
            }

            case 1 -> {
                final MovieModel movieModel = (MovieModel)((RealmQuery)
                        transaction.G(MovieModel.class)
                                .e("name", resume.getName())).h();

                if (movieModel != null) {
                    movieModel.setIs_recent(true);
                    movieModel.setPro(resume.getPro());
                    movieModel.setTime(resume.getLast_position());
                    // tmdb_id is copied only in the branches NetworkCallback uses, not in type 0.
                    movieModel.setTmdb_id(resume.getTmdb_id());
                }
            }
            default -> {
                final MovieModel movieModel = (MovieModel)((RealmQuery)
                        transaction.G(MovieModel.class)
                                .e("name", resume.getName())).h();

                if (movieModel != null) {
                    movieModel.setIs_recent(true);
                    movieModel.setPro(resume.getPro());
                    movieModel.setTime(resume.getLast_position());
                    movieModel.setTmdb_id(resume.getTmdb_id());
                }
            }
        }
    }
}
