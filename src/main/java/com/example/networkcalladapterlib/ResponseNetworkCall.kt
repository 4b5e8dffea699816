/*
 * Adapts a Retrofit Call so enqueued results always arrive as a successful Response holding a
 * ResponseNetwork, whether the HTTP call answered or failed.
 */
package com.example.networkcalladapterlib

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseNetworkCall<T>(proxy: Call<T>) : CallDelegate<T, ResponseNetwork<T>>(proxy) {
    override fun enqueueImpl(callback: Callback<ResponseNetwork<T>>) {
        proxy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(
                    this@ResponseNetworkCall,
                    Response.success(
                        ResponseNetwork.create(response)
                    )
                )
            }

            // Failures go to onResponse, not onFailure, as a ResponseNetworkError with code 999.
            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(
                    this@ResponseNetworkCall,
                    Response.success(
                        ResponseNetwork.create<T>(
                            Exception(t)
                        )
                    )
                )
            }
        })
    }

    /**
     * Clones the proxy too, so the copy can be enqueued afresh.
     */
    override fun cloneImpl() = ResponseNetworkCall(proxy.clone())

}
