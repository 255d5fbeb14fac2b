/*
 * Decides where the app opens by running three server requests in a chain of Retrofit callbacks.
 * onCreate reads a JSON token from ViuAuth, takes sessionId and userName from it and passes them
 * to getUserSubscription, which posts them to the server. A Status of 1 triggers a confirmation
 * post that carries the returned email and creation date. A confirmation Status of 0 triggers a
 * request for the user's subscriptions, sent with a Basic credential. The modal progress dialog
 * from onCreate is dismissed on each callback branch that ends the chain, and the subscription
 * list chooses between SecondActivity and WebSubscriptionActivity.
 */
package com.zallarex.musicsafari;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.zallarex.musicsafari.Model.ResponseBody;
import com.zallarex.musicsafari.Model.ResponsePojo;
import com.zallarex.musicsafari.Model.ServerPojo;
import com.zallarex.musicsafari.Model.SubscriptionCnfmResponsePojo;
import com.zallarex.musicsafari.Model.SubscriptionCnfmServerPojo;
import com.zallarex.musicsafari.Model.UserSubscriptionResposePojo;
import com.zallarex.musicsafari.Model.UserSubscriptionServerPojo;
import com.zallarex.musicsafari.Retrofit.RetrofitController;
import com.zallarex.musicsafari.Retrofit.RetrofitInstance;
import com.dialog.auth.ViuAuth;
import com.dialog.auth.exception.DialogViuNotFoundException;
import com.dialog.auth.exception.TokenNotFoundException;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {


    /**
     * sessionId and userName come from the token JSON. EmailAddress and CreatedDate are filled
     * from the first reply so the nested confirmation request can send them back.
     */
    String token, EmailAddress, CreatedDate, sessionId, userName;
    /**
     * Created only after the network check passes, so it stays null when the device is offline; it
     * is shared by every callback in the chain.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // When offline, the code only shows a toast: no dialog, no request, and the activity stays
        // open on its layout.
        if (NetworkAvailability.isNetworkAvailable(
                MainActivity.this)) {

            dialog = new ProgressDialog(this);
            // Not cancelable, so the user cannot close it while requests are in flight; only a
            // callback or an auth error dismisses it.
            dialog.setCancelable(false);
            dialog.setMessage("Loading....");
            dialog.show();

            ViuAuth viuAuth = new ViuAuth(MainActivity.this);
            try {
                // The token is a JSON string. getString throws JSONException if sessionId or
                // userName is missing, and then no request is sent.
                token = viuAuth.getViuAutherizationToken();
                try {
                    JSONObject jsonObject = new JSONObject(token);
                    sessionId = jsonObject.getString("sessionId");
                    userName = jsonObject.getString("userName");
                    getUserSubscription(sessionId, userName);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } catch (DialogViuNotFoundException e) {
                // Both auth failures dismiss the dialog and close the activity, but only this one
                // shows the error message to the user.
                Log.e("DialogViuNotFound", e.getMessage());
                dialog.dismiss();
                Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                finish();
                e.printStackTrace();
            } catch (TokenNotFoundException e) {
                Log.e("TokenNotFoundException", e.toString());
                dialog.dismiss();
                finish();
                e.printStackTrace();

            }
        } else {
            Toast.makeText(this, "No internet connection",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the chain by posting the session id and user name as a ServerPojo. enqueue runs the
     * call asynchronously, so the method returns at once and each later step happens inside the
     * nested onResponse callbacks.
     */
    public void getUserSubscription(String session_Id, String user_Name) {
        Log.e("Session Id", user_Name);
        ServerPojo serverPojo = new ServerPojo();
        serverPojo.setSessionId(session_Id);
        serverPojo.setUserName(user_Name);
        RetrofitInstance service = RetrofitController.getClient().create(RetrofitInstance.class);
        Call<ResponsePojo> call = service.createUser(serverPojo);
        call.enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onResponse(Call<ResponsePojo> call, Response<ResponsePojo> response) {
                // A response without a body, such as a non-2xx reply that Retrofit leaves with a
                // null body, is wrapped in HttpException and passed to onFailure, so it gets the
                // same toast and dialog dismissal as a network error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Log.e("Response", "Response  :  " + new Gson().toJson(response.body()));
                Log.e("Response", "Status  :  " + response.body().getStatus());
                EmailAddress = response.body().getEmailAddress();
                CreatedDate = response.body().getCreateDate();

                // Only Status 1 continues the chain. Any other value, not just 0, goes to the else
                // branch with its "Status 0" toast.
                if (response.body().getStatus() == 1) {
                    SubscriptionCnfmServerPojo cnfmServerPojo = new SubscriptionCnfmServerPojo();
                    // The session id is sent as Token, and the user name fills both UserID and
                    // AltUserID.
                    cnfmServerPojo.setToken(session_Id);
                    cnfmServerPojo.setUserID(user_Name);
                    cnfmServerPojo.setAltUserID(user_Name);
                    cnfmServerPojo.setEmailAddress(EmailAddress);
                    cnfmServerPojo.setCreatedDate(CreatedDate);
                    RetrofitInstance service = RetrofitController.getClient().create(RetrofitInstance.class);
                    Call<SubscriptionCnfmResponsePojo> call2 = service.SubscriptionCnfm(cnfmServerPojo);
                    call2.enqueue(new Callback<SubscriptionCnfmResponsePojo>() {
                        @Override
                        public void onResponse(Call<SubscriptionCnfmResponsePojo> call, Response<SubscriptionCnfmResponsePojo> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            Log.e("Response2", "Response2  :  " + new Gson().toJson(response.body()));
                            Log.e("Response2", "Status2  :  " + response.body().getStatus());
                            // This step goes ahead on 0, the opposite value from the check on the
                            // first reply.
                            if (response.body().getStatus() == 0) {

                                // Basic auth credentials built from the user name and session id
                                String credentials = user_Name+":"+session_Id;
                                String basic = null;
                                try {
                                    // Example: user u and session s give "u:s", whose bytes 75 3A
                                    // 73 encode to "dTpz". NO_WRAP leaves out line breaks, so the
                                    // value fits in one header.
                                    basic = Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                UserSubscriptionServerPojo subscriptionServerPojo = new UserSubscriptionServerPojo();
                                subscriptionServerPojo.setAuthorization(basic);

                                RetrofitInstance service = RetrofitController.getClient().create(RetrofitInstance.class);
                                // Sends the encoded credential together with the app_id and
                                // provider_id string resources.
                                Call<UserSubscriptionResposePojo> call3 = service.UserSubscription(basic,getString(R.string.app_id),getString(R.string.provider_id));
                                // Copied into a final local because the anonymous callback below
                                // can capture only effectively final variables, and basic is
                                // reassigned inside the try.
                                final String finalBasic = basic;
                                call3.enqueue(new Callback<UserSubscriptionResposePojo>() {
                                    @Override
                                    public void onResponse(Call<UserSubscriptionResposePojo> call, Response<UserSubscriptionResposePojo> response) {
                                        if (response.body() == null) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        Log.e("Response3","Response3  :  "+new Gson().toJson(response.body()));
                                        // An empty list means the user has no subscriptions, so
                                        // they are sent to the web subscription screen with the
                                        // credential as the Token extra.
                                        if (response.body().getResponseBody().size() == 0) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(MainActivity.this, WebSubscriptionActivity.class);
                                            intent.putExtra("Token",finalBasic);
                                            startActivity(intent);
                                            // finish closes this loading screen so that back
                                            // navigation does not return to it.
                                            finish();
                                        }else {
                                            List<String> list = new ArrayList<>();
                                            for (int i=0; i<response.body().getResponseBody().size(); i++) {
                                                // Every id gets the same suffix, so the check below
                                                // still compares whole ids exactly. For example, ids
                                                // 12 and 40 give [12musicsafari, 40musicsafari],
                                                // which contains 40musicsafari, while 140 gives
                                                // 140musicsafari, which does not match.
                                                list.add(response.body().getResponseBody().get(i).getPackageId()+"musicsafari");
                                                Log.e("List Items", response.body().getResponseBody().get(i).getPackageId());
                                            }
                                            Log.e("musicsafari",list.toString());
                                            // Only a subscription to package 40 opens the app
                                            if (list.contains("40musicsafari")){
                                                dialog.dismiss();
                                                Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }else {
                                                // The user has subscriptions but none to package 40,
                                                // so this takes the same route as the empty case.
                                                dialog.dismiss();
                                                Intent intent = new Intent(MainActivity.this, WebSubscriptionActivity.class);
                                                intent.putExtra("Token",finalBasic);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<UserSubscriptionResposePojo> call, Throwable t) {
                                        // Reached on network errors and, through the null-body
                                        // check, on empty replies. The activity stays open and the
                                        // request is not retried.
                                        Toast.makeText(MainActivity.this, "Request failed", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                });

                            }
                            else {
                                // Any non-zero confirmation status ends the chain here.
                                Toast.makeText(MainActivity.this, "Token Not Validate", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<SubscriptionCnfmResponsePojo> call, Throwable t) {
                            Toast.makeText(MainActivity.this, "Request failed", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }else{
                    Toast.makeText(MainActivity.this, "Status 0", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<ResponsePojo> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Request failed", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

}
