/*
 * Gson model for the reply to the first request in the MainActivity chain, with the server's
 * PascalCase keys set by the annotations. MainActivity reads Status to decide whether to continue,
 * and reads EmailAddress and CreateDate to forward in the confirmation request. The other fields
 * appear only in the JSON logged through Gson's toJson.
 */
package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

public class ResponsePojo {

    @SerializedName("ALTUserID")
    private String mALTUserID;
    /**
     * The numeric fields are boxed Long, so a key missing from the JSON leaves them null rather
     * than zero.
     */
    @SerializedName("ChangeStatus")
    private Long mChangeStatus;
    @SerializedName("CreateDate")
    private String mCreateDate;
    @SerializedName("DTVAC")
    private String mDTVAC;
    @SerializedName("DefaultPWD")
    private String mDefaultPWD;
    @SerializedName("EmailAddress")
    private String mEmailAddress;
    /**
     * Because it is typed Object, Gson fills it with whatever JSON shape arrives: a map for an
     * object, a list for an array, a Double for a number, or null.
     */
    @SerializedName("ExistingDTVAC")
    private Object mExistingDTVAC;
    @SerializedName("PackageID")
    private Long mPackageID;
    /**
     * MainActivity compares this against 1 to decide whether to send the confirmation request.
     */
    @SerializedName("Status")
    private Long mStatus;
    @SerializedName("StatusDesc")
    private String mStatusDesc;
    @SerializedName("UserID")
    private String mUserID;

    public String getALTUserID() {
        return mALTUserID;
    }

    public void setALTUserID(String ALTUserID) {
        mALTUserID = ALTUserID;
    }

    public Long getChangeStatus() {
        return mChangeStatus;
    }

    public void setChangeStatus(Long ChangeStatus) {
        mChangeStatus = ChangeStatus;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String CreateDate) {
        mCreateDate = CreateDate;
    }

    public String getDTVAC() {
        return mDTVAC;
    }

    public void setDTVAC(String DTVAC) {
        mDTVAC = DTVAC;
    }

    public String getDefaultPWD() {
        return mDefaultPWD;
    }

    public void setDefaultPWD(String DefaultPWD) {
        mDefaultPWD = DefaultPWD;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String EmailAddress) {
        mEmailAddress = EmailAddress;
    }

    public Object getExistingDTVAC() {
        return mExistingDTVAC;
    }

    public void setExistingDTVAC(Object ExistingDTVAC) {
        mExistingDTVAC = ExistingDTVAC;
    }

    public Long getPackageID() {
        return mPackageID;
    }

    public void setPackageID(Long PackageID) {
        mPackageID = PackageID;
    }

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

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String UserID) {
        mUserID = UserID;
    }

}
