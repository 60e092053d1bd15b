/*
 * Wraps a Result with a list of evaluation records. Each record is a plain bean of nine fields,
 * three Strings and six ints, read and written only through getters and setters. Unlike the shop
 * and cart beans, it does not implement Parcelable, so it cannot be put into a Parcel as it
 * stands.
 */
package com.elviren.bean.entities;

import java.util.List;

public class ShopEvaluateEntities extends Result {


    /**
     * Null until setData runs. getData returns the stored list itself.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * The int fields (CrmId, OrderId, SId, Score, SellerSid, Status) default to 0 when never set,
     * so an unset Score reads as 0 exactly like a real score of 0.
     */
    public static class DataBean {
        private String AddTime;
        private String Content;
        private int CrmId;
        private String CustName;
        private int OrderId;
        private int SId;
        private int Score;
        private int SellerSid;
        private int Status;

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getCrmId() {
            return CrmId;
        }

        public void setCrmId(int CrmId) {
            this.CrmId = CrmId;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String CustName) {
            this.CustName = CustName;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getSId() {
            return SId;
        }

        public void setSId(int SId) {
            this.SId = SId;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getSellerSid() {
            return SellerSid;
        }

        public void setSellerSid(int SellerSid) {
            this.SellerSid = SellerSid;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
