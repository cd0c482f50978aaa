/*
 * Holds the offline lesson entities as LiveData and lets a screen resubscribe to a fresh load. The
 * observer is detached from the old source before entities is replaced, so it never stays attached
 * to an old load.
 */
package com.renrazo.dravovik.desk.download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renrazo.dravovik.desk.repository.OfflineRepositoryProvider
import com.renrazo.dravovik.entities.DownloadEntity2

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only observeEntities replaces this after construction.
     */
    var entities: LiveData<List<DownloadEntity2>> = OfflineRepositoryProvider.getRepository().loadOfflineLessonEntitys()
        private set

    fun observeEntities(owner: LifecycleOwner, observer: Observer<List<DownloadEntity2>>) {
        entities.removeObserver(observer)
        entities = OfflineRepositoryProvider.getRepository().loadOfflineLessonEntitys()
        entities.observe(owner, observer)
    }
}
