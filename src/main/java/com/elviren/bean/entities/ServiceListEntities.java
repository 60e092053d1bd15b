/*
 * Holds a response with a list of goods records, each of which can be flattened into and rebuilt
 * from an Android Parcel on its own. The outer class is not Parcelable, so records travel
 * individually. writeToParcel writes the 30 fields in declaration order, and the DataBean(Parcel)
 * constructor reads them back in that same order, with the three booleans stored as single bytes.
 * Getters return the stored values unchanged, except Pic2 to Pic4, which turn null into an empty
 * string.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceListEntities extends Result {

    /**
     * Goods records. This is null until setData is called, and the list is stored and returned by
     * reference.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One goods record made of strings, ints and three booleans. Its parcel layout follows the
     * field declaration order from AddTime to Describe, so the declarations, writeToParcel and the
     * parcel constructor must stay aligned.
     */
    public static class DataBean implements Parcelable {
        /**
         * Android uses this factory to rebuild a record from a parcel. createFromParcel delegates
         * to the protected constructor, and newArray only allocates an array of nulls.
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

        private String AddTime;
        private String Bonus;
        private int BrandId;
        private String BrandName;
        private String Cate;
        private String GoodsCid;
        private int GoodsId;
        private String GoodsName;
        private String GoodsSpecList;
        /**
         * These flags are primitive booleans, so they read false when unset. They go into the
         * parcel as bytes.
         */
        private boolean HomeDisplay;
        private boolean HotItem;
        private String Introduction;
        private boolean NewItem;
        private String Patterns;
        private String Pic1;
        private String Pic2;
        private String Pic3;
        private String Pic4;
        /**
         * These numbers are primitive ints, so an absent value reads 0, not null.
         */
        private int Prise;
        private int ReconmmonRate;
        private int RemainNum;
        private int SellerId;
        private String SellerName;
        private String SellerSid;
        private int SortNum;
        private String Spec;
        private String Specifications;
        private int SupplyPrise;
        private int TotalNum;
        /**
         * Declared last and also written and read last in the parcel.
         */
        private String Describe;
        /**
         * No-argument constructor for building an empty record and filling it through setters.
         * Strings start null, ints start at 0 and flags start false.
         */
        public DataBean() {

        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String Bonus) {
            this.Bonus = Bonus;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getCate() {
            return Cate;
        }

        public void setCate(String Cate) {
            this.Cate = Cate;
        }

        public String getGoodsCid() {
            return GoodsCid;
        }

        public void setGoodsCid(String GoodsCid) {
            this.GoodsCid = GoodsCid;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsSpecList() {
            return GoodsSpecList;
        }

        public void setGoodsSpecList(String GoodsSpecList) {
            this.GoodsSpecList = GoodsSpecList;
        }

        public boolean isHomeDisplay() {
            return HomeDisplay;
        }

        public void setHomeDisplay(boolean HomeDisplay) {
            this.HomeDisplay = HomeDisplay;
        }

        public boolean isHotItem() {
            return HotItem;
        }

        public void setHotItem(boolean HotItem) {
            this.HotItem = HotItem;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public boolean isNewItem() {
            return NewItem;
        }

        public void setNewItem(boolean NewItem) {
            this.NewItem = NewItem;
        }

        public String getPatterns() {
            return Patterns;
        }

        public void setPatterns(String Patterns) {
            this.Patterns = Patterns;
        }

        /**
         * Unlike Pic2 to Pic4, this returns the stored value as is, which may be null.
         */
        public String getPic1() {
            return Pic1;
        }

        public void setPic1(String Pic1) {
            this.Pic1 = Pic1;
        }

        /**
         * Null and "" both give "", so this never returns null. For example, null gives "" and "x"
         * gives "x".
         */
        public String getPic2() {
            return Pic2==null||Pic2.equals("")?"":Pic2;
        }

        public void setPic2(String Pic2) {
            this.Pic2 = Pic2;
        }

        /**
         * Same rule as Pic2: null and "" give "", and any other value is returned unchanged.
         */
        public String getPic3() {
            return Pic3==null||Pic3.equals("")?"":Pic3;
        }

        public void setPic3(String Pic3) {
            this.Pic3 = Pic3;
        }

        /**
         * Same rule as Pic2: null and "" give "", and any other value is returned unchanged.
         */
        public String getPic4() {
            return Pic4==null||Pic4.equals("")?"":Pic4;
        }

        public void setPic4(String Pic4) {
            this.Pic4 = Pic4;
        }

        public int getPrise() {
            return Prise;
        }

        public void setPrise(int Prise) {
            this.Prise = Prise;
        }

        public int getReconmmonRate() {
            return ReconmmonRate;
        }

        public void setReconmmonRate(int ReconmmonRate) {
            this.ReconmmonRate = ReconmmonRate;
        }

        public int getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(int RemainNum) {
            this.RemainNum = RemainNum;
        }

        public int getSellerId() {
            return SellerId;
        }

        public void setSellerId(int SellerId) {
            this.SellerId = SellerId;
        }

        public String getSellerName() {
            return SellerName;
        }

        public void setSellerName(String SellerName) {
            this.SellerName = SellerName;
        }

        public String getSellerSid() {
            return SellerSid;
        }

        public void setSellerSid(String SellerSid) {
            this.SellerSid = SellerSid;
        }

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getSpecifications() {
            return Specifications;
        }

        public void setSpecifications(String Specifications) {
            this.Specifications = Specifications;
        }

        public int getSupplyPrise() {
            return SupplyPrise;
        }

        public void setSupplyPrise(int SupplyPrise) {
            this.SupplyPrise = SupplyPrise;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int TotalNum) {
            this.TotalNum = TotalNum;
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the raw fields, not the getter output, so a null Pic2 goes into the parcel as
         * null and only turns into "" when read through its getter. The flags argument i is not
         * used. Every write here needs a matching read at the same position and of the same type
         * in the parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(AddTime);
            parcel.writeString(Bonus);
            parcel.writeInt(BrandId);
            parcel.writeString(BrandName);
            parcel.writeString(Cate);
            parcel.writeString(GoodsCid);
            parcel.writeInt(GoodsId);
            parcel.writeString(GoodsName);
            parcel.writeString(GoodsSpecList);
            // Each flag is stored as byte 1 for true or 0 for false. The constructor turns any
            // non-zero byte back into true.
            parcel.writeByte((byte) (HomeDisplay ? 1 : 0));
            parcel.writeByte((byte) (HotItem ? 1 : 0));
            parcel.writeString(Introduction);
            parcel.writeByte((byte) (NewItem ? 1 : 0));
            parcel.writeString(Patterns);
            parcel.writeString(Pic1);
            parcel.writeString(Pic2);
            parcel.writeString(Pic3);
            parcel.writeString(Pic4);
            // Written as ints, so the constructor must call readInt for each of these in the same
            // order.
            parcel.writeInt(Prise);
            parcel.writeInt(ReconmmonRate);
            parcel.writeInt(RemainNum);
            parcel.writeInt(SellerId);
            parcel.writeString(SellerName);
            parcel.writeString(SellerSid);
            parcel.writeInt(SortNum);
            parcel.writeString(Spec);
            parcel.writeString(Specifications);
            parcel.writeInt(SupplyPrise);
            parcel.writeInt(TotalNum);
            // Describe is the final value, so new fields can be appended after it on both sides
            // without moving any earlier position.
            parcel.writeString(Describe);
        }
        /**
         * Mirror of writeToParcel: it reads the 30 values in the same order and with the same
         * types. Reading an int where a string was written, or skipping one value, shifts every
         * later field.
         */
        protected DataBean(Parcel in) {
            AddTime = in.readString();
            Bonus = in.readString();
            BrandId = in.readInt();
            BrandName = in.readString();
            Cate = in.readString();
            GoodsCid = in.readString();
            GoodsId = in.readInt();
            GoodsName = in.readString();
            GoodsSpecList = in.readString();
            // Any non-zero byte restores true, so a written 1 reads back as true and a written 0
            // as false.
            HomeDisplay = in.readByte() != 0;
            HotItem = in.readByte() != 0;
            Introduction = in.readString();
            NewItem = in.readByte() != 0;
            Patterns = in.readString();
            Pic1 = in.readString();
            Pic2 = in.readString();
            Pic3 = in.readString();
            Pic4 = in.readString();
            Prise = in.readInt();
            ReconmmonRate = in.readInt();
            RemainNum = in.readInt();
            SellerId = in.readInt();
            SellerName = in.readString();
            SellerSid = in.readString();
            SortNum = in.readInt();
            Spec = in.readString();
            Specifications = in.readString();
            SupplyPrise = in.readInt();
            TotalNum = in.readInt();
            // Read last to match its final position in writeToParcel.
            Describe=in.readString();
        }

    }
}
