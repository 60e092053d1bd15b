/*
 * A response type that extends Result and carries a list of DataBean records, each a flat set of
 * fourteen String fields, including Latitude, Longitude and Distance. DataBean implements
 * Android's Parcelable so records can travel in a Bundle or Intent. writeToParcel writes the
 * fourteen fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Nothing here computes or validates values; coordinates and
 * Distance stay as strings.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkerEntities extends Result {

    /**
     * Null until setData is called; the list reference is stored as given, so changes made through
     * the returned list show up here.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Parcelable {

        private String CreateTime;
        private String Departemnt;
        private String EmpAddr;
        private String EmpId;
        private String EmpName;
        private String EmpPhone;
        private String EmpPsd;
        private String EmpStatus;
        private String EmpType;
        private String EmpWxid;
        private String Latitude;
        private String Longitude;
        /**
         * Distance is one of the parcelled fields, so it survives passing a record between
         * components, but nothing in this class fills it in.
         */
        private String Distance;

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String distance) {
            Distance = distance;
        }

        /**
         * Declared below the Distance accessors, yet PId is the last value written and read in the
         * parcel, so declaration order has no effect on the parcel layout.
         */
        private String PId;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDepartemnt() {
            return Departemnt;
        }

        public void setDepartemnt(String Departemnt) {
            this.Departemnt = Departemnt;
        }

        public String getEmpAddr() {
            return EmpAddr;
        }

        public void setEmpAddr(String EmpAddr) {
            this.EmpAddr = EmpAddr;
        }

        public String getEmpId() {
            return EmpId;
        }

        public void setEmpId(String EmpId) {
            this.EmpId = EmpId;
        }

        public String getEmpName() {
            return EmpName;
        }

        public void setEmpName(String EmpName) {
            this.EmpName = EmpName;
        }

        public String getEmpPhone() {
            return EmpPhone;
        }

        public void setEmpPhone(String EmpPhone) {
            this.EmpPhone = EmpPhone;
        }

        public String getEmpPsd() {
            return EmpPsd;
        }

        public void setEmpPsd(String EmpPsd) {
            this.EmpPsd = EmpPsd;
        }

        public String getEmpStatus() {
            return EmpStatus;
        }

        public void setEmpStatus(String EmpStatus) {
            this.EmpStatus = EmpStatus;
        }

        public String getEmpType() {
            return EmpType;
        }

        public void setEmpType(String EmpType) {
            this.EmpType = EmpType;
        }

        public String getEmpWxid() {
            return EmpWxid;
        }

        public void setEmpWxid(String EmpWxid) {
            this.EmpWxid = EmpWxid;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getPId() {
            return PId;
        }

        public void setPId(String PId) {
            this.PId = PId;
        }

        /**
         * The only constructor, so new can build a DataBean only from a Parcel, and only inside
         * this package or a subclass. Reads must match writeToParcel one for one: swapping EmpId
         * and EmpName here would silently put each value into the other's field. Adding a field to
         * one method but not the other would shift every later value.
         */
        protected DataBean(Parcel in) {
                CreateTime = in.readString();
                Departemnt = in.readString();
                EmpAddr = in.readString();
                EmpId = in.readString();
                EmpName = in.readString();
                EmpPhone = in.readString();
                EmpPsd = in.readString();
                EmpStatus = in.readString();
                EmpType = in.readString();
                EmpWxid = in.readString();
                Latitude = in.readString();
                Longitude = in.readString();
                Distance = in.readString();
                PId = in.readString();
            }

            @Override
            public int describeContents() {
                // Zero says the parcel holds no file descriptors or other special objects, which
                // fits since only strings are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Parcel.writeString accepts null and readString returns it, so unset fields
                // round-trip as null.
                dest.writeString(CreateTime);
                dest.writeString(Departemnt);
                dest.writeString(EmpAddr);
                dest.writeString(EmpId);
                dest.writeString(EmpName);
                dest.writeString(EmpPhone);
                dest.writeString(EmpPsd);
                dest.writeString(EmpStatus);
                dest.writeString(EmpType);
                dest.writeString(EmpWxid);
                dest.writeString(Latitude);
                dest.writeString(Longitude);
                dest.writeString(Distance);
                dest.writeString(PId);
            }


            //必须有一个名称为CREATOR的静态常量,实现 Parcelable.Creator<>接口 Array返回数组 返回反序列化后的对象
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>()
            {

                @Override
                public DataBean createFromParcel(Parcel in)
                {
                    // Delegates to the protected constructor, which reads the fourteen strings in
                    // write order.
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size)
                {
                    // The platform uses this to size arrays of records; the entries start as null.
                    return new DataBean[size];
                }

            };

    }
}
