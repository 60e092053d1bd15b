/*
 * Models a goods listing reply: GoodsEntites adds a list of DataBean goods records to what Result
 * holds, and each record may hold its own list of GoodsSpecListBean entries. Both nested beans
 * implement Parcelable, so a record can be flattened into an Android Parcel together with its spec
 * list and then rebuilt. Writing goes through writeToParcel, which hands each spec entry to that
 * entry's own writeToParcel through writeTypedList. Reading goes through CREATOR, which calls the
 * Parcel constructor, which rebuilds the spec list through GoodsSpecListBean.CREATOR. Reads and
 * writes share one positional layout, so a change on one side must be matched on the other.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * getData returns exactly the list reference that setData stored, with no copy and no null
 * replacement.
 */
public class GoodsEntites extends Result {


    /**
     * Null until it is assigned, so callers that iterate it should handle null as well as an empty
     * list.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One goods record. Apart from the three boolean flags, every value is kept as a String, or as
     * an Object for SellerName and SellerSid, so nothing here parses or validates it. Values such
     * as Prise, RemainNum and TotalNum stay as text until a caller converts them.
     */
    public static class DataBean implements Parcelable {

        private String AddTime;
        private String Bonus;
        private String BrandId;
        private String BrandName;
        private String Cate;
        private String GoodsCid;
        private String GoodsId;
        private String GoodsName;
        /**
         * HomeDisplay, HotItem and NewItem are the only primitive fields. They default to false
         * and each goes through the Parcel as a single byte.
         */
        private boolean HomeDisplay;
        private boolean HotItem;
        private String Introduction;
        private boolean NewItem;
        private String Patterns;
        /**
         * Pic1 to Pic4 are four separate String slots rather than a list. Each can be null on its
         * own, and each is parcelled as its own string.
         */
        private String Pic1;
        private String Pic2;
        private String Pic3;
        private String Pic4;
        private String Prise;
        private String ReconmmonRate;
        private String RemainNum;
        private String SellerId;
        /**
         * These two are typed Object, so their getters return whatever was stored without a cast.
         * Callers must check the runtime type before treating either one as a String.
         */
        private Object SellerName;
        private Object SellerSid;
        private String SortNum;
        private String Spec;
        private String Specifications;
        private String SupplyPrise;
        private String TotalNum;
        /**
         * Null and empty are different states here, and both survive a Parcel round trip:
         * writeTypedList records a null list as length -1, and createTypedArrayList turns that
         * back into null.
         */
        private List<GoodsSpecListBean> GoodsSpecList;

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

        public String getBrandId() {
            return BrandId;
        }

