/*
 * A response type that extends Result and carries one nested DataBean of update details: separate
 * version and update-log strings for Android and iOS, the APK size and download URL, a Constraint
 * flag and an UpDate string. Each value is read and written only through plain getters and
 * setters, with no checks or conversion.
 */
package com.elviren.bean.entities;

public class UpDataEntities extends Result {

    /**
     * Stays null until setData is called; getData never builds a default, so callers must check it
     * before reading any field.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String AndroidUpdataLog;
        private String AndroidVersion;
        /**
         * ApkSize is kept as a String, so no number is parsed or checked here.
         */
        private String ApkSize;
        private String ApkUrl;
        /**
         * A primitive boolean, so it reads false when never set, while every String field in this
         * bean starts as null.
         */
        private boolean Constraint;
        private String IosUpdataLog;
        private String IosVersion;
        private String UpDate;

        public String getAndroidUpdataLog() {
            return AndroidUpdataLog;
        }

        public void setAndroidUpdataLog(String AndroidUpdataLog) {
            this.AndroidUpdataLog = AndroidUpdataLog;
        }

        public String getAndroidVersion() {
            return AndroidVersion;
        }

        public void setAndroidVersion(String AndroidVersion) {
            this.AndroidVersion = AndroidVersion;
        }

        public String getApkSize() {
            return ApkSize;
        }

        public void setApkSize(String ApkSize) {
            this.ApkSize = ApkSize;
        }

        public String getApkUrl() {
            return ApkUrl;
        }

        public void setApkUrl(String ApkUrl) {
            this.ApkUrl = ApkUrl;
        }

        public boolean isConstraint() {
            return Constraint;
        }

        public void setConstraint(boolean Constraint) {
            this.Constraint = Constraint;
        }

        public String getIosUpdataLog() {
            return IosUpdataLog;
        }

        public void setIosUpdataLog(String IosUpdataLog) {
            this.IosUpdataLog = IosUpdataLog;
        }

        public String getIosVersion() {
            return IosVersion;
        }

        public void setIosVersion(String IosVersion) {
            this.IosVersion = IosVersion;
        }

        public String getUpDate() {
            return UpDate;
        }

        public void setUpDate(String UpDate) {
            this.UpDate = UpDate;
        }
    }
}
