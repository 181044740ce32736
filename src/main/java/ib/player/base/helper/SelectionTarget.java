/*
 * There are two constructors for two uses. The flag form fills kind, name and value and leaves
 * owner null. The colour form fills owner and isTextColor and leaves name null and value false.
 * execute changes only the first row whose name equals name, and does nothing when there is none,
 * so when rows share a name only one of them changes. Kind 5, and any kind outside 0 to 4, falls
 * to the default branch and writes nothing.
 */
package ib.player.base.helper;

import ib.player.models.EPGChannel;
import ib.player.models.MovieModel;
import ib.player.models.SeriesModel;

import io.realm.Realm;

/**
 * Sets one flag on the row with the given name, by kind:
 * 0 channel is_locked, 1 channel is_favorite, 2 movie is_favorite, 3 series is_favorite, 4 channel is_recent.
 * Kind 5 is no transaction: it only carries the colour picker's owner (a SubtitleStyleFragment) and
 * whether the text colour or the background colour is being picked.
 */
public final class SelectionTarget implements Realm.Transaction {

    public final int kind;
    public final String name;
    public final boolean value;
    public final Object owner;
    public final boolean isTextColor;

    public SelectionTarget(int kind, String name, boolean value) {
        this.kind = kind;
        this.name = name;
        this.value = value;
        this.owner = null;
        this.isTextColor = false;
    }

    /**
     * Meant for kind 5; name stays null, so this object changes nothing when used as a
     * transaction.
     */
    public SelectionTarget(int kind, Object owner, boolean isTextColor) {
        this.kind = kind;
        this.name = null;
        this.value = false;
        this.owner = owner;
        this.isTextColor = isTextColor;
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            case 0: {
                // findFirst returns null when no channel has this name; the null check then skips
                // the write.
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel != null) {
                    channel.setIs_locked(value);
                }
                break;
            }
            case 1: {
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel != null) {
                    channel.setIs_favorite(value);
                }
                break;
            }
            case 2: {
                MovieModel movie = realm.where(MovieModel.class).equalTo("name", name).findFirst();
                if (movie != null) {
                    movie.setIs_favorite(value);
                }
                break;
            }
            case 3: {
                SeriesModel series = realm.where(SeriesModel.class).equalTo("name", name).findFirst();
                if (series != null) {
                    series.setIs_favorite(value);
                }
                break;
            }
            case 4: {
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", name).findFirst();
                if (channel != null) {
                    channel.setIs_recent(value);
                }
                break;
            }
            // Kind 5 reaches this branch, so running it inside a transaction has no effect.
            default:
                break;
        }
    }
}
