package ib.player.models;

import ib.player.base.CategoryType;

/**
 * Shared contract that lets different item models be displayed and checked through one type.
 */
public interface BaseModel {
    String getName();
    String getImage();
    String getDescription();
    String getStudio();
    CategoryType getCategoryType();
    boolean isValid();
}
