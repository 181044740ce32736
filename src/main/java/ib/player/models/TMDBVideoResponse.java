/*
 * Wraps an int id and a list of TMDBVideoModel entries; the list part of toString relies on each
 * entry's own toString.
 */
package ib.player.models;

import java.util.List;

public class TMDBVideoResponse  {
    int id;
    List<TMDBVideoModel> results;

    public int getId() {
        return id;
    }

    public List<TMDBVideoModel> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "TMDBVideoResponse{" +
                "id=" + id +
                ", results=" + results +
                '}';
    }
}
