/*
 * Reroutes HTTP requests at run time from a JVM system property: a string mapping plus an OkHttp
 * interceptor that applies it to each request.
 */
package ru.bratanor.respect.data.remote

import okhttp3.Interceptor

/**
 * JVM system property that sends every remote host to one server on this machine, e.g.
 * -Drespect.api.url=http://127.0.0.1:8080 (no address is fixed in the code).
 */
const val API_URL_PROPERTY = "respect.api.url"

/**
 * With the property set, "https://host/path" becomes "<setting>/host/path": the host turns into the
 * first path segment, so that server can tell the hosts apart. Without it the URL is returned as
 * given. Read on every call.
 */
fun apiUrl(url: String): String {
    val setting = System.getProperty(API_URL_PROPERTY)?.trimEnd('/')
    if (setting.isNullOrEmpty()) return url
    return setting + "/" + url.substringAfter("://")
}

/** Sends each request of a client where [apiUrl] points its URL, as the setting is at that moment. */
val apiHostInterceptor = Interceptor { chain ->
    val url = chain.request().url.toString()
    val mapped = apiUrl(url)
    // An unchanged URL reuses the original request; otherwise newBuilder keeps method, headers and
    // body and swaps only the URL.
    chain.proceed(if (mapped == url) chain.request() else chain.request().newBuilder().url(mapped).build())
}
