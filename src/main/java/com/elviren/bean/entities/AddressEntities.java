/*
 * Holds a list of address records from a response that also carries the inherited result fields,
 * and lets each record travel between Android components as a Parcelable. With a default Gson the
 * capitalized field names are the JSON keys, so renaming one stops it from being filled. The
 * parcel constructor and writeToParcel must keep the same eight-string order.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressEntities extends Result{

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One address entry with eight string fields; every value, including the deleted flag, is kept
     * as text exactly as received.
     */
    public static class DataBean implements Parcelable {
        /**
         * Rebuilds a DataBean through the protected parcel constructor; newArray only allocates an
         * array of nulls of the given size.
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
        private String AddrId;
        private String Address;
        private String Area;
        private String CustId;
        private String IsDeleted;
        private String Phone;
        private String ReceiverName;
        private String ZipCode;

        /**
         * Reads the fields in the exact order writeToParcel wrote them; adding, removing or
         * swapping a field on one side only shifts every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            AddrId = in.readString();
            Address = in.readString();
            Area = in.readString();
            CustId = in.readString();
            IsDeleted = in.readString();
            Phone = in.readString();
            ReceiverName = in.readString();
            ZipCode = in.readString();
        }

        public String getAddrId() {
            return AddrId;
        }

        public void setAddrId(String AddrId) {
            this.AddrId = AddrId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getCustId() {
            return CustId;
        }

        public void setCustId(String CustId) {
            this.CustId = CustId;
        }

        /**
         * Returns the raw string, not a boolean, despite the is prefix.
         */
        public String isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(String IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String ReceiverName) {
            this.ReceiverName = ReceiverName;
        }

        public String getZipCode() {
            return ZipCode;
        }

        public void setZipCode(String ZipCode) {
            this.ZipCode = ZipCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all eight strings in the order the parcel constructor reads them; null fields are
         * written as null and come back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(AddrId);
            dest.writeString(Address);
            dest.writeString(Area);
            dest.writeString(CustId);
            dest.writeString(IsDeleted);
            dest.writeString(Phone);
            dest.writeString(ReceiverName);
            dest.writeString(ZipCode);
        }
    }
}
