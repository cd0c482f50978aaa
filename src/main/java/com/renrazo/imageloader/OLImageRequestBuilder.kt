/*
 * Collects image-loading options through chained setters and turns them into an OLImageRequest
 * with build(). Each setter stores one value and returns the same builder. Most first call
 * PatchProxy.proxy with the companion's changeQuickRedirect and return the proxied builder when it
 * reports isSupported; imageUrl, asCircle, asAvatar and enableBlur assign directly. Unset options
 * keep their defaults: null for most, false for the three flags, 0 for scaleType and a 0x0
 * WidthHeightParams. The nested value classes compare by content.
 */
package com.renrazo.imageloader

import android.graphics.Bitmap
import android.net.Uri

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * imageView is fixed at construction and may be null; build passes it on like every other field.
 */
class OLImageRequestBuilder(val imageView: EZImageView?) {
    var imageUrl: String? = null
    var imageResId: Int? = null
    var imageUri: Uri? = null

    /**
     * Non-null default, so a request built without widthHeightParams or resize carries 0x0.
     */
    var widthHeightParams: WidthHeightParams = WidthHeightParams()
    /**
     * asCircle and asAvatar are private and never null; getAsCircle and getAsAvatar expose them.
     */
    private var asCircle: Boolean = false
    var cornersRadiusParams: CornersRadiusParams? = null
    /**
     * A single radius kept apart from cornersRadiusParams; setting one leaves the other unchanged.
     */
    var cornerRadius: Float? = null
    var borderParams: BorderParams? = null
    var fadeIn: Boolean? = null
    private var asAvatar: Boolean = false
    var autoPlay: Boolean? = null

    var placeHolderRes: Int? = null
    var errorPlaceHolderRes: Int? = null
    var imageLoaderListener: ImageResultCallback? = null
    var listener: com.bytedance.lighten.core.listener.d? = null
    var imageDownloadListener: FileCallback? = null
    var loadingRes: Int? = null

    var blurParams: BlurParams? = null
    /**
     * Only enableBlur sets this, and the builder never turns it back off; blurParams has no
     * chained setter and is assigned directly.
     */
    var blurEnabled = false

    var bitmapConfig: Bitmap.Config? = null
    /**
     * Starts at 0 rather than null like the other optional values.
     */
    var scaleType: Int? = 0


