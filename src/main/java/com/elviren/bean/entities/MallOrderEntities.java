/*
 * Adds a list of records to what Result holds. Each DataBean is a Parcelable set of twenty-seven
 * Strings, written with writeToParcel and rebuilt through CREATOR, which calls the Parcel
 * constructor. The constructor and writeToParcel share one positional layout, with AddrStr as its
 * last value. Only getAddrStr supplies a default, an empty string in place of null; every other
 * getter returns the stored value as it is.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MallOrderEntities extends Result {


    /**
     * Null until it is assigned. getData returns the stored list reference itself.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every value is a String, so Bonus, TotalBonus and ObjNum have no numeric type, and this
     * class does not limit BillStatus to any set of values.
     */
    public static class DataBean implements Parcelable {

        private String AddTime;
        private String AddrId;
        private String BillId;
        private String BillStatus;
        private String Bonus;
        private String CustAddr;
        private String CustCardNo;
        private String CustId;
        private String CustName;
        private String CustNote;
        private String CustPhone;
        private String ExpressCorp;
        private String ExpressNo;
        private String GoodsBillId;
        private String GoodsCid;
        private String GoodsId;
        private String GoodsName;
        private String GoodsPic;
        private String ObjNum;
        private String Patterns;
        private String SellerName;
        private String SellerNote;
        private String SellerSid;
        private String SendTime;
        private String Spec;
        private String TotalBonus;



        /**
         * Reads the twenty-seven Strings in exactly the order writeToParcel writes them. A Parcel
         * holds no field names, so a read moved out of place shifts every later value onto the
         * wrong field. This is the only constructor DataBean declares.
         */
        protected DataBean(Parcel in) {
            AddTime = in.readString();
            AddrId = in.readString();
            BillId = in.readString();
            BillStatus = in.readString();
            Bonus = in.readString();
            CustAddr = in.readString();
            CustCardNo = in.readString();
            CustId = in.readString();
            CustName = in.readString();
            CustNote = in.readString();
            CustPhone = in.readString();
            ExpressCorp = in.readString();
            ExpressNo = in.readString();
            GoodsBillId = in.readString();
            GoodsCid = in.readString();
            GoodsId = in.readString();
            GoodsName = in.readString();
            GoodsPic = in.readString();
            ObjNum = in.readString();
            Patterns = in.readString();
            SellerName = in.readString();
            SellerNote = in.readString();
            SellerSid = in.readString();
            SendTime = in.readString();
            Spec = in.readString();
            TotalBonus = in.readString();
            // Read last to match the final writeString in writeToParcel.
            AddrStr = in.readString();
        }

        /**
         * Turns a stored null into an empty string, so callers can display or concatenate it
         * without a null check. For example, a record parcelled with AddrStr null reads back as
         * null, yet this getter still returns an empty string.
         */
        public String getAddrStr() {
            return AddrStr==null?"":AddrStr;
        }

        public void setAddrStr(String addrStr) {
            AddrStr = addrStr;
        }

        /**
         * Declared after the constructor and getter that use it, which Java permits. Its position
         * in the class has no effect on the Parcel layout, which follows only the read and write
         * calls.
         */
        private String AddrStr;

        /**
         * This getter and the other plain getters return null when the stored value is null,
         * unlike getAddrStr.
         */
        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getAddrId() {
            return AddrId;
        }

        public void setAddrId(String AddrId) {
            this.AddrId = AddrId;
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

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String Bonus) {
            this.Bonus = Bonus;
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

        public String getCustName() {
            return CustName;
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

        public String getExpressCorp() {
            return ExpressCorp;
        }

        public void setExpressCorp(String ExpressCorp) {
            this.ExpressCorp = ExpressCorp;
        }

        public String getExpressNo() {
            return ExpressNo;
        }

        public void setExpressNo(String ExpressNo) {
            this.ExpressNo = ExpressNo;
        }

        public String getGoodsBillId() {
            return GoodsBillId;
        }

        public void setGoodsBillId(String GoodsBillId) {
            this.GoodsBillId = GoodsBillId;
        }

        public String getGoodsCid() {
            return GoodsCid;
        }

        public void setGoodsCid(String GoodsCid) {
            this.GoodsCid = GoodsCid;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsPic() {
            return GoodsPic;
        }

        public void setGoodsPic(String GoodsPic) {
            this.GoodsPic = GoodsPic;
        }

        public String getObjNum() {
            return ObjNum;
        }

        public void setObjNum(String ObjNum) {
            this.ObjNum = ObjNum;
        }

        public String getPatterns() {
            return Patterns;
        }

        public void setPatterns(String Patterns) {
            this.Patterns = Patterns;
        }

        public String getSellerName() {
            return SellerName;
        }

        public void setSellerName(String SellerName) {
            this.SellerName = SellerName;
        }

        public String getSellerNote() {
            return SellerNote;
        }

        public void setSellerNote(String SellerNote) {
            this.SellerNote = SellerNote;
        }

        public String getSellerSid() {
            return SellerSid;
        }

        public void setSellerSid(String SellerSid) {
            this.SellerSid = SellerSid;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getTotalBonus() {
            return TotalBonus;
        }

        public void setTotalBonus(String TotalBonus) {
            this.TotalBonus = TotalBonus;
        }

        /**
         * Returning 0 means the flattened record embeds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the constructor's read order, and flags is not consulted. A null
         * String is written so that it reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(AddTime);
            dest.writeString(AddrId);
            dest.writeString(BillId);
            dest.writeString(BillStatus);
            dest.writeString(Bonus);
            dest.writeString(CustAddr);
            dest.writeString(CustCardNo);
            dest.writeString(CustId);
            dest.writeString(CustName);
            dest.writeString(CustNote);
            dest.writeString(CustPhone);
            dest.writeString(ExpressCorp);
            dest.writeString(ExpressNo);
            dest.writeString(GoodsBillId);
            dest.writeString(GoodsCid);
            dest.writeString(GoodsId);
            dest.writeString(GoodsName);
            dest.writeString(GoodsPic);
            dest.writeString(ObjNum);
            dest.writeString(Patterns);
            dest.writeString(SellerName);
            dest.writeString(SellerNote);
            dest.writeString(SellerSid);
            dest.writeString(SendTime);
            dest.writeString(Spec);
            dest.writeString(TotalBonus);
            // The last value in the layout, matched by the final read in the constructor. A field
            // added after it needs its read placed after the AddrStr read.
            dest.writeString(AddrStr);
        }

        /**
         * The public static field named CREATOR that the framework uses to rebuild DataBean
         * records from a Parcel, both singly and as arrays.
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
    }
}
