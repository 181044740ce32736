/*
 * A TV series as a BaseModel: it reports the SERIES category type, gives its cover as the image,
 * returns its plot as the description and returns an empty studio. Besides the panel's details it
 * keeps favourite and recent flags and the season and episode positions, which callers set through
 * setters. For a plain playlist, fromEpisode derives a series row from an episode that
 * EpisodeModel.fromM3UItem parsed.
 */
package ib.player.models;

import com.google.gson.annotations.SerializedName;

import ib.player.base.CategoryType;

import io.realm.O_2;

import java.io.Serializable;

public class SeriesModel extends O_2 implements BaseModel, Serializable {
    private String name;
    private String series_id;
    /**
     * Gson reads the JSON key "cover" into this field. The field can be renamed, but the key must
     * stay "cover".
     */
    @SerializedName("cover")
    private String stream_icon;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    private String rating;
    private String age;
    private String youtube_trailer;
    private String tmdb;
    private String category_id;
    private String category_name;
    private boolean is_favorite;
    private boolean is_recent;
    private int season_pos;
    private int episode_pos;

    public SeriesModel() {
    }

    public String getAge() {
        return age;
    }

    public String getCast() {
        return cast;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    @Override
    public CategoryType getCategoryType() {
        return CategoryType.SERIES;
    }

    /**
     * Unlike movies and channels, a series returns its plot here rather than "".
     */
    @Override
    public String getDescription() {
        return plot;
    }

    public String getDirector() {
        return director;
    }

    public int getEpisode_pos() {
        return episode_pos;
    }

    public String getGenre() {
        return genre;
    }

    @Override
    public String getImage() {
        return stream_icon;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    @Override
    public String getStudio() {
        return "";
    }

    /**
     * Returns tmdb, not a field named tmdb_id as in MovieModel.
     */
    public String getTmdb() {
        return tmdb;
    }

    /**
     * Returns the youtube_trailer field.
     */
    public String getYoutube() {
        return youtube_trailer;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setEpisode_pos(int episode_pos) {
        this.episode_pos = episode_pos;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public void setSeason_pos(int season_pos) {
        this.season_pos = season_pos;
    }

    /** The row of a series of a plain M3U playlist, made from one of its episodes. */
    public static SeriesModel fromEpisode(EpisodeModel episode) {
        // The series name serves as both name and series_id, so any two episodes named "Breaking
        // Bad S01 E01" and "Breaking Bad S02 E05" yield the same id "Breaking Bad".
        SeriesModel series = new SeriesModel();
        series.name = episode.getSeries_name();
        series.series_id = episode.getSeries_name();
        series.stream_icon = episode.getStream_icon();
        // The episode's category name, which is the playlist group, becomes both category id and
        // category name. The panel fields plot, cast and rating stay null.
        series.category_id = episode.getCategory_name();
        series.category_name = episode.getCategory_name();
        return series;
    }
}
