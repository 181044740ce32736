/*
 * A language as a code and a display name, both read-only here.
 */
package ib.player.models;

public class LanguageModel {
    private String code;
    private String name;

    public LanguageModel() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
