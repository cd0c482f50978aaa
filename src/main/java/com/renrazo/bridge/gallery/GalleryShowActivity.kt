/*
 * Shows a full-screen image gallery. The companion starters pack a URL list, a start index and an
 * optional needAnimation flag into intent extras, and initViews reads them back. It then builds a
 * GalleryAdapter in the matching mode, opens the start page and shows a "position/total" counter.
 * initActions keeps the counter in step with page changes and wires the save button, which is
 * hidden in animation mode. It uses the views bound in initViews, so those must be bound first.
 */
package com.renrazo.bridge.gallery

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.common.toast.ToastUtils

class GalleryShowActivity : OlBaseActivity() {

    companion object {

        /**
         * startSingle and startWithAnimation both open one image at index 0; only
         * startWithAnimation sets needAnimation, which switches the adapter mode and hides saving.
         */
        fun startSingle(context: Context, url: String) {
            val list = ArrayList<String>().apply { add(url) }
            context.startActivity(Intent(context, GalleryShowActivity::class.java).apply {
                putStringArrayListExtra("images", list)
                putExtra("index", 0)
            })
        }

        fun startWithAnimation(context: Context, url: String) {
            val list = ArrayList<String>().apply { add(url) }
            context.startActivity(Intent(context, GalleryShowActivity::class.java).apply {
                putStringArrayListExtra("images", list)
                putExtra("index", 0)
                putExtra("needAnimation", true)
            })
        }

        fun start(context: Context, imageList: List<String>, showIndex: Int) = startGallery(context, imageList, showIndex)

        fun startGallery(context: Context, imageList: List<String>, showIndex: Int) {
            // The list is copied into an ArrayList because putStringArrayListExtra takes that
            // type; showIndex is passed through unchanged.
            val list = ArrayList<String>().apply { addAll(imageList) }
            context.startActivity(Intent(context, GalleryShowActivity::class.java).apply {
                putStringArrayListExtra("images", list)
                putExtra("index", showIndex)
            })
        }
    }

    lateinit var viewPager: ViewPager
    lateinit var indexNumberTv: TextView
    private lateinit var saveTv: TextView
    /**
     * Only the start page; after that the counter follows the pager's position.
     */
    private var index = 0
    private var needAnimation = false
    var imageList = mutableListOf<String>()
    /**
     * Holds the page positions saved in this activity instance. A position is added once its image
     * is written, so a denied permission or a failed load can be tried again.
     */
    val savedIndex = hashSetOf<Int>()

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_gallery_show
    }

    override fun createPresenter(context: Context?) = CommonEmptyPresenter(context)

    override fun initViews() {
        super.initViews()
        viewPager = findViewById(R.id.view_pager)
        indexNumberTv = findViewById(R.id.index_number_tv)
        saveTv = findViewById(R.id.save_tv)
        val images = intent.getStringArrayListExtra("images")
        // Missing extras fall back to page 0 and the non-animated mode.
        index = intent.getIntExtra("index", 0)
        needAnimation = intent.getBooleanExtra("needAnimation", false)

        imageList = images.toMutableList()

        // The adapter later receives this same imageList object, so the activity and the adapter
        // index one list.
        val adapter = GalleryAdapter(this,needAnimation = needAnimation)

        // Example: start index 2 with 5 images gives "3/5".
        val indexNumberStr = getIndexNumberString(index)

        adapter.setImageUrls(imageList)
        viewPager.adapter = adapter
        // Set after attaching the adapter, because ViewPager ignores the current item while it has
        // no adapter.
        viewPager.currentItem = index
        indexNumberTv.text = indexNumberStr
        saveTv.visible(!needAnimation)
    }

    private fun getIndexNumberString(index: Int): String {
        // Positions are zero-based, so one is added for display.
        return "${index + 1}/${imageList.size}"
    }

    override fun initActions() {
        super.initActions()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                indexNumberTv.text = getIndexNumberString(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        saveTv.setOnClickListener {
            // Captured once, so the callback marks the page that was current at tap time even if
            // the user swipes before it runs.
            val currentIndex = viewPager.currentItem
            // A tap on a page already saved only shows a toast and starts no new save.
            if (savedIndex.contains(currentIndex)) {
                ToastUtils.showToast(this, "图片已经保存过了")
            } else {
                GalleryImageSaver.saveImage(this, imageList[viewPager.currentItem], currentIndex, true) {
                    // Posted to the UI thread, where the click handler reads this HashSet.
                    runOnUiThread { savedIndex.add(currentIndex) }
                }
            }
        }
    }
}
