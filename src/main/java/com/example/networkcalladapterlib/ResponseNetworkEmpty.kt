/*
 * Outcome of a 2xx response lacking a body: status code and message.
 */
package com.example.networkcalladapterlib

data class ResponseNetworkEmpty<T>(
    val code: Int,
    val message: String) : ResponseNetwork<T>()
