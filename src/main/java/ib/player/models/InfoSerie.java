/*
 * Holds a series' info and its seasons. The seasons list starts empty rather than null, so it can
 * be iterated before setSeasons. info, and the backdrop list inside it, stay null until set.
 */
package ib.player.models;

import java.util.ArrayList;
import java.util.List;

public class InfoSerie {
    private Info info;
    private List<Season> seasons = new ArrayList<>();

    public InfoSerie() {
    }

    public Info getInfo() {
        return info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    /**
     * Carries only the series' backdrop_path list, with a getter and a setter.
     */
    public static class Info {
        private List<String> backdrop_path;

        public Info() {
        }

        public List<String> getBackdrop_path() {
            return backdrop_path;
        }

        public void setBackdrop_path(List<String> backdrop_path) {
            this.backdrop_path = backdrop_path;
        }
    }
}
