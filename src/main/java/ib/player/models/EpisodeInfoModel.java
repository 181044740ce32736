package ib.player.models;

import io.realm.RealmObject;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EpisodeInfoModel extends RealmObject
        implements Serializable {

    @SerializedName("bitrate")
    private int bitrate;
    @SerializedName("duration")
    private String duration;
    @SerializedName("duration_secs")
    private int duration_secs;
    @SerializedName("movie_image")
    private String movie_image;
    @SerializedName("name")
    private String name;
    @SerializedName("plot")
    private String plot;
    @SerializedName("rating")
    private String rating;
    @SerializedName("air_date")
    private String releasedate;
    @SerializedName("tmdb_id")
    String tmdb_id;

    public int getBitrate() {
        return bitrate;
    }

    public String getDuration() {
        return duration;
    }

    public int getDuration_secs() {
        return duration_secs;
    }

    public String getMovie_image() {
        String image = movie_image;
        return image == null ? "" : movie_image;
    }

    public String getName() {
        return name;
    }

    public String getPlot() {
        return plot == null ? "" : plot;
    }

    public float getRating() {
        if (rating != null && !rating.isEmpty())
            return Float.parseFloat(rating);
        else
            return 0;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getTmdb_id() {
        return tmdb_id == null ? "" : tmdb_id;
    }

    public void setTmdb_id(String id) {
        this.tmdb_id = id;
    }

    public EpisodeInfoModel() {
    }
}
