/*
 * Command-line demo that builds Retrofit with the ResponseNetwork adapter and the scalar
 * converter, then fetches each path in turn and prints its result.
 */
package com.example.networkcalladapterlib

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Usage: Example BASE_URL PATH... GETs each path and prints it with its ResponseNetwork.
 */
fun main(args: Array<String>) {
    val client = OkHttpClient()
    val api = Retrofit.Builder().baseUrl(args[0]).client(client)
        .addCallAdapterFactory(NetworkCallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .build().create(Api::class.java)
    runBlocking {
        for (path in args.drop(1)) println("$path: ${api.get(path)}")
    }
    // Stops OkHttp's dispatcher threads so the JVM can exit after all requests finish.
    client.dispatcher().executorService().shutdown()
}
