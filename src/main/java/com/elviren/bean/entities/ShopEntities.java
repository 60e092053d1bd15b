/*
 * Wraps a Result with a list of shop records. Each record is a Parcelable bean, so it can be
 * passed between Android components through a Parcel. writeToParcel and the protected Parcel
 * constructor must walk the fields in the same order with the same types. The CREATOR field
 * connects the constructor to Android's unparceling. Three getters replace a null with an empty
 * string. The stored fields and the Parcel still carry the raw values.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopEntities extends Result {

    /**
     * Null until setData runs. The getter hands back the same list object, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Nineteen fields cross the Parcel: five ints and fourteen Strings. BTime is one of them,
     * although it is declared further down between its accessors. The ints read as 0 when never
     * set, so 0 cannot tell an unset value from a real 0.
     */
    public static class DataBean implements Parcelable {
        private String Area;
        private String CreateTime;
        private int Discount;
        private String Latitude;
        private String Longitude;
        private int SId;
        private String ShopAddr;
        private String ShopImage;
        private String ShopName;
        private String ShopOwner;
        private String ShopPhone;
        private String ShopPsd;
        private int ShopStatus;
        private int Num;
        private int ShopType;
        private String ShopWxid;
        private String Slogan;
        private String ServiceMode;

        /**
         * Returns "" for a null BTime so callers can use it directly. The field itself stays null,
         * and writeToParcel writes that raw null.
         */
        public String getBTime() {
            return BTime==null?"":BTime;
        }

        public void setBTime(String BTime) {
            this.BTime = BTime;
        }

        /**
         * Declared after its accessors, but it still takes part in parceling: it is written last
         * in writeToParcel and read last in the Parcel constructor.
         */
        private String BTime;

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }

        public String getServiceMode() {
            return ServiceMode;
        }

        public void setServiceMode(String serviceMode) {
            ServiceMode = serviceMode;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getDiscount() {
            return Discount;
        }

        public void setDiscount(int Discount) {
            this.Discount = Discount;
        }

        /**
         * Null becomes "", so a record without coordinates gives two empty strings instead of
         * null. A caller that converts the value with Double.parseDouble must check for empty
         * first, because "" throws NumberFormatException.
         */
        public String getLatitude() {
            return Latitude==null?"":Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        /**
         * Same null-to-empty rule as getLatitude, and the same need to check for "" before any
         * numeric conversion.
         */
        public String getLongitude() {
            return Longitude==null?"":Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public int getSId() {
            return SId;
        }

        public void setSId(int SId) {
            this.SId = SId;
        }

        public String getShopAddr() {
            return ShopAddr;
        }

        public void setShopAddr(String ShopAddr) {
            this.ShopAddr = ShopAddr;
        }

        public String getShopImage() {
            return ShopImage;
        }

        public void setShopImage(String ShopImage) {
            this.ShopImage = ShopImage;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopOwner() {
            return ShopOwner;
        }

        public void setShopOwner(String ShopOwner) {
            this.ShopOwner = ShopOwner;
        }

        public String getShopPhone() {
            return ShopPhone;
        }

        public void setShopPhone(String ShopPhone) {
            this.ShopPhone = ShopPhone;
        }

        public String getShopPsd() {
            return ShopPsd;
        }

        public void setShopPsd(String ShopPsd) {
            this.ShopPsd = ShopPsd;
        }

        public int getShopStatus() {
            return ShopStatus;
        }

        public void setShopStatus(int ShopStatus) {
            this.ShopStatus = ShopStatus;
        }

        public int getShopType() {
            return ShopType;
        }

        public void setShopType(int ShopType) {
            this.ShopType = ShopType;
        }

        public String getShopWxid() {
            return ShopWxid;
        }

        public void setShopWxid(String ShopWxid) {
            this.ShopWxid = ShopWxid;
        }

        public String getSlogan() {
            return Slogan;
        }

        public void setSlogan(String Slogan) {
            this.Slogan = Slogan;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, and that is the only content
            // flag Parcelable defines.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Area);
            dest.writeString(this.CreateTime);
            dest.writeInt(this.Discount);
            dest.writeString(this.Latitude);
            dest.writeString(this.Longitude);
            dest.writeInt(this.SId);
            dest.writeString(this.ShopAddr);
            dest.writeString(this.ShopImage);
            dest.writeString(this.ShopName);
            dest.writeString(this.ShopOwner);
            dest.writeString(this.ShopPhone);
            dest.writeString(this.ShopPsd);
            dest.writeInt(this.ShopStatus);
            dest.writeInt(this.Num);
            dest.writeInt(this.ShopType);
            dest.writeString(this.ShopWxid);
            dest.writeString(this.Slogan);
            dest.writeString(this.ServiceMode);
            // BTime goes last. A new field must be appended here and at the same position in the
            // Parcel constructor, or older positions shift.
            dest.writeString(this.BTime);
        }

        /**
         * Plain constructor for building records in code. Every field starts as null or 0.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the writeToParcel order. A String written as null comes back null, so
         * the empty-string defaults exist only in the getters.
         */
        protected DataBean(Parcel in) {
            this.Area = in.readString();
            this.CreateTime = in.readString();
            this.Discount = in.readInt();
            this.Latitude = in.readString();
            this.Longitude = in.readString();
            this.SId = in.readInt();
            this.ShopAddr = in.readString();
            this.ShopImage = in.readString();
            this.ShopName = in.readString();
            this.ShopOwner = in.readString();
            this.ShopPhone = in.readString();
            this.ShopPsd = in.readString();
            this.ShopStatus = in.readInt();
            this.Num = in.readInt();
            this.ShopType = in.readInt();
            this.ShopWxid = in.readString();
            this.Slogan = in.readString();
            this.ServiceMode = in.readString();
            this.BTime = in.readString();
        }

        /**
         * Android finds this static field by name when unparceling. createFromParcel delegates to
         * the Parcel constructor, and newArray returns an array of the given size filled with
         * nulls.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
