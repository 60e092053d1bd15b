package com.elviren.bean.entities;

/** One photo of an order: its URL and a description (never null). */
public class OrderPhotoEntities {
    private String imgUrl;
    private String describe;

    public OrderPhotoEntities(String imgUrl, String describe) {
        this.imgUrl = imgUrl;
        this.describe = describe == null ? "" : describe;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescribe() {
        return describe;
    }
}
