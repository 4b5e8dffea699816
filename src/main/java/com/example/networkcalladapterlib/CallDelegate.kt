/*
 * Adapts a Call<TIn> into a Call<TOut>: subclasses supply enqueue and clone, while cancel, state,
 * request and timeout go straight to the wrapped proxy. Synchronous execute always throws, so
 * results come only through enqueue, which Retrofit's suspend and await paths use.
 */
package com.example.networkcalladapterlib

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Call that runs through [proxy]. Only enqueue is mapped; execute() is unsupported.
 */
abstract class CallDelegate<TIn, TOut>(protected val proxy: Call<TIn>) : Call<TOut> {
    abstract fun enqueueImpl(callback: Callback<TOut>)
    abstract fun cloneImpl(): Call<TOut>

    override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)
    override fun clone() = cloneImpl()
    override fun execute(): Response<TOut> = throw UnsupportedOperationException()
    override fun cancel() = proxy.cancel()
    override fun isCanceled() = proxy.isCanceled
    override fun isExecuted() = proxy.isExecuted
    override fun request(): Request = proxy.request()
    override fun timeout(): Timeout = proxy.timeout()
}
