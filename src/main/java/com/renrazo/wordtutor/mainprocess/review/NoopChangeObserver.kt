package com.renrazo.wordtutor.mainprocess.review

import androidx.lifecycle.Observer
import com.openvideo.api.proto.model.LogVocResponse

/**
 * Observer that ignores every log result.
 */
internal val NoopChangeObserver = object : Observer<LogVocResponse> {
  // It does nothing with the response; it only gives resultLiveData an observer.
  override fun onChanged(t: LogVocResponse?) {
  }
}
