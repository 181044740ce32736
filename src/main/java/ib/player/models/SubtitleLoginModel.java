package ib.player.models;

import java.io.Serializable;

import m4.b_2;

/** Login of the subtitle service: its token authorises the download requests. */
public class SubtitleLoginModel implements Serializable {
    @b_2("token")
    String token = "";

    public String getToken() {
        return token == null ? "" : token;
    }
}
