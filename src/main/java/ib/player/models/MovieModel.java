/*
 * A VOD movie as a BaseModel: it reports the VOD category type, gives its stream icon as the
 * image, and returns empty description and studio. Besides the panel fields it carries favourite
 * and recent flags and the pro and time values, which callers set through setters. fromM3UItem
 * builds a movie from a plain playlist entry. It takes the id and container extension from the
 * URL's last path segment, in the same way as EpisodeModel.fromM3UItem.
 */
package ib.player.models;

import ib.player.base.CategoryType;

import io.realm.O_2;

import java.io.Serializable;

import playlist.PlaylistEntry;

public class MovieModel extends O_2 implements BaseModel, Serializable {
    private int num;
    private String name;
    private String stream_id;
    private String stream_icon;
    private String category_id;
    /**
     * Starts as "" unlike the other strings, so a movie built without a category reports "" rather
     * than null.
     */
    private String category_name = "";
    private String container_extension;
    private String url;
    private String tmdb_id;
    private boolean is_favorite;
    private boolean is_recent;
    private int pro;
    private long time;

    public MovieModel() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    @Override
    public CategoryType getCategoryType() {
        return CategoryType.VOD;
    }

    @Override
    public String getDescription() {
        return "";
    }

    /**
     * Returns container_extension. fromM3UItem leaves it "" when the URL's last segment has no
     * dot.
     */
    public String getExtension() {
        return container_extension;
    }

    @Override
    public String getImage() {
        return stream_icon;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getPro() {
        return pro;
    }

    /**
     * Returns the same stream_icon as getImage.
     */
    public String getStreamIcon() {
        return stream_icon;
    }

    public String getStream_id() {
        return stream_id;
    }

    @Override
    public String getStudio() {
        return "";
    }

    public String getUrl() {
        return url;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public long getTime() {
        return time;
    }

    /** A movie from an M3U entry: its id and extension come from the last part of the URL. */
    public static MovieModel fromM3UItem(PlaylistEntry item) {
        // Only name, icon, category, URL, stream id and extension are set. num, tmdb_id, pro, time
        // and the flags keep their defaults.
        MovieModel movie = new MovieModel();
        movie.name = item.getName();
        movie.stream_icon = item.logo;
        // The group title serves as both category id and category name, as it does for EPGChannel.
        movie.category_id = item.group;
        movie.category_name = item.group;
        movie.url = item.url;
        String file = item.url.substring(item.url.lastIndexOf('/') + 1);
        int dot = file.lastIndexOf('.');
        movie.stream_id = dot < 0 ? file : file.substring(0, dot);
        movie.container_extension = dot < 0 ? "" : file.substring(dot + 1);
        return movie;
    }
}
