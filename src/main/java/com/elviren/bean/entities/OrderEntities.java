/*
 * Carries a list of order records that can be passed through an Android Parcel. The outer object
 * writes only its Data list with writeTypedList and rebuilds it with createTypedArrayList and
 * DataBean.CREATOR, so DataBean.writeToParcel flattens each record and the DataBean(Parcel)
 * constructor restores it. The parcel holds no field names, only a sequence of values, so those
 * two methods must handle the same fields in the same order and with the same types. Several
 * getters replace null, and in some cases empty or "0", with fixed strings, so display code can
 * use the results without null checks.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderEntities extends Result implements Parcelable {

    /**
     * Android uses this factory to rebuild orders from a parcel. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<OrderEntities> CREATOR = new Creator<OrderEntities>() {
        @Override
        public OrderEntities createFromParcel(Parcel in) {
            return new OrderEntities(in);
        }

        @Override
        public OrderEntities[] newArray(int size) {
            return new OrderEntities[size];
        }
    };

    /**
     * Order records in server order. This is null until it is set or restored; writeTypedList and
     * createTypedArrayList carry a null list through the parcel as null.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Reads back only the list that writeToParcel wrote. Code and Msg from Result are not in the
     * parcel, so a restored object has them at their defaults, 0 and null.
     */
    protected OrderEntities(Parcel in) {
        Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the records in list order, each one through DataBean.writeToParcel. The flags
     * argument is passed through to the elements and is not otherwise used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(Data);
    }

    /**
     * One order record, parcelable on its own. Its layout in the parcel is 31 strings in
     * declaration order (AdminNote through WorkerPhone), then the four int scores, then Content,
     * Img1 to Img3, Violate and AppoImage1 to AppoImage3.
     */
    public static class DataBean implements Parcelable {
        /**
         * Builds one record per parcel entry. The outer constructor uses this through
         * createTypedArrayList.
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

        private String AdminNote;
        private String BillId;
        private String BillStatus;
        private String Bonus;
        private String CardNo;
        private String CastTime;
        private String CheckBonus;
        private String CheckNum;
        private String CheckTime;
        private String CrmId;
        private String CustAddr;
        private String CustCardNo;
        private String CustId;
        private String CustName;
        private String CustNote;
        private String CustPhone;
        private String IsChecked;
        private String MachineCode;
        private String ObjCate;
        private String ObjName;
        private String ObjNum;
        private String QrCode;
        private String RealBonus;
        private String TimeRange;
        private String RealNum;
        private String RecycleBillId;
        private String UpdateTime;
        private String WorkerNote;
        private String Worker;
        private String WorkerName;
        private String WorkerPhone;
        /**
         * These four scores are primitive ints, so they read 0 when never set. They are parcelled
         * with writeInt and readInt rather than as strings.
         */
        private int Score1;
        private int Score2;
        private int Score3;
        private int Score4;
        private String Content;

        /**
         * Image values. Their getters turn null into an empty string.
         */
        private String  Img1;
        private String  Img2;
        private String  Img3;

        private String Violate;

        /**
         * Further image values, with the same null-to-empty rule in their getters as Img1 to Img3.
         */
        private String  AppoImage1;
        private String  AppoImage2;
        private String  AppoImage3;

        public int getScore1() {
            return Score1;
        }

        public void setScore1(int Score1) {
            this.Score1 = Score1;
        }

        public int getScore2() {
            return Score2;
        }

        public void setScore2(int Score2) {
            this.Score2 = Score2;
        }

        public int getScore3() {
            return Score3;
        }

        public void setScore3(int Score3) {
            this.Score3 = Score3;
        }

        public int getScore4() {
            return Score4;
        }

        public void setScore4(int Score4) {
            this.Score4 = Score4;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        /**
         * Returns "" instead of null, so callers can display or concatenate the result directly.
         * An empty string that was set explicitly is returned unchanged.
         */
        public String getTimeRange() {
            if(TimeRange==null){
                return "";
            }
            return TimeRange;
        }

        public void setTimeRange(String TimeRange) {
            this.TimeRange = TimeRange;
        }

        public String getWorker() {
            return Worker;
        }

        public void setWorker(String Worker) {
            this.Worker = Worker;
        }

        /**
         * Null becomes "". Any stored value, including "", is returned as is.
         */
        public String getWorkerPhone() {
            if(WorkerPhone==null){
                return "";
            }
            return WorkerPhone;
        }

        public void setWorkerPhone(String WorkerPhone) {
            this.WorkerPhone = WorkerPhone;
        }

        public String getAdminNote() {
            return AdminNote;
        }

        public void setAdminNote(String AdminNote) {
            this.AdminNote = AdminNote;
        }

        public String getBillId() {
            return BillId;
        }

        public void setBillId(String BillId) {
            this.BillId = BillId;
        }

        public String getBillStatus() {
            return BillStatus;
        }

        public void setBillStatus(String BillStatus) {
            this.BillStatus = BillStatus;
        }

        /**
         * Falls back to "1" when the value is null or empty. For example, a record with no Bonus
         * reports "1", while "0" is returned as stored. Only reads are affected: the field itself
         * stays null and goes into the parcel as null.
         */
        public String getBonus() {
            if(Bonus==null||Bonus.equals("")){
                return "1";
            }
            return Bonus;
        }

        /**
         * Null becomes "", so callers never receive null from this getter.
         */
        public String getWorkerName() {
            return (WorkerName==null)?"":WorkerName;
        }

        public void setWorkerName(String WorkerName) {
            this.WorkerName = WorkerName;
        }

        public void setBonus(String Bonus) {
            this.Bonus = Bonus;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public String getCastTime() {
            return CastTime;
        }

        public void setCastTime(String CastTime) {
            this.CastTime = CastTime;
        }

        public String getCheckBonus() {
            return CheckBonus;
        }

        public void setCheckBonus(String CheckBonus) {
            this.CheckBonus = CheckBonus;
        }

        public String getCheckNum() {
            return CheckNum;
        }

        public void setCheckNum(String CheckNum) {
            this.CheckNum = CheckNum;
        }

        /**
         * Null becomes "". A stored value is returned unchanged.
         */
        public String getCheckTime() {
            return (CheckTime==null)?"":CheckTime;
        }

        public void setCheckTime(String CheckTime) {
            this.CheckTime = CheckTime;
        }

        public String getCrmId() {
            return CrmId;
        }

        public void setCrmId(String CrmId) {
            this.CrmId = CrmId;
        }

        public String getCustAddr() {
            return CustAddr;
        }

        public void setCustAddr(String CustAddr) {
            this.CustAddr = CustAddr;
        }

        public String getCustCardNo() {
            return CustCardNo;
        }

        public void setCustCardNo(String CustCardNo) {
            this.CustCardNo = CustCardNo;
        }

        public String getCustId() {
            return CustId;
        }

        public void setCustId(String CustId) {
            this.CustId = CustId;
        }

        /**
         * Null becomes "". A stored value is returned unchanged.
         */
        public String getCustName() {
            return CustName==null?"":CustName;
        }

        public void setCustName(String CustName) {
            this.CustName = CustName;
        }

        public String getCustNote() {
            return CustNote;
        }

        public void setCustNote(String CustNote) {
            this.CustNote = CustNote;
        }

        public String getCustPhone() {
            return CustPhone;
        }

        public void setCustPhone(String CustPhone) {
            this.CustPhone = CustPhone;
        }

        /**
         * Returns the stored string as is, not a boolean, and returns null when unset.
         */
        public String isIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(String IsChecked) {
            this.IsChecked = IsChecked;
        }

        public String getMachineCode() {
            return MachineCode;
        }

        public void setMachineCode(String MachineCode) {
            this.MachineCode = MachineCode;
        }

        public String getObjCate() {
            return ObjCate;
        }

        public void setObjCate(String ObjCate) {
            this.ObjCate = ObjCate;
        }

        public String getObjName() {
            return ObjName;
        }

        public void setObjName(String ObjName) {
            this.ObjName = ObjName;
        }

        public String getObjNum() {
            return ObjNum;
        }

        public void setObjNum(String ObjNum) {
            this.ObjNum = ObjNum;
        }

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
        }

        /**
         * Null and "0" both give "0", so the result is never null. Any other value, including "",
         * is returned unchanged. Example: null gives "0" and "12" gives "12".
         */
        public String getRealBonus() {
            if(RealBonus==null||RealBonus.equals("0")){
                return "0";
            }
            return RealBonus;
        }

        public void setRealBonus(String RealBonus) {
            this.RealBonus = RealBonus;
        }

        /**
         * Null and "0" both give "", so a zero count shows as blank. For example, "3" gives "3"
         * and "0" gives "". Other forms such as "0.0" do not match and pass through unchanged.
         */
        public String getRealNum() {
            if(RealNum==null||RealNum.equals("0")){
                return "";
            }
            return RealNum;
        }

        public void setRealNum(String RealNum) {
            this.RealNum = RealNum;
        }

        public String getRecycleBillId() {
            return RecycleBillId;
        }

        public void setRecycleBillId(String RecycleBillId) {
            this.RecycleBillId = RecycleBillId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getWorkerNote() {
            return WorkerNote;
        }

        public void setWorkerNote(String WorkerNote) {
            this.WorkerNote = WorkerNote;
        }

        /**
         * Null becomes "". The same rule holds for Img2 and Img3 below.
         */
        public String getImg1() {
            if(Img1==null){
                return "";
            }
            return Img1;
        }

        public void setImg1(String img1) {
            Img1 = img1;
        }

        public String getImg2() {
            if(Img2==null){
                return "";
            }
            return Img2;
        }

        public void setImg2(String img2) {
            Img2 = img2;
        }

        public String getImg3() {
            if(Img3==null){
                return "";
            }
            return Img3;
        }

        public void setImg3(String img3) {
            Img3 = img3;
        }

        /**
         * Null becomes "". A stored value is returned unchanged.
         */
        public String getViolate() {
            if(Violate==null){
                return "";
            }
            return Violate;
        }

        public void setViolate(String violate) {
            Violate= violate;
        }

        /**
         * Null becomes "". The same rule holds for AppoImage2 and AppoImage3.
         */
        public String getAppoImage1() {
            if(AppoImage1==null){
                return "";
            }
            return AppoImage1;
        }

        public void setAppoImage1(String appoImage1) {
            AppoImage1 = appoImage1;
        }

        public String getAppoImage2() {
            if(AppoImage2==null){
                return "";
            }
            return AppoImage2;
        }

        public void setAppoImage2(String appoImage2) {
            AppoImage2 = appoImage2;
        }

        public String getAppoImage3() {
            if(AppoImage3==null){
                return "";
            }
            return AppoImage3;
        }

        public void setAppoImage3(String appoImage3) {
            AppoImage3 = appoImage3;
        }

        /**
         * Must read exactly what writeToParcel writes, in the same order and with the same types:
         * 31 strings, 4 ints, then 8 strings. If a field is added, removed or moved on only one
         * side, every later read picks up the wrong value.
         */
        protected DataBean(Parcel in) {
            AdminNote = in.readString();
            BillId = in.readString();
            BillStatus = in.readString();
            Bonus = in.readString();
            CardNo = in.readString();
            CastTime = in.readString();
            CheckBonus = in.readString();
            CheckNum = in.readString();
            CheckTime = in.readString();
            CrmId = in.readString();
            CustAddr = in.readString();
            CustCardNo = in.readString();
            CustId = in.readString();
            CustName = in.readString();
            CustNote = in.readString();
            CustPhone = in.readString();
            IsChecked = in.readString();
            MachineCode = in.readString();
            ObjCate = in.readString();
            ObjName = in.readString();
            ObjNum = in.readString();
            QrCode = in.readString();
            RealBonus = in.readString();
            TimeRange = in.readString();
            RealNum = in.readString();
            RecycleBillId = in.readString();
            UpdateTime = in.readString();
            WorkerNote = in.readString();
            Worker = in.readString();
            WorkerName = in.readString();
            WorkerPhone = in.readString();
            // The scores sit between WorkerPhone and Content. Their position and their int type
            // must match the writeInt calls.
            Score1=in.readInt();
            Score2=in.readInt();
            Score3=in.readInt();
            Score4=in.readInt();
            Content=in.readString();
            Img1=in.readString();
            Img2=in.readString();
            Img3=in.readString();

            Violate=in.readString();

            AppoImage1=in.readString();
            AppoImage2=in.readString();
            AppoImage3=in.readString();

        }

        /**
         * No-argument constructor, so an empty record can be built and filled through setters. All
         * strings start null and all scores start at 0.
         */
        public DataBean() {

        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the raw fields, not the getter results, so the defaults applied in the getters
         * are not stored in the parcel. A null Bonus stays null after a round trip and still reads
         * as "1". The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(AdminNote);
            parcel.writeString(BillId);
            parcel.writeString(BillStatus);
            parcel.writeString(Bonus);
            parcel.writeString(CardNo);
            parcel.writeString(CastTime);
            parcel.writeString(CheckBonus);
            parcel.writeString(CheckNum);
            parcel.writeString(CheckTime);
            parcel.writeString(CrmId);
            parcel.writeString(CustAddr);
            parcel.writeString(CustCardNo);
            parcel.writeString(CustId);
            parcel.writeString(CustName);
            parcel.writeString(CustNote);
            parcel.writeString(CustPhone);
            parcel.writeString(IsChecked);
            parcel.writeString(MachineCode);
            parcel.writeString(ObjCate);
            parcel.writeString(ObjName);
            parcel.writeString(ObjNum);
            parcel.writeString(QrCode);
            parcel.writeString(RealBonus);
            parcel.writeString(TimeRange);
            parcel.writeString(RealNum);
            parcel.writeString(RecycleBillId);
            parcel.writeString(UpdateTime);
            parcel.writeString(WorkerNote);
            parcel.writeString(Worker);
            parcel.writeString(WorkerName);
            parcel.writeString(WorkerPhone);

            // Written as ints at this point because the constructor calls readInt four times right
            // after reading WorkerPhone.
            parcel.writeInt(Score1);
            parcel.writeInt(Score2);
            parcel.writeInt(Score3);
            parcel.writeInt(Score4);
            parcel.writeString(Content);

            parcel.writeString(Img1);
            parcel.writeString(Img2);
            parcel.writeString(Img3);

            parcel.writeString(Violate);

            parcel.writeString(AppoImage1);
            parcel.writeString(AppoImage2);
            parcel.writeString(AppoImage3);
        }
    }
}
