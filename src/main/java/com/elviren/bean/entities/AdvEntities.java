/*
 * Wraps a list of advertisement entries parsed from a response that inherits its code and message
 * fields from Result. ShopAdvPresenter checks the code, then turns each entry into a banner view
 * whose image comes from AdvImg, caption from AdvName and click target from ContentType.
 */
package com.elviren.bean.entities;

import java.util.List;

public class AdvEntities extends Result{

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int AId;
        private String AdvImg;
        private String AdvName;
        private String AdvUrl;
        private String BeLong;
        /**
         * Content holds the HTML that ShopAdvPresenter hands to WebData when ContentType is 2,
         * while AdvUrl is opened in WebAty when ContentType is 1.
         */
        private String Content;

        public int getContentType() {
            return ContentType;
        }

        public void setContentType(int contentType) {
            ContentType = contentType;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        /**
         * ContentType is 0 if the JSON omits it, and 0 or any value other than 1 and 2 makes the
         * banner click do nothing.
         */
        private int ContentType;
        private int Type;
        private String UpTime;

        public String getBeLong() {
            return BeLong;
        }

        public void setBeLong(String beLong) {
            BeLong = beLong;
        }

        public int getAId() {
            return AId;
        }

        public void setAId(int AId) {
            this.AId = AId;
        }

        public String getAdvImg() {
            return AdvImg;
        }

        public void setAdvImg(String AdvImg) {
            this.AdvImg = AdvImg;
        }

        public String getAdvName() {
            return AdvName;
        }

        public void setAdvName(String AdvName) {
            this.AdvName = AdvName;
        }

        public String getAdvUrl() {
            return AdvUrl;
        }

        public void setAdvUrl(String AdvUrl) {
            this.AdvUrl = AdvUrl;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getUpTime() {
            return UpTime;
        }

        public void setUpTime(String UpTime) {
            this.UpTime = UpTime;
        }
    }
}
