/*
 * Outcome of a non-2xx status or failed call, holding code and exception.
 */
package com.example.networkcalladapterlib

data class ResponseNetworkError<T>(
    val code: Int,
    val exception: Exception) : ResponseNetwork<T>()
