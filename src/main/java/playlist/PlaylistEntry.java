package playlist;

/**
 * One entry of an M3U playlist: the attributes of its #EXTINF line and the stream URL below it.
 */
public class PlaylistEntry {
    public String url;
    public String name;
    public String tvgId;
    public String logo;
    public String group;

    public String getName() {
        return name == null ? "" : name;
    }
}
