/*
 * Request body for the confirmation call, serialized by Gson under the annotated keys.
 * MainActivity fills Token with the session id, UserID and AltUserID both with the user name, and
 * EmailAddress and CreatedDate with values from the first reply.
 */
package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionCnfmServerPojo {

    /**
     * The casing of this key, AltUserID, differs from the ALTUserID key in the first reply.
     */
    @SerializedName("AltUserID")
    private String mAltUserID;
    /**
     * Sent under the key CreatedDate, although the first reply supplies the value under
     * CreateDate.
     */
    @SerializedName("CreatedDate")
    private String mCreatedDate;
    @SerializedName("EmailAddress")
    private String mEmailAddress;
    @SerializedName("Token")
    private String mToken;
    @SerializedName("UserID")
    private String mUserID;

    public String getAltUserID() {
        return mAltUserID;
    }

    public void setAltUserID(String AltUserID) {
        mAltUserID = AltUserID;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        mCreatedDate = CreatedDate;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String EmailAddress) {
        mEmailAddress = EmailAddress;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String Token) {
        mToken = Token;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String UserID) {
        mUserID = UserID;
    }

}
