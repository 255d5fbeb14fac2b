/*
 * Gson model for the subscription list reply. MainActivity calls size on the responseBody list and
 * routes the user on whether it holds package 40, while responseCode and responseDescription
 * appear only in logged JSON.
 */
package com.zallarex.musicsafari.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSubscriptionResposePojo {

    /**
     * Null if the key is absent. An empty JSON array gives an empty list, which sends the user to
     * the web subscription screen.
     */
    @SerializedName("responseBody")
    private List<ResponseBody> mResponseBody;
    @SerializedName("responseCode")
    private String mResponseCode;
    @SerializedName("responseDescription")
    private String mResponseDescription;

    public List<ResponseBody> getResponseBody() {
        return mResponseBody;
    }

    public void setResponseBody(List<ResponseBody> responseBody) {
        mResponseBody = responseBody;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public String getResponseDescription() {
        return mResponseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        mResponseDescription = responseDescription;
    }

}
