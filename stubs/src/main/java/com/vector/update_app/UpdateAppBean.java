// Stand-in for the update library's version answer: the "Yes"/"No" update flag, new version, APK link, log and size.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    /**
     * This stub has no getter for update or apkFileUrl. The library's UpdateAppBean offers
     * isUpdate() and getApkFileUrl().
     */
    String update;
    String apkFileUrl;
    private String newVersion, updateLog, targetSize;
    private boolean constraint;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getTargetSize() {
        return targetSize;
    }
}
