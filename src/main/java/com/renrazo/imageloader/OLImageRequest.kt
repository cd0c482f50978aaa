/*
 * Takes a snapshot of an OLImageRequestBuilder's settings, copying each field once when build()
 * constructs it. Later reassignments on the builder leave the request unchanged. Objects such as
 * widthHeightParams are shared by reference, though, so changing their width or height afterwards
 * shows here too.
 */
package com.renrazo.imageloader

import android.graphics.Bitmap
import android.net.Uri

class OLImageRequest(requestBuilder: OLImageRequestBuilder) {
    val imageView: EZImageView? = requestBuilder.imageView
    val imageUrl: String? = requestBuilder.imageUrl
    val imageResId: Int? = requestBuilder.imageResId
    val imageUri: Uri? = requestBuilder.imageUri
    val widthHeightParams: OLImageRequestBuilder.WidthHeightParams = requestBuilder.widthHeightParams
    val autoPlay: Boolean? = requestBuilder.autoPlay
    /**
     * asCircle and asAvatar come through the builder's getters, which can return a proxied value
     * instead of the private field.
     */
    val asCircle: Boolean? = requestBuilder.getAsCircle()
    val cornersRadiusParams: OLImageRequestBuilder.CornersRadiusParams? = requestBuilder.cornersRadiusParams
    val borderParams: OLImageRequestBuilder.BorderParams? = requestBuilder.borderParams
    val placeHolderRes: Int? = requestBuilder.placeHolderRes
    val errorPlaceHolderRes: Int? = requestBuilder.errorPlaceHolderRes
    val fadeIn: Boolean? = requestBuilder.fadeIn
    val imageLoaderListener: ImageResultCallback? = requestBuilder.imageLoaderListener
    val listener: com.bytedance.lighten.core.listener.d? = requestBuilder.listener
    val imageDownloadListener: FileCallback? = requestBuilder.imageDownloadListener
    val loadingRes: Int? = requestBuilder.loadingRes
    val blurParams: OLImageRequestBuilder.BlurParams? = requestBuilder.blurParams
    val cornerRadius: Float? = requestBuilder.cornerRadius
    val asAvatar: Boolean? = requestBuilder.getAsAvatar()
    val blurEnabled: Boolean = requestBuilder.blurEnabled
    val bitmapConfig: Bitmap.Config? = requestBuilder.bitmapConfig
    val scaleType: Int? = requestBuilder.scaleType
    /**
     * The only var here; it is not taken from the builder and starts false.
     */
    var circleEnabled: Boolean = false

}
