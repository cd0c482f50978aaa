/*
 * Shows a feedback form where the user picks one feedback type, types up to 100 characters and
 * attaches up to four gallery images, then hands the text and dub lesson id to ScreenshotPresenter
 * on submit. Views are looked up in initViews and wired in initActions, and every change to the
 * type, the text or the image list ends in updateSubmitState, which marks the submit button
 * selected once the form's conditions hold. Picked images go into presenter.uploader.images, the
 * list the image adapter was built on, and each is passed to the uploader with a stream opened on
 * demand. A dub mode, chosen from intent extras in initData, swaps the header texts and shows two
 * extra options. Nearly every method first asks PatchProxy about the call and returns early when
 * it reports it as supported.
 */
package com.renrazo.base.screenshot

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.collection.WeakHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.OlBaseActivity
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.media.PhotoIntentHelper
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.common.toast.ToastUtils
import com.renrazo.base.dialog.ImitateIOSLoadingDialog
import java.io.InputStream
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : OlBaseActivity<ScreenshotPresenter>(), View.OnClickListener, WeakHandler.IHandler, FeedbackView {
    companion object {
        /**
         * Passed as the redirect argument to the PatchProxy.proxy check that opens the activity's
         * methods.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Request code of the gallery pick that openAlbum starts, matched again in onActivityResult.
     */
    val requestCodePick = 0x01

    private var backButton: ImageView? = null
    private var option1View: TextView? = null
    private var option5View: TextView? = null
    private var option6View: TextView? = null
    private var option7View: TextView? = null
    private var option9View: TextView? = null
    private var option10View: TextView? = null
    private var submitButton: TextView? = null
    /**
     * Shows the current character count, capped at maxLength by the text watcher.
     */
    var wordCountView: TextView? = null
    private var imageCountView: TextView? = null
    private var imageList: RecyclerView? = null
    var contentEditText: EditText? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var hintView: View? = null
    private var reminderView: View? = null
    private var noticeView: View? = null
    private var dubTipView: TextView? = null
    /**
     * The "add image" tile placed after the images; it is added, removed and re-added as the image
     * count crosses four.
     */
    var footerView: View? = null


    private var adapter: FeedbackImgAdapter? = null
    private var loadingDialog: ImitateIOSLoadingDialog? = null
    /**
     * Message code of the delayed timeout posted by showLoading and cancelled by hideLoading.
     */
    private val timeoutWhat = 1
    private val timeoutMillis = 30000L

    /**
     * 0 is the normal form; MODE_DUB is set only by initData and read by initViews.
     */
    var mode = 0
    private val MODE_DUB = 1
    private var dubLessonId = ""
    private val DUB_FROM_VALUE = "1"
    val maxLength = 100

    /**
     * Delivers the loading timeout message back to handleMsg, since the activity itself is the
     * IHandler.
     */
    private val handler = WeakHandler(this)

    /**
     * Returns the activity itself, so anonymous listeners and the inner adapter can reach a
     * Context where `this` is not the activity.
     */
    fun getContext(): Context = this

    fun canScreenShot(): Boolean {
        return false
    }

    fun stopBase() {
        super.onStop()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.hc
    }

    /**
     * Delegates to buildPresenter so that construction passes through its own PatchProxy check.
     */
    override fun createPresenter(context: Context?): ScreenshotPresenter {
        return buildPresenter(context)
    }


    /**
     * Routes taps: the back button, six option rows that each map to a fixed feedback type number,
     * and submit. Submit sends the text even when updateSubmitState has left the button
     * unselected.
     */
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 25348).isSupported) {
            return
        }
        when (v?.id) {
            R.id.f8 -> {
                onBackPressed()
            }
            R.id.azx -> {
                selectOption(5, option5View)
            }
            R.id.azy -> {
                selectOption(6, option6View)
            }
            R.id.azz -> {
                selectOption(7, option7View)
            }
            R.id.b00 -> {
                selectOption(1, option1View)
            }
            R.id.b04 -> {
                selectOption(9, option9View)
            }
            R.id.b05 -> {
                selectOption(10, option10View)
            }
            R.id.bcv -> {
                presenter.submitFeedback(contentEditText?.text?.toString().orEmpty(),dubLessonId)
            }
        }
    }

    /**
     * Reads the launch extras; initViews depends on mode, so this must run before it.
     */
    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25350).isSupported) {
            return
        }
        super.initData()
        val intent = intent
        val extras = intent.extras
        val from = extras?.getString("from_dub")
        dubLessonId = extras?.getString("dub_lesson_id").toString()
        // Only the exact string "1" under "from_dub" switches to dub mode; any other value or a
        // missing extra keeps mode at 0.
        if (from == DUB_FROM_VALUE) {
            mode =MODE_DUB
        }
    }

    /**
     * Binds every view by id; the listener setup in initActions dereferences these fields, so it
     * has to come after.
     */
    override fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25333).isSupported) {
            return
        }
        super.initViews()

        backButton = findViewById(R.id.f8)
        option5View = findViewById(R.id.azx)
        option6View = findViewById(R.id.azy)
        option7View = findViewById(R.id.azz)
        option1View = findViewById(R.id.b00)
        submitButton = findViewById(R.id.bcv)
        wordCountView = findViewById(R.id.bg7)
        imageCountView = findViewById(R.id.aah)
        contentEditText = findViewById(R.id.zn)
        imageList = findViewById(R.id.aat)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.bcp)
        hintView = findViewById(R.id.b06)
        reminderView = findViewById(R.id.b08)
        noticeView = findViewById(R.id.b07)
        option9View = findViewById(R.id.b04)
        option10View = findViewById(R.id.b05)
        dubTipView = findViewById(R.id.yj)
        // Dub mode hides three hint views, shows option 9, option 10 and the dub tip, and replaces
        // the title and subtitle texts.
        if (mode == MODE_DUB) {
            hintView?.visibility = View.GONE
            reminderView?.visibility = View.GONE
            noticeView?.visibility = View.GONE
            option9View?.visibility = View.VISIBLE
            option10View?.visibility = View.VISIBLE
            dubTipView?.visibility = View.VISIBLE
            titleView?.text = getString(R.string.nt)
            subtitleView?.text = getString(R.string.ns)
        }
    }

    /**
     * Attaches the activity as click listener for the back, option and submit views, then builds
     * the image list and the text watcher, both of which use the presenter.
     */
    override fun initActions() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25335).isSupported) {
            return
        }
        super.initActions()
        backButton?.setOnClickListener(this)
        option5View?.setOnClickListener(this)
        option6View?.setOnClickListener(this)
        option7View?.setOnClickListener(this)
        option1View?.setOnClickListener(this)
        option9View?.setOnClickListener(this)
        option10View?.setOnClickListener(this)
        submitButton?.setOnClickListener(this)
        setupImageList()
        setupTextWatcher()
    }

    /**
     * Caps the input at maxLength after each edit and keeps the counter, its colour and the submit
     * state in step with the text.
     */
    private fun setupTextWatcher() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25341).isSupported) {
            return
        }
        contentEditText?.addTextChangedListener(object : TextWatcher {
            internal var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 25327).isSupported) {
                    return
                }
                // Example: pasting to 105 characters with the cursor at 105 clamps the cursor to
                // 100, replaces the text with its first 100 characters, puts the cursor at 100 and
                // shows "100".
                var length = s?.length ?: 0
                val editable = s?.toString()
                var tempSelection = contentEditText?.selectionStart ?: 0
                if (tempSelection > maxLength) {
                    tempSelection = maxLength
                }
                if (length > maxLength) {
                    wordCountView?.text = "$maxLength"
                    contentEditText?.apply {
                        // setText fires this watcher again with a length of exactly 100, which
                        // takes the else branch and shows the same count, so the nesting stops
                        // after one extra pass.
                        setText(editable?.substring(0, maxLength))
                    }
                    contentEditText?.setSelection(tempSelection)
                } else {
                    wordCountView?.text = "$length"
                }
                // The counter takes colour b once the limit is reached, and colour o otherwise.
                if (length >= maxLength) {

                    wordCountView?.apply {
                        setTextColor(this@FeedbackActivity.getContext().resources.getColor(R.color.b))
                    }
                } else {
                    wordCountView?.apply {
                        setTextColor(this@FeedbackActivity.getContext().resources.getColor(R.color.o))
                    }

                }
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Toggles a feedback type: tapping the current option sets presenter.feedbackType back to 0
     * and gives its row the a2s icon; tapping another resets all rows to a2s, stores the new
     * number and gives that row a2t.
     */
    private fun selectOption(option: Int, view: TextView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(option, view), this, changeQuickRedirect, false, 25352).isSupported) {
            return
        }
        // Example: with type 5 chosen, tapping option 6 clears row 5's icon and stores 6; tapping
        // option 6 again stores 0.
        if (presenter.feedbackType == option) {
            presenter.feedbackType = 0
            view?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2s, 0, 0, 0)
        } else {
            clearOptionIcons()
            presenter.feedbackType = option
            view?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2t, 0, 0, 0)
        }
        updateSubmitState()
    }

    /**
     * Gives all six option rows the a2s icon, leaving presenter.feedbackType unchanged.
     */
    private fun clearOptionIcons() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25353).isSupported) {
            return
        }
        option5View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2s, 0, 0, 0)
        option6View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2s, 0, 0, 0)
        option7View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2s, 0, 0, 0)
        option9View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2s, 0, 0, 0)
        option10View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2s, 0, 0, 0)
        option1View?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a2s, 0, 0, 0)
    }

    /**
     * Sets the submit button's selected state from the chosen type, the text length and the image
     * count.
     */
    private fun updateSubmitState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25354).isSupported) {
            return
        }
        // Type 10 requires at least 10 characters and at least one image; any other non-zero type
        // requires only the 10 characters, and type 0 never selects the button.
        if (presenter.feedbackType == 10) {
            val contentLength = contentEditText?.text?.length ?: 0
            submitButton?.isSelected = contentLength >= 10&&presenter.uploader.images.size >0
        } else {
            val contentLength = contentEditText?.text?.length ?: 0
            submitButton?.isSelected = presenter.feedbackType != 0 && contentLength >= 10
        }
    }

    /**
     * Sets up a horizontal list that cannot scroll, with the add tile as footer and delete
     * handling on each image. The adapter is built on presenter.uploader.images, and the add,
     * delete and notify calls here and in onActivityResult all act on that same list.
     */
    private fun setupImageList() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25337).isSupported) {
            return
        }
        adapter = FeedbackImgAdapter(presenter.uploader.images)
        imageList?.setHasFixedSize(true)
        imageList?.layoutManager = NonScrollableLayoutManager(this)
        imageList?.addItemDecoration(CommonSpacingItemDecoration(2.5.toPx(), 0))
        val itemAnimator = imageList?.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Change animations are turned off, so items redrawn by notifyDataSetChanged are not
            // animated.
            itemAnimator.supportsChangeAnimations = false
        }
        imageList?.adapter = adapter
        // The add tile is created only if fewer than four images exist at setup; it is sized to
        // match an image cell and opens the gallery flow.
        if (presenter.uploader.images.size < 4) {
            footerView = View.inflate(getContext(), R.layout.hd, null)
            adapter?.addFooterView(footerView)
            footerView?.layoutParams?.width = adapter?.imageSize ?: 0
            footerView?.layoutParams?.height = adapter?.imageSize ?: 0
            footerView?.setOnClickListener(object : View.OnClickListener {
                internal var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 25328).isSupported) {
                        return
                    }
                    openAlbum()
                }
            })
        }
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            internal var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onItemChildClick(adapt: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(adapt, view, position), this, changeQuickRedirect, false, 25329).isSupported) {
                    return
                }
                // Only taps on the r9 child delete; the image child aac is also registered in
                // bindImage but has no handling here.
                if (view.id == R.id.r9) {
                    // The path is read before removal because it is the key under which the
                    // uploader's result is dropped.
                    val fileName = presenter.uploader.images[position]
                    presenter.uploader.images.removeAt(position)
                    adapt.notifyItemRemoved(position)
                    // A deletion brings the list below four, so the add tile returns if it was
                    // removed at four.
                    if (adapt.footerLayoutCount == 0) {
                        adapt.addFooterView(footerView)
                    }
                    presenter.uploader.uploadResults.remove(fileName)
                    updateImageCount()
                    updateSubmitState()
                }
            }
        })
        updateImageCount()
        updateSubmitState()
    }


    /**
     * Shows the count against the limit, e.g. "3/4".
     */
    private fun updateImageCount() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25349).isSupported) {
            return
        }
        val count = presenter.uploader.images.size
        imageCountView?.text = "$count/4"
    }

    /**
     * Stores the permission list and the two callbacks in static fields of PermissionActivity
     * before starting it from the top activity in ActivityStack.
     */
    private fun openAlbum() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25351).isSupported) {
            return
        }
        //访问相册权限的申请
        PermissionActivity.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // On grant, the gallery pick starts from this activity with requestCodePick, so the chosen
        // image comes back through onActivityResult.
        PermissionActivity.actionOnGranted = granted@{
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25331).isSupported) {
                return@granted
            }
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, requestCodePick)
        }
        // Nothing is done when the permission is denied
        PermissionActivity.actionOnDenied = {
        }
        val intent = Intent(ActivityStack.getTopActivity(), PermissionActivity::class.java)
        ActivityStack.getTopActivity()?.startActivity(intent)
    }


    /**
     * Takes a picked image from the gallery, adds it to the list and starts its upload; cancelled
     * results, other request codes, and a null or empty Uri are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 25344).isSupported) {
            return
        }
            super.onActivityResult(requestCode, resultCode, data)
            if (Activity.RESULT_OK != resultCode) {
                return
            }
            if (requestCode == requestCodePick) {
                data?.let {
                    val uri = it.data ?: return
                    // The stored string is the picked Uri's toString, and the same string later
                    // serves as list item, upload key and stream source.
                    var path = it.data?.toString() ?: ""
                    if (path.isEmpty()) {
                        return
                    }
                    if (uri.scheme.isNullOrEmpty() && Build.VERSION.SDK_INT < 29) {
                        path = "file://" + path
                    }

                    presenter.uploader.images.add(path)
                    // At four images the add tile is removed, which keeps the list from growing
                    // past the displayed limit.
                    if (presenter.uploader.images.size >= 4) {
                        adapter?.removeFooterView(footerView)
                    }
                    adapter?.notifyDataSetChanged()
                    presenter.uploader.uploadImage(getContext(), path, object : StreamProvider() {
                        internal var changeQuickRedirect: ChangeQuickRedirect? = null
                        // The stream is opened only when the uploader asks for it. On API 29 and
                        // above a stored string that is not yet a content Uri (the gallery's pick
                        // is one) is first resolved to one via PhotoIntentHelper. The !! makes a
                        // null stream from the resolver throw instead of returning.
                        override fun openStream(): InputStream {
                            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25330)
                            if (result.isSupported) {
                                return result.result as InputStream
                            }
                            if (Build.VERSION.SDK_INT < 29 || uri.scheme == "content") {
                                return getContext().contentResolver.openInputStream(Uri.parse(path))!!
                            } else {
                                return getContext().contentResolver.openInputStream(PhotoIntentHelper.getImageContentUri(getContext(), path))!!
                            }
                        }
                    })
                    updateImageCount()
                    updateSubmitState()
                }
            }
    }

    /**
     * Builds a ScreenshotPresenter for the given context unless PatchProxy supplies the result.
     */
    fun buildPresenter(context: Context?): ScreenshotPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 25339)
        if (result.isSupported) {
            return result.result as ScreenshotPresenter
        }
        return ScreenshotPresenter(context)
    }

    /**
     * Shuts down the uploader's executor and drops pending handler messages, including the loading
     * timeout, before finishing; showError reaches the same path.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25342).isSupported) {
            return
        }
        presenter.uploader.executor.shutdown()
        handler.removeCallbacksAndMessages(null)
        finish()
    }

    /**
     * Builds the non-cancelable loading dialog once and reuses it, clears presenter.destroyed,
     * then posts the timeout message for timeoutMillis.
     */
    override fun showLoading() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25343).isSupported) {
            return
        }
        if ( loadingDialog == null) {
            val builder = ImitateIOSLoadingDialog.Builder(getContext())
            builder.setMessage(getContext().getString(R.string.aa8))
            builder.setCancelable(false)
            loadingDialog = builder.create()
        }
        loadingDialog?.show()
        presenter.destroyed = false
        //延迟 30s 关闭 Dialog
        handler.sendMessageDelayed(handler.obtainMessage(timeoutWhat), timeoutMillis)
    }

    /**
     * Removing the timeout first keeps a later handleMsg from firing after the dialog was closed
     * normally.
     */
    override fun hideLoading() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25345).isSupported) {
            return
        }
        handler.removeMessages(timeoutWhat)
        loadingDialog?.dismiss()
    }

    /**
     * When the 30000 ms timeout arrives, the presenter is flagged destroyed, the dialog is closed
     * and a toast is shown; any other message is ignored.
     */
    override fun handleMsg(msg: Message?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 25356).isSupported) {
            return
        }
        if (msg != null && msg.what == timeoutWhat) {
            presenter.destroyed = true
            hideLoading()
            ToastUtils.showToast(getContext(), com.renrazo.dravovik.R.string.adn)
        }
    }

    /**
     * An error from the presenter closes the screen by the same route as the back button.
     */
    override fun showError() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25346).isSupported) {
            return
        }
        onBackPressed()
    }

    /**
     * Reports isFinishing unless PatchProxy supplies the result.
     */
    override fun isViewFinishing(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25336)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return isFinishing
    }
    override fun translucentStatusBar(): Boolean {
        return false
    }
    override fun needSetStatusBar(): Boolean {
        return true
    }
    /**
     * Horizontal LinearLayoutManager that refuses scrolling on both axes, so the four cells always
     * stay in place.
     */
    private inner class NonScrollableLayoutManager(context: Context) : androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false) {

        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    /**
     * Binds each image path in the shared list to a square cell and registers the delete and image
     * children for child-click callbacks.
     */
    private inner class FeedbackImgAdapter(data: MutableList<String>) : BaseQuickAdapter<Any, BaseViewHolder>(com.renrazo.dravovik.R.layout.hh, data) {
        internal var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Quarter of the shorter screen side after subtracting 40 and 15 converted units; e.g. a
         * 1080 side with 120 and 45 subtracted gives 915 / 4 = 228 by integer division.
         */
        val imageSize = (min(getScreenWidth(),
                getScreenHeight()) - 40.toPx() - 15.toPx()) / 4

        /**
         * Items are the path strings from presenter.uploader.images, so the cast to String? holds
         * for this list.
         */
        override fun convert(helper: BaseViewHolder?, item: Any?) {
            bindImage(helper, item as String?)
        }

        fun bindImage(helper: BaseViewHolder?, item: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 25326).isSupported) {
                return
            }

            helper?.addOnClickListener(com.renrazo.dravovik.R.id.r9)
            helper?.addOnClickListener(com.renrazo.dravovik.R.id.aac)

            val itemImg = helper?.getView<EZImageView>(com.renrazo.dravovik.R.id.aac)
            itemImg?.layoutParams?.width = imageSize
            itemImg?.layoutParams?.height = imageSize
            // Below API 29 the path is loaded as a parsed Uri directly.
            if (Build.VERSION.SDK_INT < 29) {
                ImageLoaderUtils.loadImage(OLImageRequestBuilder(itemImg)
                    .imageUri(Uri.parse(item))
                    .build())
            } else {
                // On API 29 and above the path is resolved to a content Uri on the IO dispatcher
                // in the activity's lifecycleScope, then loaded on Main; if the resolver returns
                // null, the raw path is parsed instead.
                lifecycleScope.launch (Dispatchers.IO) {
                    val uri = PhotoIntentHelper.getImageContentUri(this@FeedbackActivity.getContext(), item)
                    withContext(Dispatchers.Main) {
                        uri?.let {
                            ImageLoaderUtils.loadImage(OLImageRequestBuilder(itemImg)
                                .imageUri(it)
                                .build())
                        } ?: run {
                            ImageLoaderUtils.loadImage(OLImageRequestBuilder(itemImg)
                                .imageUri(Uri.parse(item))
                                .build())
                        }
                    }
                }
            }

        }
    }

    /**
     * Each lifecycle override below brackets the super call with start and end trace calls to
     * ActivityAgent, naming the class and method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.base.screenshot.FeedbackActivity", "onCreate", true);
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.base.screenshot.FeedbackActivity", "onCreate", false);
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.base.screenshot.FeedbackActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.base.screenshot.FeedbackActivity", "onResume", false);
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.base.screenshot.FeedbackActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.base.screenshot.FeedbackActivity", "onStart", false);
    }

    /**
     * Hands the stop to ScreenshotCleanup with this activity instead of calling super.onStop
     * directly; stopBase is the method that reaches super.onStop.
     */
    override fun onStop() {
        ScreenshotCleanup.onActivityStop(this@FeedbackActivity)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.base.screenshot.FeedbackActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }
}
