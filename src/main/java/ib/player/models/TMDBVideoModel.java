/*
 * Read-only record of one video entry with an id, key, name, site, type and publication time, all
 * kept as strings whose field names match snake_case keys.
 */
package ib.player.models;

import java.io.Serializable;

public class TMDBVideoModel implements Serializable {
    String id;
    String key;
    String name;
    String published_at;
    String site;
    String type;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPublished_at() {
        return published_at;
    }

    public String getSite() {
        return site;
    }

    public String getType() {
        return type;
    }

    /**
     * Lists the fields in a different order from their declaration, and any null field prints as
     * null through string concatenation.
     */
    @Override
    public String toString() {
        return "TMDBVideoModel{" +
                "name='" + name + '\'' +
                ", key='" + key + '\'' +
                ", site='" + site + '\'' +
                ", type='" + type + '\'' +
                ", published_at='" + published_at + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
