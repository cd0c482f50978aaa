/*
 * Holds a LiveData list of offline lessons, first loaded from the OfflineLessonEntityRepository
 * singleton when the view model is created.
 */
package com.renrazo.dravovik.review.download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renrazo.dravovik.entities.OfflineLessonEntity
import com.renrazo.dravovik.review.repository.OfflineLessonEntityRepository

class DownloadViewModel(application: Application) : AndroidViewModel(application) {
  private var offlineLessons: LiveData<List<OfflineLessonEntity>> =
      OfflineLessonEntityRepository.getInstance().loadOfflineLessonEntitys()

  fun getOfflineLessons(): LiveData<List<OfflineLessonEntity>> {
    return offlineLessons
  }

  fun observeOfflineLessons(owner: LifecycleOwner, observer: Observer<List<OfflineLessonEntity>>) {
    // Detaches the observer from the old LiveData before swapping in a fresh load, so the observer
    // is not left on the old source. Callers that kept the object from getOfflineLessons still
    // watch the old load.
    offlineLessons.removeObserver(observer)
    offlineLessons = OfflineLessonEntityRepository.getInstance().loadOfflineLessonEntitys()
    offlineLessons.observe(owner, observer)
  }
}
