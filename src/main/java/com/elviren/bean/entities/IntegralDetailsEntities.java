/*
 * Adds a list of DataBean entries to what Result holds. Each entry is a plain set of seven Strings
 * with a getter and setter each, and there is no parsing, conversion or Parcelable support.
 */
package com.elviren.bean.entities;

import java.util.List;

/**
 * 历史积分
 */
public class IntegralDetailsEntities extends Result {


    /**
     * Null until it is assigned. getData hands back the same list reference that setData stored.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * BillBonus, BillDate and TimeStamp stay as raw text, so sorting entries by time or summing
     * BillBonus means converting the values first.
     */
    public static class DataBean {
        private String OrderId;
        private String SellerSid;
        private String BillBonus;
        private String BillDate;
        private String Intru;
        private String ObjNum;
        private String TimeStamp;

        public String getOrderId() {
            return OrderId;
        }

        /**
         * The parameter name is lower camel case, but it writes the same OrderId field that
         * getOrderId returns. setSellerSid follows the same pattern.
         */
        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getSellerSid() {
            return SellerSid;
        }

        public void setSellerSid(String sellerSid) {
            SellerSid = sellerSid;
        }

        public String getBillBonus() {
            return BillBonus;
        }

        public void setBillBonus(String BillBonus) {
            this.BillBonus = BillBonus;
        }

        public String getBillDate() {
            return BillDate;
        }

        public void setBillDate(String BillDate) {
            this.BillDate = BillDate;
        }

        public String getIntru() {
            return Intru;
        }

        public void setIntru(String Intru) {
            this.Intru = Intru;
        }

        public String getObjNum() {
            return ObjNum;
        }

        public void setObjNum(String ObjNum) {
            this.ObjNum = ObjNum;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(String TimeStamp) {
            this.TimeStamp = TimeStamp;
        }
    }
}
