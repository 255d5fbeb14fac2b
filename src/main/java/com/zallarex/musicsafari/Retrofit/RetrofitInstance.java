/*
 * Declares the server's endpoints as a Retrofit interface. Retrofit generates the implementation,
 * and each method returns a Call that sends nothing until it is executed or enqueued. The relative
 * paths resolve against the client's base URL.
 */
package com.zallarex.musicsafari.Retrofit;

import com.zallarex.musicsafari.Model.ResponsePojo;
import com.zallarex.musicsafari.Model.ServerPojo;
import com.zallarex.musicsafari.Model.SubscriptionCnfmResponsePojo;
import com.zallarex.musicsafari.Model.SubscriptionCnfmServerPojo;
import com.zallarex.musicsafari.Model.UserSubscriptionResposePojo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The three calls of the subscription server, in the order MainActivity chains them.
 */
public interface RetrofitInstance {

    /**
     * Posts the ServerPojo as a JSON body. MainActivityTest expects the answer's Status 1 to mean
     * the user was created.
     */
    @POST("createUser")
    Call<ResponsePojo> createUser(@Body ServerPojo serverPojo);

    /**
     * MainActivityTest expects this body to carry Token, UserID, AltUserID, EmailAddress and
     * CreatedDate. Here Status 0 means the token was accepted, the reverse of createUser.
     */
    @POST("SubscriptionCnfm")
    Call<SubscriptionCnfmResponsePojo> SubscriptionCnfm(@Body SubscriptionCnfmServerPojo cnfmServerPojo);

    /**
     * basic is the Base64 of user:session, sent as the Authorization header; the keys are those
     * of UserSubscriptionServerPojo.
     */
    @GET("UserSubscription")
    Call<UserSubscriptionResposePojo> UserSubscription(@Header("Authorization") String basic,
                                                       @Query("appId") String appId,
                                                       @Query("packageId") String packageId);

}
