/*
 * One cast member as id, name and profile_path; the class has getters only, and the no-argument
 * constructor leaves every field at its default.
 */
package ib.player.models;

import java.io.Serializable;

public class CastModel implements Serializable {
    private int id;
    private String name;
    private String profile_path;

    public CastModel() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_path() {
        return profile_path;
    }
}
