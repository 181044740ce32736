/*
 * A saved point in a series: its name and its season and episode positions, each with a getter and
 * a setter. SeriesModel carries the same season_pos and episode_pos pair.
 */
package ib.player.models;

public class ResumeSeriesModel {
    private String name;
    private int season_pos;
    private int episode_pos;

    public ResumeSeriesModel() {
    }

    public int getEpisode_pos() {
        return episode_pos;
    }

    public String getName() {
        return name;
    }

    public int getSeason_pos() {
        return season_pos;
    }

    public void setEpisode_pos(int episode_pos) {
        this.episode_pos = episode_pos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeason_pos(int season_pos) {
        this.season_pos = season_pos;
    }
}
