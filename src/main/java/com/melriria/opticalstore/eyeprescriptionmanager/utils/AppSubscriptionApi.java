/*
 * Retrofit interface for two form-encoded POST endpoints, with paths relative to the Retrofit base
 * URL: one fetches an app list and one submits an in-app subscription record.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import com.melriria.opticalstore.eyeprescriptionmanager.model.App.AppModelResponse;
import com.melriria.opticalstore.eyeprescriptionmanager.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppSubscriptionApi {

    /**
     * The package name goes out under the field token2 and the topic token under token.
     */
    @FormUrlEncoded
    @POST("api-app-list/")
    Call<AppModelResponse> getAppList(
            @Field(value = "token") String topicToken,
            @Field(value = "token2") String packageName
    );

    /**
     * acknowledge is sent as an int; the three time fields are plain strings in whatever format
     * the caller supplies.
     */
    @FormUrlEncoded
    @POST("api-in-app-subscription/")
    Call<ResponseModel> submitInAppSubscription(
            @Field(value = "token") String topicToken,
            @Field(value = "app_name") String appName,
            @Field(value = "product_id") String productId,
            @Field(value = "order_id") String orderId,
            @Field(value = "json_response") String jsonResponse,
            @Field(value = "acknowledge") int acknowledge,
            @Field(value = "ack_time") String ack_time,
            @Field(value = "purchased_time") String purchased_time,
            @Field(value = "updated_time") String updated_time
    );
}