        public void setBrandId(String BrandId) {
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

        public String getPic1() {
            return Pic1;
        }

        public void setPic1(String Pic1) {
            this.Pic1 = Pic1;
        }

        public String getPic2() {
            return Pic2;
        }

        public void setPic2(String Pic2) {
            this.Pic2 = Pic2;
        }

        public String getPic3() {
            return Pic3;
        }

        public void setPic3(String Pic3) {
            this.Pic3 = Pic3;
        }

        public String getPic4() {
            return Pic4;
        }

        public void setPic4(String Pic4) {
            this.Pic4 = Pic4;
        }

        public String getPrise() {
            return Prise;
        }

        public void setPrise(String Prise) {
            this.Prise = Prise;
        }

        public String getReconmmonRate() {
            return ReconmmonRate;
        }

        public void setReconmmonRate(String ReconmmonRate) {
            this.ReconmmonRate = ReconmmonRate;
        }

        public String getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(String RemainNum) {
            this.RemainNum = RemainNum;
        }

        public String getSellerId() {
            return SellerId;
        }

        public void setSellerId(String SellerId) {
            this.SellerId = SellerId;
        }

        public Object getSellerName() {
            return SellerName;
        }

        public void setSellerName(Object SellerName) {
            this.SellerName = SellerName;
        }

        public Object getSellerSid() {
            return SellerSid;
        }

        public void setSellerSid(Object SellerSid) {
            this.SellerSid = SellerSid;
        }

        public String getSortNum() {
            return SortNum;
        }

        public void setSortNum(String SortNum) {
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

        public String getSupplyPrise() {
            return SupplyPrise;
        }

        public void setSupplyPrise(String SupplyPrise) {
            this.SupplyPrise = SupplyPrise;
        }

        public String getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(String TotalNum) {
            this.TotalNum = TotalNum;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this record
         * and in anything parcelled from it later.
         */
        public List<GoodsSpecListBean> getGoodsSpecList() {
            return GoodsSpecList;
        }

        public void setGoodsSpecList(List<GoodsSpecListBean> GoodsSpecList) {
            this.GoodsSpecList = GoodsSpecList;
        }


        /**
         * Rebuilds a record by reading values strictly in the order writeToParcel wrote them. A
         * Parcel holds no field names, so one read out of place shifts every later read onto the
         * wrong field. This is the only constructor DataBean declares.
         */
        protected DataBean(Parcel in) {
            AddTime = in.readString();
            Bonus = in.readString();
            BrandId = in.readString();
            BrandName = in.readString();
            Cate = in.readString();
            GoodsCid = in.readString();
            GoodsId = in.readString();
            GoodsName = in.readString();
            // Any byte other than 0 reads as true, so the 1 and 0 written for the flags map back
            // exactly. For example, HomeDisplay true is written as byte 1, and 1 != 0 reads back
            // as true.
            HomeDisplay = in.readByte() != 0;
            HotItem = in.readByte() != 0;
            Introduction = in.readString();
            NewItem = in.readByte() != 0;
            Patterns = in.readString();
            Pic1 = in.readString();
            Pic2 = in.readString();
            Pic3 = in.readString();
            Pic4 = in.readString();
            Prise = in.readString();
            ReconmmonRate = in.readString();
            RemainNum = in.readString();
            SellerId = in.readString();
            SortNum = in.readString();
            Spec = in.readString();
            Specifications = in.readString();
            SupplyPrise = in.readString();
            TotalNum = in.readString();
            // Each element is rebuilt by GoodsSpecListBean.CREATOR, so the nested bean's own read
            // order applies inside this list. A length of -1 gives null and a length of 0 gives an
            // empty ArrayList.
            GoodsSpecList = in.createTypedArrayList(GoodsSpecListBean.CREATOR);
        }

        /**
         * Returning 0 declares that the flattened record embeds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed order that the Parcel constructor mirrors read for read,
         * and flags is not consulted. A new field needs a write here and a read at the same
         * position in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(AddTime);
            dest.writeString(Bonus);
            dest.writeString(BrandId);
            dest.writeString(BrandName);
            dest.writeString(Cate);
            dest.writeString(GoodsCid);
            dest.writeString(GoodsId);
            dest.writeString(GoodsName);
            // Each flag is stored as a byte, 1 for true and 0 for false, to match the != 0 test on
            // the read side.
            dest.writeByte((byte) (HomeDisplay ? 1 : 0));
            dest.writeByte((byte) (HotItem ? 1 : 0));
            dest.writeString(Introduction);
            dest.writeByte((byte) (NewItem ? 1 : 0));
            dest.writeString(Patterns);
            dest.writeString(Pic1);
            dest.writeString(Pic2);
            dest.writeString(Pic3);
            dest.writeString(Pic4);
            dest.writeString(Prise);
            dest.writeString(ReconmmonRate);
            dest.writeString(RemainNum);
            dest.writeString(SellerId);
            dest.writeString(SortNum);
            dest.writeString(Spec);
            dest.writeString(Specifications);
            dest.writeString(SupplyPrise);
            dest.writeString(TotalNum);
            // Writes -1 for a null list. Otherwise it writes the size, followed by each element
            // through that element's own writeToParcel.
            dest.writeTypedList(GoodsSpecList);
        }

        /**
         * Parcelable needs a public static field named CREATOR. The framework finds it by that
         * name to rebuild DataBean objects and arrays of them.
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

        /**
         * One spec entry of a goods record. It is static inside DataBean, so it needs no enclosing
         * DataBean instance. Its GoodsId is a separate field from the parent's GoodsId, and
         * nothing here keeps the two equal.
         */
        public static class GoodsSpecListBean implements Parcelable {

            private String GoodsId;
            private String Patern;
            private String Remain;
            private String SId;
            private String Spec;
            private String Store;
            private String Total;

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getPatern() {
                return Patern;
            }

            public void setPatern(String Patern) {
                this.Patern = Patern;
            }

            public String getRemain() {
                return Remain;
            }

            public void setRemain(String Remain) {
                this.Remain = Remain;
            }

            public String getSId() {
                return SId;
            }

            public void setSId(String SId) {
                this.SId = SId;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getStore() {
                return Store;
            }

            public void setStore(String Store) {
                this.Store = Store;
            }

            public String getTotal() {
                return Total;
            }

            public void setTotal(String Total) {
                this.Total = Total;
            }

            /**
             * Reads the seven Strings in the exact order writeToParcel writes them, and a null
             * written by writeString reads back as null.
             */
            protected GoodsSpecListBean(Parcel in) {
                GoodsId = in.readString();
                Patern = in.readString();
                Remain = in.readString();
                SId = in.readString();
                Spec = in.readString();
                Store = in.readString();
                Total = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Uses the same seven-field order as the Parcel constructor, and flags is not
             * consulted.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(GoodsId);
                dest.writeString(Patern);
                dest.writeString(Remain);
                dest.writeString(SId);
                dest.writeString(Spec);
                dest.writeString(Store);
                dest.writeString(Total);
            }

            /**
             * DataBean's createTypedArrayList call uses this directly, as does the framework, so
             * it must stay public, static and named CREATOR.
             */
            public static final Creator<GoodsSpecListBean> CREATOR = new Creator<GoodsSpecListBean>() {
                @Override
                public GoodsSpecListBean createFromParcel(Parcel in) {
                    return new GoodsSpecListBean(in);
                }

                @Override
                public GoodsSpecListBean[] newArray(int size) {
                    return new GoodsSpecListBean[size];
                }
            };
        }
    }
}
