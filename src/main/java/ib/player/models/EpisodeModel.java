/*
 * An episode of a series: its number, season, title, stream URL, container extension and info.
 * fromM3UItem builds one from a plain playlist entry by parsing a season and episode code out of
 * the entry's name. SeriesModel.fromEpisode then takes this episode's series name, icon and
 * category to build the series row.
 */
package ib.player.models;

import io.realm.O_2;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import playlist.PlaylistEntry;

public class EpisodeModel extends O_2 implements Serializable {
    private String id;
    private int episode_num;
    private String title;
    private String container_extension;
    private int season;
    private EpisodeInfoModel info;
    private String url;
    private String stream_icon;
    private String series_name;
    private String season_name;
    private String category_name;

    public EpisodeModel() {
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public int getEpisode_num() {
        return episode_num;
    }

    public String getId() {
        return id;
    }

    public EpisodeInfoModel getInfo() {
        return info;
    }

    public int getSeason() {
        return season;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setInfo(EpisodeInfoModel info) {
        this.info = info;
    }

    public String getSeason_name() {
        return season_name;
    }

    /**
     * Case-insensitive and must match the whole name. For "Breaking Bad S01 E02 Pilot", the lazy
     * group 1 stops at "Breaking Bad". The separators before "S" are skipped, group 2 is "01" and
     * group 3 is "02".
     */
    private static final Pattern EPISODE_NAME = Pattern.compile("(.*?)[\\s._-]*S(\\d+)\\s*E(\\d+).*", Pattern.CASE_INSENSITIVE);

    /** An episode from an M3U entry named like "Series S01 E02", or null when the name has no such code. */
    public static EpisodeModel fromM3UItem(PlaylistEntry item) {
        Matcher matcher = EPISODE_NAME.matcher(item.getName());
        // A name with no S..E code, such as "Breaking Bad Pilot", yields no episode. A season or
        // episode number too long for an int makes parseInt throw.
        if (!matcher.matches()) {
            return null;
        }
        EpisodeModel episode = new EpisodeModel();
        episode.series_name = matcher.group(1).trim();
        episode.season = Integer.parseInt(matcher.group(2));
        episode.episode_num = Integer.parseInt(matcher.group(3));
        // Keeps the digits as written, so "S01" gives season 1 but season_name "S01", and "s1e2"
        // gives "S1".
        episode.season_name = "S" + matcher.group(2);
        episode.title = item.getName();
        episode.url = item.url;
        episode.stream_icon = item.logo;
        episode.category_name = item.group;
        String file = item.url.substring(item.url.lastIndexOf('/') + 1);
        int dot = file.lastIndexOf('.');
        episode.id = dot < 0 ? file : file.substring(0, dot);
        episode.container_extension = dot < 0 ? "" : file.substring(dot + 1);
        return episode;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getCategory_name() {
        return category_name;
    }
}
