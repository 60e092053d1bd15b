/*
 * Wraps a Result with a list of category items, and here the wrapper is Parcelable as well as each
 * item. The outer writeToParcel sends the Data list as a typed list. The outer Parcel constructor
 * rebuilds it with DataBean.CREATOR, which in turn calls the item's own Parcel constructor for
 * each entry. Each item has nine data Strings, a SupperName String and a selection flag. getNumber
 * substitutes "1" when no number is stored.
 */
package com.elviren.bean.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TwoClassifyEntities extends Result implements Parcelable {

    /**
     * Null until set. The getter returns the stored list itself, so flipping an item's checked
     * flag through it changes this instance.
     */
    private List<DataBean> Data;


    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.Data);
    }

    /**
     * The only constructor this wrapper declares. It must read the list with the same element
     * CREATOR that matches how writeToParcel wrote it.
     */
    protected TwoClassifyEntities(Parcel in) {
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Found by name when Android unparcels the wrapper. newArray returns a null-filled array of
     * the given size.
     */
    public static final Parcelable.Creator<TwoClassifyEntities> CREATOR = new Parcelable.Creator<TwoClassifyEntities>() {
        @Override
        public TwoClassifyEntities createFromParcel(Parcel source) {
            return new TwoClassifyEntities(source);
        }

        @Override
        public TwoClassifyEntities[] newArray(int size) {
            return new TwoClassifyEntities[size];
        }
    };

    /**
     * Ten Strings and one boolean, with declarations scattered between the accessors. The Parcel
     * order (Bonus through Number, then SupperName, then isChecked) does not follow declaration
     * order, so that sequence is what both Parcel methods must keep.
     */
    public static class DataBean implements Parcelable {

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Declared first but parceled after Number. It is read and written as the tenth String in
         * both Parcel methods.
         */
        private String SupperName;

        public String getSupperName() {
            return SupperName;
        }

        public void setSupperName(String supperName) {
            SupperName = supperName;
        }

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String Bonus) {
            this.Bonus = Bonus;
        }

        public String getCateId() {
            return CateId;
        }

        public void setCateId(String CateId) {
            this.CateId = CateId;
        }

        public String getCateImage() {
            return CateImage;
        }

        public void setCateImage(String CateImage) {
            this.CateImage = CateImage;
        }

        public String getCateName() {
            return CateName;
        }

        public void setCateName(String CateName) {
            this.CateName = CateName;
        }

        public String getCateUnit() {
            return CateUnit;
        }

        public void setCateUnit(String CateUnit) {
            this.CateUnit = CateUnit;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getClassification() {
            return Classification;
        }

        public void setClassification(String Classification) {
            this.Classification = Classification;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * Maps null and "" to "1" and returns anything else unchanged. For example, null gives
         * "1", "" gives "1", and "3" gives "3". The field keeps its raw value, and writeToParcel
         * sends that raw value, so a null number stays null after a round trip while the getter
         * still reports "1".
         */
        public String getNumber() {
            return Number==null||Number.equals("")?"1":Number;
        }

        public void setNumber(String number) {
            Number = number;
        }

        private String Bonus;
        private String CateId;
        private String CateImage;
        private String CateName;
        private String CateUnit;
        private String CategoryId;
        private String Classification;
        private String UpdateTime;
        private String Number;
        /**
         * Starts false in a new bean and changes only through setChecked or the Parcel
         * constructor. It is parceled as the last byte.
         */
        private boolean isChecked;

        public DataBean() {
        }

        /**
         * Reads the nine data Strings, then SupperName, then the flag, exactly the order
         * writeToParcel uses. Any nonzero byte restores isChecked as true.
         */
        protected DataBean(Parcel in) {
            this.Bonus = in.readString();
            this.CateId = in.readString();
            this.CateImage = in.readString();
            this.CateName = in.readString();
            this.CateUnit = in.readString();
            this.CategoryId = in.readString();
            this.Classification = in.readString();
            this.UpdateTime = in.readString();
            this.Number = in.readString();
            this.SupperName = in.readString();
            this.isChecked = in.readByte() != 0;
        }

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

        /**
         * Must mirror the Parcel constructor. Moving SupperName or the flag on one side only would
         * make the reader put Number's value into SupperName, or interpret a string length as the
         * flag.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Bonus);
            dest.writeString(this.CateId);
            dest.writeString(this.CateImage);
            dest.writeString(this.CateName);
            dest.writeString(this.CateUnit);
            dest.writeString(this.CategoryId);
            dest.writeString(this.Classification);
            dest.writeString(this.UpdateTime);
            dest.writeString(this.Number);
            dest.writeString(this.SupperName);
            // The flag becomes a single byte, 1 for true and 0 for false, so it costs one read on
            // the other side.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
