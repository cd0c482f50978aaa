package com.renrazo.doraemon.utility

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renrazo.doraemon.CommonApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The application context (the running CommonApplication). */
fun getAppContext(): Context = CommonApplication.getAppContext()

@get:JvmName("appContextValue")
val appContext: Context
    get() = getAppContext()

fun getRes(): Resources = getAppContext().resources

/** dp to whole pixels with the display's density. */
fun Number.toPx(): Int = (toFloat() * getRes().displayMetrics.density + 0.5f).toInt()

/** dp to px, in the call form toPx(16). */
@JvmName("toPxOf")
fun toPx(value: Number): Int = value.toPx()

fun Number.toPxF(): Float = toFloat() * getRes().displayMetrics.density

/** dp to px as a Float, in the call form toPxF(16f). */
@JvmName("toPxFOf")
fun toPxF(value: Number): Float = value.toPxF()

fun getColor(id: Int): Int = ContextCompat.getColor(getAppContext(), id)

/** The colour of this colour resource id. */
@JvmName("colorOf")
fun Int.getColor(): Int = getColor(this)

fun getString(id: Int, vararg args: Any?): String =
    if (args.isEmpty()) getRes().getString(id) else getRes().getString(id, *args)

fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(getAppContext(), id)

/** The id of the drawable of that name in the app's package, 0 when there is none. */
fun getDrawableId(name: String?): Int =
    if (name.isNullOrEmpty()) 0 else getRes().getIdentifier(name, "drawable", getAppContext().packageName)

fun getScreenWidth(): Int = getRes().displayMetrics.widthPixels

fun getScreenHeight(): Int = getRes().displayMetrics.heightPixels

@get:JvmName("screenWidthValue")
val screenWidth: Int
    get() = getScreenWidth()

@get:JvmName("screenHeightValue")
val screenHeight: Int
    get() = getScreenHeight()

fun isScreenLandscape(): Boolean =
    getRes().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

private fun dimenOf(name: String): Int {
    val id = getRes().getIdentifier(name, "dimen", "android")
    return if (id > 0) getRes().getDimensionPixelSize(id) else 0
}

fun getStatusBarHeight(): Int = dimenOf("status_bar_height")

@get:JvmName("statusBarHeightValue")
val statusBarHeight: Int
    get() = getStatusBarHeight()

@JvmName("getStatusBarHeightOf")
fun Activity?.getStatusBarHeight(): Int = dimenOf("status_bar_height")

@JvmName("getStatusBarHeightFor")
fun getStatusBarHeight(activity: Activity?): Int = activity.getStatusBarHeight()

/** The navigation bar's height, 0 when the window shows none. */
fun Activity?.getNavigationBarHeight(): Int {
    val decor = this?.window?.decorView ?: return 0
    val content = decor.findViewById<View>(android.R.id.content) ?: return 0
    val hidden = decor.height - content.bottom
    return if (hidden > 0) dimenOf("navigation_bar_height") else 0
}

@JvmName("getNavigationBarHeightFor")
fun getNavigationBarHeight(activity: Activity?): Int = activity.getNavigationBarHeight()

