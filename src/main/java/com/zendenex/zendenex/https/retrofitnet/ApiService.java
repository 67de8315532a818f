/*
 * Declares the Retrofit endpoints for the resource list: one POST path exposed both as a Call and
 * as an RxJava Observable, each taking three query parameters.
 */
package com.zendenex.zendenex.https.retrofitnet;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * RetrofitHttp hands this to Retrofit as the base URL for these paths.
     */
    String address_url = "http://wm.testapi.example/";

    //资源
    @POST("pick/tm_resource/list")
    Call<Object> pick_tm_resource_list_url(@Query("tmClass") String tmClass, @Query("goods") String goods,
                                           @Query("is_strict") String is_strict);

    @POST("pick/tm_resource/list")
    Observable<Object> pick_tm_resource_list_url_rxjava(@Query("tmClass") String tmClass, @Query("goods") String goods,
                                           @Query("is_strict") String is_strict);

}
