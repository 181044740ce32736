/*
 * The account fields of a login reply: the username, active and maximum connections as strings,
 * and exp_date as a nullable Long. It has getters only.
 */
package ib.player.models;

public class LoginModel {
    private String username;
    private String active_cons;
    private String max_connections;
    private Long exp_date;

    public LoginModel() {
    }

    public String getActive_cons() {
        return active_cons;
    }

    public Long getExp_date() {
        return exp_date;
    }

    public String getMax_connections() {
        return max_connections;
    }

    public String getUsername() {
        return username;
    }
}
