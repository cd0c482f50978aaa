/*
 * Builds small JSON payloads for feedback-page analytics and passes each one, under a fixed event
 * name, to AppLogNewUtils.onEventV3. Three of the four methods tag the payload with either
 * position or page_name, depending on isInSku, and add sku_type only when it is non-blank. Any
 * Exception raised while building or sending is caught and printed rather than thrown to the
 * caller.
 */
package com.renrazo.base.screenshot.feedbackwidget

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * feedback event log 工具类
 */
object FeedbackEventReporter {

  /**
   * 点击button的上报
   */
  fun logClickButton(skuType: String = "", content: String = "", isInSku: Boolean = false) {
    try {
      val obj = JSONObject()
      // isInSku picks exactly one of the two keys: position in the SKU variant, page_name
      // otherwise, never both.
      if (isInSku) {
        obj.put("position", "insku_feedback_page")
      } else {
        obj.put("page_name","feedback_page")
      }

      // Blank values are dropped, so a call with every default, logClickButton(), sends only
      // {"page_name":"feedback_page"}.
      if (skuType.isNotBlank()) {
        obj.put("sku_type", skuType)
      }

      if (content.isNotBlank()) {
        obj.put("content", content)
      }


      AppLogNewUtils.onEventV3("click_button", obj)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun logEnterPage() {
    try {
      val obj = JSONObject()
        // This method takes no arguments and has no in-SKU variant, so its payload is only
        // page_name.
        obj.put("page_name","feedback_page")
      AppLogNewUtils.onEventV3("enter_page", obj)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 进行编辑文字的上报
   */
  fun logWriteComment(skuType: String = "", isInSku: Boolean = false) {
    try {
      val obj = JSONObject()
      if (isInSku) {
        obj.put("position", "insku_feedback_page")
      } else {
        obj.put("page_name","feedback_page")
      }

      if (skuType.isNotBlank()) {
        obj.put("sku_type", skuType)
      }

      AppLogNewUtils.onEventV3("write_comment", obj)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 进行提交成功的上报
   */
  fun logSubmit(skuType: String = "", isInSku: Boolean = false) {
    try {
      val obj = JSONObject()
      if (isInSku) {
        obj.put("position", "insku_feedback_page")
      } else {
        obj.put("page_name","feedback_page")
      }
      // content is fixed here rather than passed in, so every submit event carries the same
      // success marker.
      obj.put("content", "feedback_submit_success")
      if (skuType.isNotBlank()) {
        obj.put("sku_type", skuType)
      }

      AppLogNewUtils.onEventV3("submit", obj)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
