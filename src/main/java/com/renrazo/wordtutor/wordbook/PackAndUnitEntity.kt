package com.renrazo.wordtutor.wordbook

import com.openvideo.edclient.api.model.PackInfo
import com.openvideo.edclient.api.model.PackResult

/**
 * Both fields may be null, either one absent.
 */
data class PackAndUnitEntity(
    var packagePlan: PackResult? = null,
    var packUnitList: MutableList<PackInfo>? = null,
)
