package ib.player.models;

import java.util.List;

/**
 * Holds an id and a CastModel list. The fields are package-private with no setters, so cast stays
 * null until same-package code or reflection fills it.
 */
public class CastResponse {
    int id;
    List<CastModel> cast;

    public List<CastModel> getCast() {
        return cast;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "CastResponse{" +
                "id=" + id +
                ", cast=" + cast +
                '}';
    }
}
