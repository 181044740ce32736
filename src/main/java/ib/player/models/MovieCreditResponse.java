/*
 * Wraps a movie's cast credits; getCast returns the stored list itself, which is null if never
 * assigned.
 */
package ib.player.models;

import java.util.List;

public class MovieCreditResponse {
    List<MovieCreditModel> cast;

    public List<MovieCreditModel> getCast() {
        return this.cast;
    }

    @Override
    public String toString() {
        return "MovieCreditResponse{cast=" + this.cast + '}';
    }
}
