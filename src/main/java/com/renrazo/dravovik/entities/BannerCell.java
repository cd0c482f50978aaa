/*
 * Holds a page's banner list. getBanners and getBannerList both return that same list, as it is.
 */
package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * The banner row of a page.
 */
public class BannerCell {
    public List<BannerEntity> banners;

    public BannerCell() {
    }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public List<BannerEntity> getBannerList() {
        return banners;
    }
}
