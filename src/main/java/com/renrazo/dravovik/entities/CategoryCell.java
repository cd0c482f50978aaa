/*
 * Holds a page's category list behind two getters and one setter, which all read or replace the
 * same categories field.
 */
package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * The category row of a page.
 */
public class CategoryCell {
    public List<CategoryEntity> categories;

    public CategoryCell() {
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public List<CategoryEntity> getCategoryList() {
        return categories;
    }

    public void setCategoryList(List<CategoryEntity> categoryList) {
        this.categories = categoryList;
    }
}
