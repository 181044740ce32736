package ib.player.base.helper;

import ib.player.models.MovieModel;

import io.realm.Realm;

/**
 * Stores a movie's place in the resume list: whether it is listed, the position in ms, the watched
 * percentage and its TMDB id. The movie is found by stream_id.
 */
public final class MovieRecentUpdate implements Realm.Transaction {
    public final String streamId;
    public final String tmdbId;
    public final boolean isRecent;
    public final long position;
    public final int pro;

    public MovieRecentUpdate(String streamId, String tmdbId, boolean isRecent, long position, int pro) {
        this.streamId = streamId;
        this.tmdbId = tmdbId;
        this.isRecent = isRecent;
        this.position = position;
        this.pro = pro;
    }

    @Override
    public void execute(Realm realm) {
        MovieModel movie = realm.where(MovieModel.class).equalTo("stream_id", streamId).findFirst();
        if (movie != null) {
            movie.setIs_recent(isRecent);
            movie.setTime(position);
            movie.setPro(pro);
            movie.setTmdb_id(tmdbId);
        }
    }
}
