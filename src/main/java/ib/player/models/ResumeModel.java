/*
 * A saved playback point of a movie: its name, stream id and TMDB id, the last position as a long
 * and the pro value as an int. It is a plain mutable holder: every field has a getter and a
 * setter, and starts null or 0.
 */
package ib.player.models;

public class ResumeModel {
    private String name;
    private String stream_id;
    private String tmdb_id;
    private long last_position;
    private int pro;

    public ResumeModel() {
    }

    public long getLast_position() {
        return last_position;
    }

    public String getName() {
        return name;
    }

    public int getPro() {
        return pro;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setLast_position(long last_position) {
        this.last_position = last_position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }
}
