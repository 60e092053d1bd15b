/*
 * Models a three-level category tree: the response's Data list holds top-level categories, each of
 * which holds a Data list of second-level ones, each of which holds a Data list of leaf entries.
 * All three levels repeat the same five string fields, and only the top level adds a select flag,
 * so the field name Data is reused at each depth with a different element type. With a default
 * Gson the field names are the JSON keys, so renaming any of them breaks parsing at that level.
 */
package com.elviren.bean.entities;

import java.util.List;

public class ClassifyEntities extends Result{

    private List<DataBeanXX> Data;

    public List<DataBeanXX> getData() {
        return Data;
    }

    public void setData(List<DataBeanXX> Data) {
        this.Data = Data;
    }

    /**
     * Top-level category; besides the five shared strings it carries a boolean select that starts
     * false and changes only when the JSON supplies it or setSelect is called.
     */
    public static class DataBeanXX {

        private String CateId;
        private String CateName;
        private String CategoryId;
        private String Classification;
        private String CateImg;
        /**
         * Kept on the parsed object itself, so every piece of code holding this instance sees the
         * same flag value.
         */
        private boolean select;
        /**
         * Stays null rather than empty when parsing leaves it unset, so code iterating the
         * children must check for null first.
         */
        private List<DataBeanX> Data;

        public String getCateImg() {
            return CateImg;
        }

        public void setCateImg(String cateImg) {
            CateImg = cateImg;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }


        public String getCateId() {
            return CateId;
        }

        public void setCateId(String CateId) {
            this.CateId = CateId;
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

        public List<DataBeanX> getData() {
            return Data;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        /**
         * Second-level category, identical to the top level except that it has no select flag and
         * its Data list holds the leaf type.
         */
        public static class DataBeanX {

            private String CateId;
            private String CateName;
            private String CategoryId;
            private String Classification;
            private String CateImg;
            private List<DataBean> Data;

            public String getCateImg() {
                return CateImg;
            }

            public void setCateImg(String cateImg) {
                CateImg = cateImg;
            }

            public String getCateId() {
                return CateId;
            }

            public void setCateId(String CateId) {
                this.CateId = CateId;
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

            public List<DataBean> getData() {
                return Data;
            }

            public void setData(List<DataBean> Data) {
                this.Data = Data;
            }

            /**
             * Leaf category with the five shared strings and no further Data list, which ends the
             * tree at three levels.
             */
            public static class DataBean {

                private String CateId;
                private String CateName;
                private String CategoryId;
                private String Classification;
                private String CateImg;

                public String getCateImg() {
                    return CateImg;
                }

                public void setCateImg(String cateImg) {
                    CateImg = cateImg;
                }

                public String getCateId() {
                    return CateId;
                }

                public void setCateId(String CateId) {
                    this.CateId = CateId;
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

            }
        }
    }
}
