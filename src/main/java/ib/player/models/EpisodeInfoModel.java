/*
 * Models one episode's details parsed from JSON by Gson, with each field exposed through a
 * realmGet$/realmSet$ pair and public getters that call those accessors instead of reading fields
 * directly. Because the accessors are public and overridable, whatever a subclass returns from
 * them is what the getters report. Several getters turn absent data into defaults: image, plot and
 * TMDB id become an empty string and a missing rating becomes 0, while name, duration and release
 * date can still come back null.
 */
package ib.player.models;

import io.realm.O_2;
import io.realm.internal.y_2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EpisodeInfoModel extends O_2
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
    /**
     * The release date is read from the air_date key, so the field name and the JSON key differ.
     */
    @SerializedName("air_date")
    private String releasedate;
    @SerializedName("tmdb_id")
    String tmdb_id;

    public int getBitrate() {
        return realmGet$bitrate();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public int getDuration_secs() {
        return realmGet$duration_secs();
    }

    public String getMovie_image() {
        // The accessor is called once for the null test and again for the returned value, so an
        // overriding accessor is consulted twice.
        String image = realmGet$movie_image();
        return image == null ? "" : realmGet$movie_image();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPlot() {
        return realmGet$plot() == null ? "" : realmGet$plot();
    }

    /**
     * Parses the stored text, so 7.5 yields 7.5f while null or empty text yields 0; any other
     * non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public float getRating() {
        if (realmGet$rating() != null && !realmGet$rating().isEmpty())
            return Float.parseFloat(realmGet$rating());
        else
            return 0;
    }

    public String getReleasedate() {
        return realmGet$releasedate();
    }

    public void setMovie_image(String movie_image) {
        realmSet$movie_image(movie_image);
    }

    public void setPlot(String plot) {
        realmSet$plot(plot);
    }

    public String getTmdb_id() {
        return realmGet$tmdb_id() == null ? "" : realmGet$tmdb_id();
    }

    public void setTmdb_id(String id) {
        realmSet$tmdb_id(id);
    }

    /**
     * Gson uses this no-arg constructor when it builds an instance, and since the fields have no
     * initializers, keys missing from the JSON leave them at zero or null.
     */
    public EpisodeInfoModel() {
        super(0);
        if (this instanceof y_2)
            ((y_2) this).a();
    }

    public int realmGet$bitrate() {
        return bitrate;
    }

    public String realmGet$duration() {
        return duration;
    }

    public int realmGet$duration_secs() {
        return duration_secs;
    }

    public String realmGet$movie_image() {
        return movie_image;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$plot() {
        return plot;
    }

    public String realmGet$rating() {
        return rating;
    }

    public String realmGet$releasedate() {
        return releasedate;
    }

    public String realmGet$tmdb_id() {
        return tmdb_id;
    }

    /**
     * These setters store values as given, with no null or range checks; the defaults are applied
     * only on read, by the public getters above.
     */
    public void realmSet$bitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    public void realmSet$duration_secs(int duration_secs) {
        this.duration_secs = duration_secs;
    }

    public void realmSet$movie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$plot(String plot) {
        this.plot = plot;
    }

    public void realmSet$rating(String rating) {
        this.rating = rating;
    }

    public void realmSet$releasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public void realmSet$tmdb_id(String tmdbId) {
        this.tmdb_id = tmdbId;
    }
}
