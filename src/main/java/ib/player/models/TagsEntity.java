/*
 * An empty Serializable type with only a no-argument constructor and no fields.
 */
package ib.player.models;

import java.io.Serializable;

public class TagsEntity implements Serializable {
    public TagsEntity() {
    }
}
