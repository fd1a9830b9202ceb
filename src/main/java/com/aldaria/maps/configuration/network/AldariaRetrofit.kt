/*
 * Builds Retrofit service proxies on top of OkHttp. Each createService call builds a new
 * OkHttpClient with one-minute call, connect, read and write timeouts. It adds a logging
 * interceptor, then binds a Gson-converting Retrofit instance to the given base URL before
 * creating the service.
 */
package com.aldaria.maps.configuration.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class AldariaRetrofit {

    fun <T> createService(
        service: Class<T>,
        baseUrl: String
    ): T = okHttpClient().apply {
        // BODY level logs the headers and full bodies of every request and response.
        addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
    }.build().let { okHttpClient ->
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /**
     * Returns the builder rather than a client, so createService can add interceptors before
     * build().
     */
    private fun okHttpClient() =
        OkHttpClient.Builder()
            .callTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
}
