/*
 * Holds a response that pairs the Code and Msg inherited from Result with a list of category rows.
 * Each row is a plain holder of eight string values with one getter and one setter apiece. Nothing
 * here is computed or checked: every getter hands back exactly what was stored, so a value that
 * was never set reads as null.
 */
package com.elviren.bean.entities;

import java.util.List;

public class OneClassifyEntities extends Result {

    /**
     * Category rows. This is null until setData is called, and the list is stored and returned by
     * reference, so changes made through the returned list are seen by every holder of this
     * object.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One category row. Every identifier and value is kept as a String, including CateId and
     * CategoryId, so callers that need numbers must parse them and handle null themselves.
     */
    public static class DataBean {
        private String Bonus;
        private String CateId;
        private String CateImage;
        private String CateName;
        private String CateUnit;
        private String CategoryId;
        private String Classification;
        private String UpdateTime;

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String Bonus) {
            this.Bonus = Bonus;
        }

        public String getCateId() {
            return CateId;
        }

        public void setCateId(String CateId) {
            this.CateId = CateId;
        }

        public String getCateImage() {
            return CateImage;
        }

        public void setCateImage(String CateImage) {
            this.CateImage = CateImage;
        }

        public String getCateName() {
            return CateName;
        }

        public void setCateName(String CateName) {
            this.CateName = CateName;
        }

        public String getCateUnit() {
            return CateUnit;
        }

        public void setCateUnit(String CateUnit) {
            this.CateUnit = CateUnit;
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

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
