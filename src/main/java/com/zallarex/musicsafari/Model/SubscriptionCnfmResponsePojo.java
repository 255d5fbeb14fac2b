/*
 * Gson model for the confirmation reply. MainActivity continues only when Status is 0 and shows a
 * toast otherwise, and StatusDesc appears only in the logged JSON.
 */
package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionCnfmResponsePojo {

    @SerializedName("Status")
    private Long mStatus;
    @SerializedName("StatusDesc")
    private String mStatusDesc;

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long Status) {
        mStatus = Status;
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    public void setStatusDesc(String StatusDesc) {
        mStatusDesc = StatusDesc;
    }

}
