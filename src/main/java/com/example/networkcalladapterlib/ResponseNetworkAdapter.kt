/*
 * Gives Retrofit the body type to convert to, then wraps each raw call in a ResponseNetworkCall
 * that yields ResponseNetwork results.
 */
package com.example.networkcalladapterlib

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class ResponseNetworkAdapter<T>(private val type: Type) : CallAdapter<T, Call<ResponseNetwork<T>>> {
    override fun responseType() = type

    override fun adapt(call: Call<T>): Call<ResponseNetwork<T>> = ResponseNetworkCall(call)
}
