package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

/** One picture option of the image choice grid: its picture, its mark and whether it takes taps. */
class ImageOptionsEntity(val imgUrl: String?) {
    var status: ImageOptionStatus = ImageOptionStatus.DEFAULT
        private set
    var isClickable: Boolean = true

    fun updateStatus(status: ImageOptionStatus) {
        this.status = status
    }
}
