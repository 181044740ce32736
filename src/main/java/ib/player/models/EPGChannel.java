/*
 * A live TV channel as a BaseModel: it reports the LIVE category type, gives its stream icon as
 * the image, and returns empty strings for description and studio. A channel gets its fields
 * either from outside this class or from fromM3UItem, which maps one plain playlist entry. The
 * number and the favourite, lock and recent flags are set afterwards through setters.
 */
package ib.player.models;

import ib.player.base.CategoryType;

import io.realm.O_2;

import java.io.Serializable;

import playlist.PlaylistEntry;

public class EPGChannel extends O_2 implements BaseModel, Serializable {
    private String num;
    private String name;
    private String stream_id;
    private String stream_icon;
    private String category_id;
    private String category_name;
    private String url;
    private boolean is_favorite;
    private boolean is_locked;
    private boolean is_recent;
    /** 1 when the panel keeps an archive (catch-up) of the channel. */
    private int tv_archive;

    public EPGChannel() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    /**
     * Always LIVE, whatever the channel's own category, so callers can branch on the type without
     * checking the class.
     */
    @Override
    public CategoryType getCategoryType() {
        return CategoryType.LIVE;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getImage() {
        return stream_icon;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getStream_icon() {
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

    public boolean is_favorite() {
        return is_favorite;
    }

    public boolean is_locked() {
        return is_locked;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    /** A live channel from an M3U entry; the group title is its category. */
    public static EPGChannel fromM3UItem(PlaylistEntry item) {
        // Only name, stream id, icon, category and URL are filled. num stays null, tv_archive
        // stays 0 and every flag stays false.
        EPGChannel channel = new EPGChannel();
        channel.name = item.getName();
        channel.stream_id = item.tvgId;
        channel.stream_icon = item.logo;
        // The group title serves as both category id and category name. An entry with group "News"
        // therefore falls into the category whose id is "News".
        channel.category_id = item.group;
        channel.category_name = item.group;
        channel.url = item.url;
        return channel;
    }
}
