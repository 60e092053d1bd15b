/*
 * Holds a response with a list of search rows. Unlike the category rows in OneClassifyEntities,
 * CateId, CategoryId and Classification are ints here, so they read 0 when absent, while the
 * image, name and Type values stay strings and can be null.
 */
package com.elviren.bean.entities;

import java.util.List;

public class SearchGoodsEntities extends Result {

    /**
     * Null until setData is called. The list is stored and returned by reference.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One search row. Its getters return the stored values with no defaults or checks.
     */
    public static class DataBean {
        private int CateId;
        private String CateImg;
        private String CateName;
        private int CategoryId;
        private int Classification;
        private String Type;

        public int getCateId() {
            return CateId;
        }

        public void setCateId(int CateId) {
            this.CateId = CateId;
        }

        public String getCateImg() {
            return CateImg;
        }

        public void setCateImg(String CateImg) {
            this.CateImg = CateImg;
        }

        public String getCateName() {
            return CateName;
        }

        public void setCateName(String CateName) {
            this.CateName = CateName;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }

        public int getClassification() {
            return Classification;
        }

        public void setClassification(int Classification) {
            this.Classification = Classification;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
