package ib.player.models;

public class ServerModel {
    public ServerModel() {
    }
}
