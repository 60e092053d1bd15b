/*
 * Wraps a Result with a list of category entries, each a plain bean of six String fields with
 * getters and setters. Nothing is computed or validated. Every getter returns the stored value
 * unchanged, and Data stays null until setData is called.
 */
package com.elviren.bean.entities;

import java.util.List;

public class ServiceMenuEntities extends Result {

    /**
     * Null until setData runs. getData returns this same list object, so changes made through
     * either reference show up in both.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * All six fields are Strings, identifiers included, so a caller that needs a number must parse
     * it and handle null itself.
     */
    public static class DataBean {
        private String CateId;
        private String CateImg;
        private String CateName;
        private String CategoryId;
        private String Classification;
        private String Type;

        public String getCateId() {
            return CateId;
        }

        public void setCateId(String CateId) {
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

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getClassification() {
            return Classification;
        }

        public void setClassification(String Classification) {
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
