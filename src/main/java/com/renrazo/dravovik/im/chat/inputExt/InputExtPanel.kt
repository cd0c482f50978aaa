/*
 * A LinearLayout that, during construction, inflates layout jq, fills its a4c GridView through an
 * InputExtAdapter with two entries (photo, then take-photo), and registers itself for taps on
 * them. The same list is kept in items, so onItemClick can turn a tapped position back into an
 * InputExtType and pass it to the listener given to setInputExtClickListener. Child views are
 * looked up through findCachedView, which memoizes findViewById per id. Each method first returns
 * early when PatchProxy.proxy reports isSupported.
 */
package com.renrazo.dravovik.im.chat.inputExt

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R

class InputExtPanel(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), AdapterView.OnItemClickListener {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class, together with a per-method number.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The same list instance handed to the adapter, so grid position i always corresponds to
     * items[i].
     */
    private var items: List<InputExtEntity>? = null

    private var clickListener: InputExtClickListener? = null

    /**
     * The grid is filled during construction, before any caller can set a listener, so taps made
     * before setInputExtClickListener are dropped.
     */
    init {
        initView()
    }


    private fun initView() {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 42597)
        if (proxy.isSupported) {
            return
        }

        View.inflate(context, R.layout.jq, this)
        val inputExtAdapter = InputExtAdapter(context)

        (findCachedView(R.id.a4c) as GridView).adapter = inputExtAdapter
        (findCachedView(R.id.a4c) as GridView).selector = ColorDrawable(0)
        (findCachedView(R.id.a4c) as GridView).onItemClickListener = this
        // The list order fixes the positions: 0 is TYPE_PHOTO and 1 is TYPE_TAKE_PHOTO.
        val createItems = createItems()
        this.items = createItems
        inputExtAdapter.setItems(createItems)
    }


    private fun createItems(): List<InputExtEntity> {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 42600)
        if (proxy.isSupported) {
            return proxy.result as List<InputExtEntity>
        }
        val list = ArrayList<InputExtEntity>()
        val type_photo = InputExtType.TYPE_PHOTO
        val photoLabel = context.getString(R.string.t2)
        list.add(InputExtEntity(type_photo, R.drawable.abm, photoLabel))

        val type_take_photo = InputExtType.TYPE_TAKE_PHOTO
        val takePhotoLabel = context.getString(R.string.t3)
        list.add(InputExtEntity(type_take_photo, R.drawable.abn, takePhotoLabel))
        return list
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(parent, view, position, id), this, changeQuickRedirect, false, 42599).isSupported) {
            return
        }
        // For example, tapping position 1 yields TYPE_TAKE_PHOTO. If items was never set,
        // TYPE_UNDEFINED is reported instead.
        val type = items?.get(position)?.type ?: InputExtType.TYPE_UNDEFINED
        // With no listener set, the tap is silently ignored.
        clickListener?.onInputExtClick(type)

    }

    fun setInputExtClickListener(listener: InputExtClickListener) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 42601)
        if (proxy.isSupported) {
            return
        }
        this.clickListener = listener
    }


    fun findCachedView(id: Int): View? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(id)), this, changeQuickRedirect, false, 42598)
        if (proxy.isSupported) {
            return proxy.result as View?
        }
        var map = viewCache
        if (map == null) {
            map = HashMap()
            viewCache = map
        }
        // A null lookup is stored too, but because it reads back as null the next call searches
        // again. In effect only views that were found stay cached.
        var view = map[Integer.valueOf(id)]
        if (view == null) {
            view = findViewById<View>(id)
            map[Integer.valueOf(id)] = view
        }
        return view
    }

    /**
     * onItemClick always passes a non-null type here, falling back to TYPE_UNDEFINED.
     */
    interface InputExtClickListener {
        fun onInputExtClick(inputExtType: InputExtType?)

    }

    /**
     * createItems never uses TYPE_UNDEFINED. It only appears as onItemClick's fallback when items
     * is null.
     */
    enum class InputExtType {
        TYPE_UNDEFINED,
        TYPE_PHOTO,
        TYPE_TAKE_PHOTO;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