    fun imageResId(resId:Int):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(resId), this, changeQuickRedirect, false, 29635)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        imageResId = resId
        return this
    }
    /**
     * Accepts null, which clears an earlier URL, and makes no proxy call.
     */
    fun imageUrl(url:String?):OLImageRequestBuilder{
        imageUrl = url
        return  this
    }
    fun imageUri(uri:Uri):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(uri), this, changeQuickRedirect, false, 29634)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        imageUri = uri
        return this
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed object show in this builder
     * and in the requests built from it.
     */
    fun widthHeightParams(widthHeightParams:WidthHeightParams):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(widthHeightParams), this, changeQuickRedirect, false, 29630)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.widthHeightParams = widthHeightParams
        return  this
    }
    /** The size to load the image at (the same as widthHeightParams). */
    fun resize(widthHeightParams: WidthHeightParams): OLImageRequestBuilder = widthHeightParams(widthHeightParams)

    /**
     * asCircle and asAvatar set their private flags with no proxy call.
     */
    fun asCircle(asCircle:Boolean):OLImageRequestBuilder{
        this.asCircle = asCircle
        return  this
    }
    fun asAvatar(asAvatar:Boolean):OLImageRequestBuilder{
        this.asAvatar = asAvatar
        return  this
    }
    /** The same radius at all four corners. */
    fun cornersRadius(radius: Float): OLImageRequestBuilder = cornersRadiusParams(CornersRadiusParams(radius, radius, radius, radius))

    fun cornersRadiusParams(cornersRadiusParams:CornersRadiusParams):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(cornersRadiusParams), this, changeQuickRedirect, false, 29627)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.cornersRadiusParams = cornersRadiusParams
        return  this
    }

    fun cornerRadius(cornerRadius:Float):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(cornerRadius), this, changeQuickRedirect, false, 29636)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.cornerRadius = cornerRadius
        return this
    }
    fun borderParams(borderParams:BorderParams):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(borderParams), this, changeQuickRedirect, false, 29631)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.borderParams = borderParams
        return this
    }
    /**
     * The flag reaches the proxy as a Byte, 1 for true and 0 for false; autoPlay does the same.
     */
    fun fadeIn(boolean: Boolean):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>((if (boolean) 1 else 0).toByte()), this, changeQuickRedirect, false, 29622)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        fadeIn = boolean
        return this
    }
    /**
     * Takes no argument and can only switch blur on.
     */
    fun enableBlur():OLImageRequestBuilder{
        blurEnabled = true
        return this
    }
    fun autoPlay(boolean: Boolean):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>((if (boolean) 1 else 0).toByte()), this, changeQuickRedirect, false, 29628)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        autoPlay = boolean
        return  this
    }
    fun placeHolderRes(placeHolderRes: Int):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(placeHolderRes), this, changeQuickRedirect, false, 29637)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.placeHolderRes = placeHolderRes
        return this
    }
    fun errorPlaceHolderRes(errorPlaceHolderRes: Int):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(errorPlaceHolderRes), this, changeQuickRedirect, false, 29641)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.errorPlaceHolderRes = errorPlaceHolderRes
        return this
    }
    fun imageLoaderListener(imageLoaderListener: ImageResultCallback):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(imageLoaderListener), this, changeQuickRedirect, false, 29632)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.imageLoaderListener = imageLoaderListener
        return this
    }
    fun listener(listener:com.bytedance.lighten.core.listener.d):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 29626)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.listener = listener
        return this
    }
    fun imageDownloadListener(imageDownloadListener:FileCallback):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(imageDownloadListener), this, changeQuickRedirect, false, 29640)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        this.imageDownloadListener = imageDownloadListener
        return this
    }
    fun scaleType(int: Int):OLImageRequestBuilder{
        val result = PatchProxy.proxy(arrayOf<Any?>(int), this, changeQuickRedirect, false, 29638)
        if (result.isSupported) {
            return result.result as OLImageRequestBuilder
        }
        scaleType = int
        return this
    }
    //getter
    fun getAsCircle():Boolean?{
        // Returns the proxied value when supported, else the private flag; getAsAvatar follows the
        // same pattern.
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29625)
        if (result.isSupported) {
            return result.result as Boolean?
        }
        return asCircle
    }
    fun getAsAvatar():Boolean?{
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29623)
        if (result.isSupported) {
            return result.result as Boolean?
        }
        return asAvatar
    }
    /**
     * Each call creates a new OLImageRequest from the builder's current values, so one builder can
     * produce several requests, before and after further changes.
     */
    fun build():OLImageRequest{
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29639)
        if (result.isSupported) {
            return result.result as OLImageRequest
        }
        return OLImageRequest(this)
    }

    /**
     * Mutable blur settings, both 0 by default; two instances are equal when both fields match.
     */
    class BlurParams {
        var blurRadius = 0
        var iterations = 0

        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29608)
            if (result.isSupported) {
                return result.result as String
            }
            return "BlurParams(blurRadius=" + this.blurRadius + ", iterations=" + this.iterations + ')'.toString()
        }

        override fun hashCode(): Int {
            // Example: blurRadius 10 and iterations 2 hash to 10 * 31 + 2 = 312, and equal params
            // always hash alike.
            return this.blurRadius * 31 + this.iterations
        }

        override fun equals(other: Any?): Boolean {
            // The same instance is equal at once; otherwise only another BlurParams with the same
            // two values is equal, and null or any other type is not.
            if (this !== other) {
                if (other is OLImageRequestBuilder.BlurParams) {
                    val blurParams = other
                    if (this.blurRadius == blurParams.blurRadius && this.iterations == blurParams.iterations) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        companion object {
            /**
             * Used by this class's proxied toString; its hashCode and equals make no proxy call.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Immutable border width and colour; equality and hash come from both values.
     */
    class BorderParams(val borderWidth: Float, val borderColor: Int) {

        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29611)
            if (result.isSupported) {
                return result.result as String
            }
            return "BorderParams(borderWidth=" + this.borderWidth + ", borderColor=" + this.borderColor + ')'.toString()
        }

        override fun hashCode(): Int {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29609)
            if (result.isSupported) {
                return result.result as Int
            }
            // floatToIntBits matches Float.compare in equals: both treat NaN as equal to NaN and
            // 0.0 as different from -0.0, so equal objects hash alike.
            return java.lang.Float.floatToIntBits(this.borderWidth) * 31 + this.borderColor
        }

        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 29610)
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (this !== other) {
                if (other is OLImageRequestBuilder.BorderParams) {
                    val borderParams = other
                    if (java.lang.Float.compare(this.borderWidth, borderParams.borderWidth) == 0 && this.borderColor == borderParams.borderColor) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        companion object {
            /**
             * Used by BorderParams' proxied toString, hashCode and equals.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Per-corner radii, clockwise from the top left; all four must match under Float.compare for
     * equality, as in BorderParams.
     */
    class CornersRadiusParams(val topLeft: Float, val topRight: Float, val bottomRight: Float, val bottomLeft: Float) {

        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29617)
            if (result.isSupported) {
                return result.result as String
            }
            return "CornersRadiusParams(topLeft=" + topLeft + ", topRight=" + topRight + ", bottomRight=" + bottomRight + ", bottomLeft=" + bottomLeft + ")"
        }

        override fun hashCode(): Int {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29615)
            if (result.isSupported) {
                return result.result as Int
            }
            // Folds the corners as ((topLeft * 31 + topRight) * 31 + bottomRight) * 31 +
            // bottomLeft over their float bits, so the order of corners affects the hash.
            return ((java.lang.Float.floatToIntBits(this.topLeft) * 31 + java.lang.Float.floatToIntBits(this.topRight)) * 31 + java.lang.Float.floatToIntBits(this.bottomRight)) * 31 + java.lang.Float.floatToIntBits(this.bottomLeft)
        }

        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 29616)
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (this !== other) {
                if (other is OLImageRequestBuilder.CornersRadiusParams) {
                    val cornersRadiusParams = other
                    if (java.lang.Float.compare(this.topLeft, cornersRadiusParams.topLeft) == 0 && java.lang.Float.compare(this.topRight, cornersRadiusParams.topRight) == 0 && java.lang.Float.compare(this.bottomRight, cornersRadiusParams.bottomRight) == 0 && java.lang.Float.compare(this.bottomLeft, cornersRadiusParams.bottomLeft) == 0) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        companion object {
            /**
             * Used by CornersRadiusParams' proxied toString, hashCode and equals.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /** The callers' name for WidthHeightParams. */
    class ImageSize(width: Int, height: Int) : WidthHeightParams(width, height)

    /**
     * Mutable target size, 0x0 by default, which ImageSize extends. equals checks for
     * WidthHeightParams, so ImageSize(3, 4) and WidthHeightParams(3, 4) are equal both ways.
     */
    open class WidthHeightParams(var width: Int = 0, var height: Int = 0) {

        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29619)
            if (result.isSupported) {
                return result.result as String
            }
            return "WidthHeightParams(width=" + this.width + ", height=" + this.height + ")"
        }

        override fun hashCode(): Int {
            // Example: width 3 and height 4 hash to 3 * 31 + 4 = 97.
            return this.width * 31 + this.height
        }

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is OLImageRequestBuilder.WidthHeightParams) {
                    val widthHeightParams = other
                    if (this.width == widthHeightParams.width && this.height == widthHeightParams.height) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Shared by the builder's own proxied setters, getters and build; the nested classes read
         * their own companion's field instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
