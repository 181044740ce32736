/*
 * Holds a data string and a status. Data is set only through the one-argument constructor, and
 * neither field has a setter here.
 */
package ib.player.models;

public class DataRequestBody {
    private String data;
    private String status;

    public DataRequestBody() {
    }

    public DataRequestBody(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
