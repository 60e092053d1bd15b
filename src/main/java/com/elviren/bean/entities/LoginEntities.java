/*
 * Wraps a single DataBean, not a list, on top of what Result holds. That DataBean is a flat set of
 * twenty-four String values with a getter and setter each. No value is parsed, checked or given a
 * default, so anything unset stays null, and numbers and times are carried as text. Neither class
 * implements Parcelable, unlike the record beans in GoodsEntites and MallOrderEntities.
 */
package com.elviren.bean.entities;

/**
 * 代表用户实体类
 */
public class LoginEntities extends Result {


    /**
     * Null until setData is called, so callers need a null check before reading any DataBean
     * value.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Every field is a String, including the three bonus values and both time values. Comparing
     * CreateTime with UpdateTime, or doing arithmetic on Bonus, needs an explicit conversion
     * first. For example, a String comparison puts "9" after "10".
     */
    public static class DataBean {
        private String AddWay;
        private String Addr;
        private String Area;
        private String Bonus;
        private String BonusCard;
        private String BonusCardNo;
        /**
         * CardNo1, CardNo2 and CardNo3 are three independent slots, not a list, and an unused slot
         * is simply null.
         */
        private String CardNo1;
        private String CardNo2;
        private String CardNo3;
        private String ChargeMan;
        private String CreateTime;
        private String CrmId;
        private String CustId;
        private String CustName;
        private String CustPhone;
        private String CustPsd;
        private String CustType;
        private String EnergyCardNo;
        private String HeadImage;
        private String IdCardNo;
        /**
         * PeriodBonus and TotalBonus are stored separately from Bonus, and nothing here derives
         * one of them from the others.
         */
        private String PeriodBonus;
        private String TotalBonus;
        private String UpdateTime;
        private String WxId;

        /**
         * Each getter returns the stored value unchanged, null included. Unlike
         * MallOrderEntities.getAddrStr, none of them falls back to an empty string.
         */
        public String getAddWay() {
            return AddWay;
        }

        /**
         * Each setter assigns without trimming or validation, so passing null clears the value.
         */
        public void setAddWay(String AddWay) {
            this.AddWay = AddWay;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String Bonus) {
            this.Bonus = Bonus;
        }

        public String getBonusCard() {
            return BonusCard;
        }

        public void setBonusCard(String BonusCard) {
            this.BonusCard = BonusCard;
        }

        public String getBonusCardNo() {
            return BonusCardNo;
        }

        public void setBonusCardNo(String BonusCardNo) {
            this.BonusCardNo = BonusCardNo;
        }

        public String getCardNo1() {
            return CardNo1;
        }

        public void setCardNo1(String CardNo1) {
            this.CardNo1 = CardNo1;
        }

        public String getCardNo2() {
            return CardNo2;
        }

        public void setCardNo2(String CardNo2) {
            this.CardNo2 = CardNo2;
        }

        public String getCardNo3() {
            return CardNo3;
        }

        public void setCardNo3(String CardNo3) {
            this.CardNo3 = CardNo3;
        }

        public String getChargeMan() {
            return ChargeMan;
        }

        public void setChargeMan(String ChargeMan) {
            this.ChargeMan = ChargeMan;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCrmId() {
            return CrmId;
        }

        public void setCrmId(String CrmId) {
            this.CrmId = CrmId;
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

        public String getCustPhone() {
            return CustPhone;
        }

        public void setCustPhone(String CustPhone) {
            this.CustPhone = CustPhone;
        }

        public String getCustPsd() {
            return CustPsd;
        }

        public void setCustPsd(String CustPsd) {
            this.CustPsd = CustPsd;
        }

        public String getCustType() {
            return CustType;
        }

        public void setCustType(String CustType) {
            this.CustType = CustType;
        }

        public String getEnergyCardNo() {
            return EnergyCardNo;
        }

        public void setEnergyCardNo(String EnergyCardNo) {
            this.EnergyCardNo = EnergyCardNo;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public void setHeadImage(String HeadImage) {
            this.HeadImage = HeadImage;
        }

        public String getIdCardNo() {
            return IdCardNo;
        }

        public void setIdCardNo(String IdCardNo) {
            this.IdCardNo = IdCardNo;
        }

        public String getPeriodBonus() {
            return PeriodBonus;
        }

        public void setPeriodBonus(String PeriodBonus) {
            this.PeriodBonus = PeriodBonus;
        }

        public String getTotalBonus() {
            return TotalBonus;
        }

        public void setTotalBonus(String TotalBonus) {
            this.TotalBonus = TotalBonus;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getWxId() {
            return WxId;
        }

        public void setWxId(String WxId) {
            this.WxId = WxId;
        }
    }
}
