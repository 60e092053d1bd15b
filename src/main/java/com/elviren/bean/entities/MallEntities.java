/*
 * Describes one entry for a multi-type list adapter through MultiItemEntity from com.chad.library.
 * getItemType reports the int passed to the constructor, which such an adapter uses to pick a
 * layout for each entry. The remaining String fields hold the category values.
 */
package com.elviren.bean.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MallEntities implements MultiItemEntity{
    /**
     * 父类的id
     */
    private String FirstId;
    /**
     * 分类id
     */
    private String CateGoryId;
    private String CateID;

    public String getFirstId() {
        return FirstId;
    }

    public void setFirstId(String firstId) {
        FirstId = firstId;
    }

    public String getCateGoryId() {
        return CateGoryId;
    }

    public void setCateGoryId(String cateGoryId) {
        CateGoryId = cateGoryId;
    }

    public String getCateID() {
        return CateID;
    }

    public void setCateID(String cateID) {
        CateID = cateID;
    }

    private String CateImg;
    private String CateName;

    public String getCateImg() {
        return CateImg;
    }

    public void setCateImg(String cateImg) {
        CateImg = cateImg;
    }

    public String getCateName() {
        return CateName;
    }

    public void setCateName(String cateName) {
        CateName = cateName;
    }

    /**
     * This is the only constructor, so every entry has its type fixed when it is created, and
     * there is no setter for itemType.
     */
    public MallEntities(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Declared after the constructor that assigns it. Java allows this because declaration order
     * does not limit access from a constructor.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
