/*
 * Asks Glide to prefer RGB_565 decoding for every request unless a request overrides it, which
 * halves bitmap memory compared with ARGB_8888 where it applies.
 */
package com.easy.apps.garbebex

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class CustomGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions: RequestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        builder.setDefaultRequestOptions(requestOptions)
    }
}
