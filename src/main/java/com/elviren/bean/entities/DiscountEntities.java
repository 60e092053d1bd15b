/*
 * Carries a list of discount entries parsed from a response with the inherited result fields, and
 * makes each entry Parcelable so it can be passed in an Intent or Bundle. Each entry mixes int
 * identifiers and status with string names, prices, image paths and times. The parcel constructor
 * and writeToParcel must read and write these eleven values in one shared order and with matching
 * int or string calls.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiscountEntities extends Result{

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One discount; DisPrice and the two times are kept as strings exactly as received, so any
     * arithmetic or date comparison needs parsing by the caller.
     */
    public static class DataBean implements Parcelable {
        /**
         * Used by the platform to rebuild entries: createFromParcel calls the protected
         * constructor, and newArray returns an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        private int CrmId;
        private int DisClassId;
        private int DisId;
        private String DisName;
        private int DisOrderId;
        private String DisPrice;
        private String DisImg;
        private String GetTime;
        private int GoodsBillId;
        private int Status;
        private String ValidTime;

        /**
         * The order here is the contract with writeToParcel: int, int, int, string, int, string,
         * string, string, int, int, string. Reading a string where an int was written, or the
         * reverse, misreads every value that follows.
         */
        protected DataBean(Parcel in) {
            CrmId = in.readInt();
            DisClassId = in.readInt();
            DisId = in.readInt();
            DisName = in.readString();
            DisOrderId = in.readInt();
            DisPrice = in.readString();
            DisImg = in.readString();
            GetTime = in.readString();
            GoodsBillId = in.readInt();
            Status = in.readInt();
            ValidTime = in.readString();
        }

        public String getDisImg() {
            return DisImg;
        }

        public void setDisImg(String disImg) {
            DisImg = disImg;
        }

        public int getCrmId() {
            return CrmId;
        }

        public void setCrmId(int CrmId) {
            this.CrmId = CrmId;
        }

        public int getDisClassId() {
            return DisClassId;
        }

        public void setDisClassId(int DisClassId) {
            this.DisClassId = DisClassId;
        }

        public int getDisId() {
            return DisId;
        }

        public void setDisId(int DisId) {
            this.DisId = DisId;
        }

        public String getDisName() {
            return DisName;
        }

        public void setDisName(String DisName) {
            this.DisName = DisName;
        }

        public int getDisOrderId() {
            return DisOrderId;
        }

        public void setDisOrderId(int DisOrderId) {
            this.DisOrderId = DisOrderId;
        }

        public String getDisPrice() {
            return DisPrice;
        }

        public void setDisPrice(String DisPrice) {
            this.DisPrice = DisPrice;
        }

        public String getGetTime() {
            return GetTime;
        }

        public void setGetTime(String GetTime) {
            this.GetTime = GetTime;
        }

        public int getGoodsBillId() {
            return GoodsBillId;
        }

        public void setGoodsBillId(int GoodsBillId) {
            this.GoodsBillId = GoodsBillId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getValidTime() {
            return ValidTime;
        }

        public void setValidTime(String ValidTime) {
            this.ValidTime = ValidTime;
        }

        /**
         * Returns 0 because the entry holds only ints and strings, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eleven values in the same order and types the parcel constructor reads; null
         * strings round-trip as null, while the ints always carry a value, 0 when never set.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(CrmId);
            dest.writeInt(DisClassId);
            dest.writeInt(DisId);
            dest.writeString(DisName);
            dest.writeInt(DisOrderId);
            dest.writeString(DisPrice);
            dest.writeString(DisImg);
            dest.writeString(GetTime);
            dest.writeInt(GoodsBillId);
            dest.writeInt(Status);
            dest.writeString(ValidTime);
        }
    }
}
