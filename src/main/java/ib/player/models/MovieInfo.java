/*
 * The detail of a movie: images, plot, genre, release date, duration, age, ratings, cast,
 * director, TMDB id and trailer. Every field is read-only here and stays null unless filled from
 * outside. backdrop_path is the only list.
 */
package ib.player.models;

import java.util.List;

public class MovieInfo {
    private String movie_image;
    private String cover_big;
    private List<String> backdrop_path;
    private String plot;
    private String genre;
    private String releasedate;
    private String duration;
    private String age;
    private String rating;
    private String mpaa_rating;
    private String actors;
    private String director;
    private String tmdb_id;
    private String youtube_trailer;

    public MovieInfo() {
    }

    public String getActors() {
        return actors;
    }

    public String getAge() {
        return age;
    }

    /**
     * Several getter names differ from their fields (getBackdropPath, getCoverBig, getMovieImage,
     * getRatingMpaa), so a search by field name misses them.
     */
    public List<String> getBackdropPath() {
        return backdrop_path;
    }

    public String getCoverBig() {
        return cover_big;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public String getMovieImage() {
        return movie_image;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Returns the mpaa_rating field, which is separate from rating.
     */
    public String getRatingMpaa() {
        return mpaa_rating;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }
}
