/*
 * Declares three GET endpoints for the tests: a suspend result, an adapted Call, and a plain
 * Call<String> the tests expect to work unadapted.
 */
package com.example.networkcalladapterlib

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface Api {
    @GET
    suspend fun get(@Url path: String): ResponseNetwork<String>

    @GET
    fun call(@Url path: String): Call<ResponseNetwork<String>>

    @GET
    fun plain(@Url path: String): Call<String>
}
