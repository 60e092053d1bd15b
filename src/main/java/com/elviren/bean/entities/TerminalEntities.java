/*
 * Wraps a Result with a list of machine records. Each record is a Parcelable bean of thirteen
 * String fields. writeToParcel and the protected Parcel constructor walk the fields in declaration
 * order, and CREATOR is the entry point Android uses to rebuild a bean. Only getMachineStatus
 * alters what it returns, defaulting a missing status to "0". Every other accessor passes values
 * through unchanged, nulls included.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TerminalEntities extends Result {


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
     * The only constructor declared in this bean is the protected Parcel one, so the beans created
     * in this file come from CREATOR reading a Parcel. All thirteen fields are Strings, including
     * the coordinates and timestamps.
     */
    public static class DataBean implements Parcelable {


        private String BootTime;
        private String DownTime;
        private String Latitude;
        private String Loc;
        private String Longitude;
        private String MacName;
        private String MachineCode;
        private String MachineId;
        private String MachineMid;
        private String MachineStatus;
        private String StaffSid;
        private String UpdateTime;
        private String VersionNo;

        public String getBootTime() {
            return BootTime;
        }

        public void setBootTime(String BootTime) {
            this.BootTime = BootTime;
        }

        public String getDownTime() {
            return DownTime;
        }

        public void setDownTime(String DownTime) {
            this.DownTime = DownTime;
        }

        /**
         * Unlike the shop bean, this getter returns null unchanged, so callers must handle a
         * missing latitude themselves. The same holds for getLongitude.
         */
        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLoc() {
            return Loc;
        }

        public void setLoc(String Loc) {
            this.Loc = Loc;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getMacName() {
            return MacName;
        }

        public void setMacName(String MacName) {
            this.MacName = MacName;
        }

        public String getMachineCode() {
            return MachineCode;
        }

        public void setMachineCode(String MachineCode) {
            this.MachineCode = MachineCode;
        }

        public String getMachineId() {
            return MachineId;
        }

        public void setMachineId(String MachineId) {
            this.MachineId = MachineId;
        }

        public String getMachineMid() {
            return MachineMid;
        }

        public void setMachineMid(String MachineMid) {
            this.MachineMid = MachineMid;
        }

        /**
         * Maps both null and "" to "0" and returns anything else unchanged. For example, null
         * gives "0", "" gives "0", and "2" gives "2". A string holding only spaces is not empty,
         * so it comes back as is. The field keeps its raw value, and that raw value is what
         * writeToParcel sends.
         */
        public String getMachineStatus() {
            return MachineStatus==null||MachineStatus.equals("")?"0":MachineStatus;
        }

        public void setMachineStatus(String MachineStatus) {
            this.MachineStatus = MachineStatus;
        }

        public String getStaffSid() {
            return StaffSid;
        }

        public void setStaffSid(String StaffSid) {
            this.StaffSid = StaffSid;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getVersionNo() {
            return VersionNo;
        }

        public void setVersionNo(String VersionNo) {
            this.VersionNo = VersionNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.BootTime);
            dest.writeString(this.DownTime);
            dest.writeString(this.Latitude);
            dest.writeString(this.Loc);
            dest.writeString(this.Longitude);
            dest.writeString(this.MacName);
            dest.writeString(this.MachineCode);
            dest.writeString(this.MachineId);
            dest.writeString(this.MachineMid);
            // Writes the raw MachineStatus, not the getter's value. A null status stays null
            // through a round trip, and getMachineStatus still reports it as "0" afterwards.
            dest.writeString(this.MachineStatus);
            dest.writeString(this.StaffSid);
            dest.writeString(this.UpdateTime);
            dest.writeString(this.VersionNo);
        }

        /**
         * Reads back in the writeToParcel order. Each String written as null is restored as null.
         */
        protected DataBean(Parcel in) {
            this.BootTime = in.readString();
            this.DownTime = in.readString();
            this.Latitude = in.readString();
            this.Loc = in.readString();
            this.Longitude = in.readString();
            this.MacName = in.readString();
            this.MachineCode = in.readString();
            this.MachineId = in.readString();
            this.MachineMid = in.readString();
            this.MachineStatus = in.readString();
            this.StaffSid = in.readString();
            this.UpdateTime = in.readString();
            this.VersionNo = in.readString();
        }

        /**
         * Android finds this static field by name when unparceling. createFromParcel calls the
         * Parcel constructor, and newArray returns an array of nulls of the given size.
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
