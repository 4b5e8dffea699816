/*
 * Tests the ResponseNetwork adapter against a MockWebServer. Each case queues canned responses,
 * calls Api through a Retrofit instance built with the adapter factory and the scalar converter,
 * and checks which ResponseNetwork subtype and fields come back. The server answers in the order
 * responses were queued, so enqueues must match the order of requests.
 */
package com.example.networkcalladapterlib

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkCallAdapterTest {
    @get:Rule
    val server = MockWebServer()
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
        .addCallAdapterFactory(NetworkCallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create()).build()
    private val api = retrofit.create(Api::class.java)

    /**
     * Queues one response before the request and blocks on the suspend call, so each test can
     * assert synchronously.
     */
    private fun get(response: MockResponse) = runBlocking {
        server.enqueue(response)
        api.get("x")
    }

    @Test
    fun successCarriesCodeHeadersAndBody() {
        val r = get(MockResponse().setHeader("X-A", "1").setBody("hi")) as ResponseNetworkSuccess
        assertEquals(listOf(200, "1", "hi"), listOf(r.code, r.header["X-A"], r.body))
    }

    @Test
    fun noBodyIsEmpty() {
        // With no body, the 204 status is kept as the code and the message is expected to be the
        // fixed text, even though nothing failed.
        assertEquals(ResponseNetworkEmpty<String>(204, "unknown error"), get(MockResponse().setResponseCode(204)))
    }

    @Test
    fun errorStatusAndNoResponseAreErrors() {
        val status = get(MockResponse().setResponseCode(404)) as ResponseNetworkError
        assertEquals(listOf(404, "Client Error"), listOf(status.code, status.exception.message))
        // Once the server is shut down, the next request cannot connect, and that failure is
        // expected to come back as code 999.
        server.shutdown()
        val none = runBlocking { api.get("x") } as ResponseNetworkError
        assertEquals(999, none.code)
        assertTrue(none.exception.message!!.contains("ConnectException"))
    }

    @Test
    fun enqueueAnswersOnResponseClonesRunAgainAndCancelReachesTheCall() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("b"))
        val call = api.call("x")
        // The first queued response, the 500, answers the original call; the clone sends a new
        // request and gets the second, "b".
        assertEquals(500, (call.await() as ResponseNetworkError).code)
        val copy: Call<ResponseNetwork<String>> = call.clone()
        assertEquals("b", (copy.await() as ResponseNetworkSuccess).body)
        val other = api.call("x")
        // Cancel on the adapted call is expected to reach the wrapped Retrofit call, so isCanceled
        // then reads true.
        other.cancel()
        assertTrue(other.isCanceled)
    }

    @Test
    fun factoryServesOnlyParametrizedResponseNetwork() {
        server.enqueue(MockResponse().setBody("p"))
        assertEquals("p", api.plain("x").execute().body())
        val factory = NetworkCallAdapterFactory.create()
        // A raw Call with no type argument yields null, which lets Retrofit fall through to its
        // other adapter factories.
        assertNull(factory.get(Call::class.java, arrayOf(), retrofit))
        // Hand-built Call<ResponseNetwork> whose argument is the bare class rather than a
        // parameterized type, so the factory is expected to reject it.
        val raw = object : ParameterizedType {
            override fun getRawType() = Call::class.java
            override fun getOwnerType() = null
            override fun getActualTypeArguments() = arrayOf<Type>(ResponseNetwork::class.java)
        }
        val e = assertThrows(IllegalArgumentException::class.java) { factory.get(raw, arrayOf(), retrofit) }
        assertEquals("resource must be parametrized", e.message)
    }
}
