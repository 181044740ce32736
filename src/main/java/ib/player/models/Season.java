/*
 * One season of a series. The constructor sets its name, number and cover, and setEpisodeModels
 * attaches its episodes afterwards. The episode list stays null until then, and cover has no
 * getter here.
 */
package ib.player.models;

import java.util.List;

public class Season {
    private String name;
    private int season_number;
    private String cover;
    private List<EpisodeModel> episodeModels;

    public Season() {
    }

    public Season(String name, int season_number, String cover) {
        this.name = name;
        this.season_number = season_number;
        this.cover = cover;
    }

    public List<EpisodeModel> getEpisodeModels() {
        return episodeModels;
    }

    public String getName() {
        return name;
    }

    public int getSeason_number() {
        return season_number;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
    }
}
