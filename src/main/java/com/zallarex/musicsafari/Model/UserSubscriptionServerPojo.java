package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson uses the annotation keys, so the field names appIds and packageIds never reach the JSON.
 * The key strings are what must stay stable.
 */
public class UserSubscriptionServerPojo {

    @SerializedName("Authorization")
    private String mAuthorization;
    @SerializedName("appId")
    private String appIds;
    @SerializedName("packageId")
    private String packageIds;

    public String getAuthorization() {
        return mAuthorization;
    }

    public void setAuthorization(String Authorization) {
        mAuthorization = Authorization;
    }

    public String getAppId() {
        return appIds;
    }

    public void setAppId(String appId) {
        appIds = appId;
    }

    public String getPackageId() {
        return packageIds;
    }

    public void setPackageId(String packageId) {
        packageIds = packageId;
    }

}
