/*
 * Wraps one MovieInfo, read and replaced through getInfo and setInfo.
 */
package ib.player.models;

import java.io.Serializable;

public class MovieInfoResponse implements Serializable {
    MovieInfo info;

    public MovieInfo getInfo() {
        return this.info;
    }

    public void setInfo(MovieInfo movieInfo) {
        this.info = movieInfo;
    }

    @Override
    public String toString() {
        // When info is unset, this prints it as the text null.
        return "MovieInfoResponse{info=" + this.info + '}';
    }
}
