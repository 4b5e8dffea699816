/*
 * Lets Retrofit serve methods returning Call<ResponseNetwork<X>> through a ResponseNetworkAdapter
 * built for X; other return types get null, so Retrofit tries its other factories.
 */
package com.example.networkcalladapterlib

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object {
        @JvmStatic
        fun create(): NetworkCallAdapterFactory {
            return NetworkCallAdapterFactory()
        }
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): ResponseNetworkAdapter<Any>? {
        if (getRawType(returnType) == Call::class.java) {
            // A raw Call without a type argument is declined with null rather than failing.
            val callType = getParameterUpperBound(0, returnType as? ParameterizedType ?: return null)
            if (getRawType(callType) == ResponseNetwork::class.java) {
                // A raw ResponseNetwork fails fast with IllegalArgumentException.
                require(callType is ParameterizedType) { "resource must be parametrized" }
                // For Call<ResponseNetwork<User>>, resultType is User.
                val resultType = getParameterUpperBound(0, callType)
                return ResponseNetworkAdapter<Any>(resultType)
            }
        }
        return null
    }
}
