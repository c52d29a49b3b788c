/*
 * String helpers: Base64 encoding and decoding of UTF-8 text with URL-safe, unwrapped defaults,
 * resource string lookup, and rewriting of URL query parameters.
 */
package com.pelrinex.foundationsdk.component.exts

import android.util.Base64
import androidx.annotation.StringRes
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import java.nio.charset.Charset
import okhttp3.HttpUrl.Companion.toHttpUrl

fun String.decodeBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String {
    if (isEmpty()) {
        return this
    }
    return Base64.decode(toByteArray(Charsets.UTF_8), flags).toString(Charset.forName("UTF-8"))
}

fun String.encodeToBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String {
    if (isEmpty()) {
        return this
    }
    return Base64.encodeToString(toByteArray(Charsets.UTF_8), flags)
}

fun getString(@StringRes resId: Int): String {
    // Throws NullPointerException if PLVAppUtils returns null.
    return PLVAppUtils.getString(resId)!!
}

fun String.setQueryParameter(vararg kvPairs: Pair<String, String>): String {
    // toHttpUrl throws IllegalArgumentException unless the string is a valid http or https URL.
    val urlBuilder = this.toHttpUrl().newBuilder()
    kvPairs.forEach { (k, v) ->
        if (k.isNotBlank() && v.isNotBlank()) {
            urlBuilder.setQueryParameter(k, v)
        }
    }
    return urlBuilder.build().toString()
}
