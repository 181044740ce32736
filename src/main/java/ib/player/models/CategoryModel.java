/*
 * A category row: an id, a display name and the content type it belongs to. The three-argument
 * constructor fills all three. The no-argument one leaves them null. Only the type can be changed
 * later, through setType.
 */
package ib.player.models;

import ib.player.base.CategoryType;

public class CategoryModel {
    private String category_id;
    private String category_name;
    private CategoryType type;

    public CategoryModel() {
    }

    public CategoryModel(String category_id, String category_name, CategoryType type) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.type = type;
    }

    public String getId() {
        return category_id;
    }

    public String getName() {
        return category_name;
    }

    public CategoryType getType() {
        return type;
    }

    public void setType(CategoryType type) {
        this.type = type;
    }
}
