/*
 * Sealed result type; its factories map a Retrofit Response or an exception onto success, empty or
 * error outcomes.
 */
package com.example.networkcalladapterlib

import retrofit2.Response

sealed class ResponseNetwork<T> {

    companion object {

        /**
         * A 2xx response with a null body, such as 204, yields ResponseNetworkEmpty.
         */
        fun <T> create(response: Response<T>): ResponseNetwork<T> = if (response.isSuccessful) {
            response.body()?.let {
                ResponseNetworkSuccess<T>(
                    response.code(),
                    response.headers(),
                    it
                )
            } ?: run {
                ResponseNetworkEmpty<T>(
                    response.code(),
                    response.errorBody()?.string() ?: "unknown error"
                )
            }
        } else {
            ResponseNetworkError<T>(
                response.code(),
                Exception(response.raw().message())
            )
        }

        fun <T> create(error: Exception): ResponseNetworkError<T> {
            // Failures get code 999, outside the HTTP status range; only the message survives, not
            // the cause.
            return ResponseNetworkError(999, Exception(error.message ?: "Unknown Error"))
        }


    }
}