/** The activity a context wraps, unwrapping ContextWrappers. */
fun Context?.getActivity(): Activity? {
    var ctx = this
    while (ctx != null) {
        if (ctx is Activity) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("getActivityOf")
fun getActivity(context: Context?): Activity? = context.getActivity()

/** The lifecycle owner a context belongs to (its activity), if it has one. */
fun Context?.getLifecycleOwner(): LifecycleOwner? = getActivity() as? LifecycleOwner

@JvmName("getLifecycleOwnerOf")
fun getLifecycleOwner(context: Context?): LifecycleOwner? = context.getLifecycleOwner()

@get:JvmName("lifecycleOwnerValue")
val Context?.lifecycleOwner: LifecycleOwner?
    get() = getLifecycleOwner()

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Runs the block and drops any exception it throws. */
inline fun defense(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun inflate(layoutId: Int, context: Context? = null): View =
    LayoutInflater.from(context ?: getAppContext()).inflate(layoutId, null, false)

fun inflateView(layoutId: Int, context: Context? = null): View = inflate(layoutId, context)

fun inflateLayout(layoutId: Int, context: Context? = null, parent: ViewGroup? = null, attach: Boolean = false): View =
    LayoutInflater.from(context ?: parent?.context ?: getAppContext()).inflate(layoutId, parent, attach && parent != null)

fun View?.gone() {
    this?.visibility = View.GONE
}

@JvmName("goneView")
fun gone(view: View?) = view.gone()

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.makeVisible() {
    this?.visibility = View.VISIBLE
}

@JvmName("makeVisibleView")
fun makeVisible(view: View?) = view.makeVisible()

fun View?.makeGone() {
    this?.visibility = View.GONE
}

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

@JvmName("setVisibleView")
fun setVisible(view: View?) = view.setVisible()

fun View?.setViewVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.hideView() {
    this?.visibility = View.GONE
}

fun View?.setHidden() {
    this?.visibility = View.INVISIBLE
}

fun View?.isViewVisible(): Boolean = this?.visibility == View.VISIBLE

fun isGone(view: View?): Boolean = view == null || view.visibility == View.GONE

/** Shows [view]. */
fun visible(view: View?) = view.visible(true)

@JvmName("visibleView")
fun visible(view: View?, visible: Boolean) {
    view?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Makes the view visible when it is gone, and gone otherwise. */
fun View?.updateVisibility() {
    this ?: return
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

inline fun View?.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    this ?: return
    val params = layoutParams ?: return
    block(params)
    layoutParams = params
}

@JvmName("updateLayoutParamsTyped")
inline fun <reified T : ViewGroup.LayoutParams> View?.updateLayoutParams(block: T.() -> Unit) {
    this ?: return
    val params = layoutParams as? T ?: return
    block(params)
    layoutParams = params
}

@JvmName("updateLayoutParamsOf")
inline fun updateLayoutParams(view: View?, block: ViewGroup.LayoutParams.() -> Unit) = view.updateLayoutParams(block)

inline fun View?.updateMarginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    this ?: return
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    block(params)
    layoutParams = params
}

@JvmName("updateMarginLayoutParamsOf")
inline fun updateMarginLayoutParams(view: View?, block: ViewGroup.MarginLayoutParams.() -> Unit) =
    view.updateMarginLayoutParams(block)

/** Clips the view to a rounded rectangle of the given radius in pixels. */
fun View?.roundCorner(radius: Float) {
    this ?: return
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

fun View?.clipRoundCorner(radius: Float) = roundCorner(radius)

fun View?.setRadius(radius: Float) = roundCorner(radius)

/** Rounds the view's corners by a radius in dp. */
fun roundCorners(view: View?, radiusDp: Float) = view.roundCorner(radiusDp.toPxF())

/** Formats a time in milliseconds with the pattern. */
infix fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

/** A duration in milliseconds as mm:ss (hh:mm:ss from an hour on). */
fun formatSize(millis: Long): String? {
    if (millis < 0) return null
    val total = millis / 1000
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
}

/** A colour string such as "#FF00AA" as a colour; the colour resource given when it cannot be read. */
fun String?.parseColor(defaultColorRes: Int): Int = try {
    Color.parseColor(this)
} catch (e: Exception) {
    getColor(defaultColorRes)
}

/** A colour string as a colour, transparent when it cannot be read. */
fun String?.toColor(): Int = try {
    Color.parseColor(this)
} catch (e: Exception) {
    Color.TRANSPARENT
}

fun String?.toIntExt(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(owner, Observer { block(it) })
}

/** Parses a colour string such as "#FF8800"; a missing or malformed one gives the colour of defaultColorRes. */
fun strColor2IntColor(color: String?, defaultColorRes: Int): Int =
    try {
        android.graphics.Color.parseColor(color)
    } catch (e: Exception) {
        getColor(defaultColorRes)
    }
