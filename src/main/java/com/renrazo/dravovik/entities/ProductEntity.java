package com.renrazo.dravovik.entities;

/**
 * A product on sale (a VIP plan): its ids, name and type, price and original price in cents,
 * the promotion type, a hint and a tag image.
 */
public class ProductEntity {
    public String productId;
    public String skuId;
    public String name;
    public int type;
    public int price;
    public int originPrice;
    public int promotionType;
    public String hintText;
    public String tagImageUrl;

    public ProductEntity() {
    }

    public String productId() {
        return productId;
    }

    public String skuId() {
        return skuId;
    }

    public String name() {
        return name;
    }

    public int type() {
        return type;
    }

    /** The price in cents. */
    public int price() {
        return price;
    }

    /** The price before a promotion, in cents; 0 when there is none. */
    public int originPrice() {
        return originPrice;
    }

    /** 0: the original price is shown struck through beside the price. */
    public int promotionType() {
        return promotionType;
    }

    public String hintText() {
        return hintText;
    }

    public String tagImageUrl() {
        return tagImageUrl;
    }
}
