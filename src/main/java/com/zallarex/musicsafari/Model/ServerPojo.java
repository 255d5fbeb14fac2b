/*
 * A plain two-string bean whose @SerializedName keys, not its field names, set the JSON that Gson
 * writes and reads. The setters store values unchecked, and Gson's default output leaves a null
 * field out of the body.
 */
package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the create-user call. MainActivity fills it from the Viu session.
 */
public class ServerPojo {

    @SerializedName("sessionId")
    private String mSessionId;
    @SerializedName("userName")
    private String mUserName;

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

}
