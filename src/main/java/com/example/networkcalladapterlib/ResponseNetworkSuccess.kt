/*
 * Outcome of a 2xx response with a body, plus its code and headers.
 */
package com.example.networkcalladapterlib

import okhttp3.Headers

data class ResponseNetworkSuccess<T>(
    val code: Int,
    val header: Headers,
    val body: T) : ResponseNetwork<T>()
