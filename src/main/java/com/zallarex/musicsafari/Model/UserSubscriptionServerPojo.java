package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson uses the annotation keys, so the field names mAppId and mPackageId never reach the JSON.
 * The key strings are what must stay stable.
 */
public class UserSubscriptionServerPojo {

    @SerializedName("Authorization")
    private String mAuthorization;
    @SerializedName("appId")
    private String mAppId;
    @SerializedName("packageId")
    private String mPackageId;

    public String getAuthorization() {
        return mAuthorization;
    }

    public void setAuthorization(String Authorization) {
        mAuthorization = Authorization;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getPackageId() {
        return mPackageId;
    }

    public void setPackageId(String packageId) {
        mPackageId = packageId;
    }

}
