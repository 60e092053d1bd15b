/*
 * Wraps a Result with a list of cart lines. Each line is a Parcelable bean of twenty-six String
 * fields plus one boolean selection flag. writeToParcel writes the Strings in declaration order
 * and then the flag as a byte. The protected Parcel constructor reads them back in that same
 * order, and CREATOR exposes the constructor to Android's unparceling. The getters and setters
 * only store and return values, with no defaults or checks, so nulls pass straight through to
 * callers.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingCartEntites extends Result {

    /**
     * Null until setData runs. The getter returns the same list, so toggling a line's isChecked
     * through it changes the instance held here.
     */
    private List<DataBean> Data;


    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * All twenty-six data fields are Strings, even those whose names suggest counts or amounts
     * such as ObjNum, Bonus and TotalBonus. Arithmetic on them needs parsing, plus handling of
     * null and empty values. The extra boolean isChecked sits outside that group and is the only
     * non-String field.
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
         * Starts false in a new bean and changes only through setChecked or the Parcel
         * constructor. It is written to the Parcel, so a checked line stays checked after a round
         * trip.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The parameter is named checked, so the assignment reaches the field without this.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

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

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.AddTime);
            dest.writeString(this.AddrId);
            dest.writeString(this.BillId);
            dest.writeString(this.BillStatus);
            dest.writeString(this.Bonus);
            dest.writeString(this.CustAddr);
            dest.writeString(this.CustCardNo);
            dest.writeString(this.CustId);
            dest.writeString(this.CustName);
            dest.writeString(this.CustNote);
            dest.writeString(this.CustPhone);
            dest.writeString(this.ExpressCorp);
            dest.writeString(this.ExpressNo);
            dest.writeString(this.GoodsBillId);
            dest.writeString(this.GoodsCid);
            dest.writeString(this.GoodsId);
            dest.writeString(this.GoodsName);
            dest.writeString(this.GoodsPic);
            dest.writeString(this.ObjNum);
            dest.writeString(this.Patterns);
            dest.writeString(this.SellerName);
            dest.writeString(this.SellerNote);
            dest.writeString(this.SellerSid);
            dest.writeString(this.SendTime);
            dest.writeString(this.Spec);
            dest.writeString(this.TotalBonus);
            // Encodes the flag as one byte, 1 for true and 0 for false. This matches the readByte
            // on the reading side.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Plain constructor: every String starts null and isChecked starts false.
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel step for step. A String written as null is read back as null, not
         * as "".
         */
        protected DataBean(Parcel in) {
            this.AddTime = in.readString();
            this.AddrId = in.readString();
            this.BillId = in.readString();
            this.BillStatus = in.readString();
            this.Bonus = in.readString();
            this.CustAddr = in.readString();
            this.CustCardNo = in.readString();
            this.CustId = in.readString();
            this.CustName = in.readString();
            this.CustNote = in.readString();
            this.CustPhone = in.readString();
            this.ExpressCorp = in.readString();
            this.ExpressNo = in.readString();
            this.GoodsBillId = in.readString();
            this.GoodsCid = in.readString();
            this.GoodsId = in.readString();
            this.GoodsName = in.readString();
            this.GoodsPic = in.readString();
            this.ObjNum = in.readString();
            this.Patterns = in.readString();
            this.SellerName = in.readString();
            this.SellerNote = in.readString();
            this.SellerSid = in.readString();
            this.SendTime = in.readString();
            this.Spec = in.readString();
            this.TotalBonus = in.readString();
            // Any nonzero byte counts as true. A flag written as 1 comes back true, and one
            // written as 0 comes back false.
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Found by name when Android unparcels a DataBean. newArray returns a null-filled array of
         * the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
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
