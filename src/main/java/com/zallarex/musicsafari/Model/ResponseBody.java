/*
 * Gson model for one entry in the subscription list reply, with each field mapped to the JSON key
 * in its annotation. MainActivity reads only the package id from it, while the other fields appear
 * only in logged JSON.
 */
package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

public class ResponseBody {

    @SerializedName("app_id")
    private String mAppId;
    @SerializedName("expire_date")
    private String mExpireDate;
    @SerializedName("fee")
    private String mFee;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("name")
    private String mName;
    /**
     * Unlike the other keys, this one starts with an uppercase P. If the server sends different
     * casing, mPackageId stays null.
     */
    @SerializedName("Package_id")
    private String mPackageId;

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getExpireDate() {
        return mExpireDate;
    }

    public void setExpireDate(String expireDate) {
        mExpireDate = expireDate;
    }

    public String getFee() {
        return mFee;
    }

    public void setFee(String fee) {
        mFee = fee;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPackageId() {
        return mPackageId;
    }

    public void setPackageId(String PackageId) {
        mPackageId = PackageId;
    }

}
