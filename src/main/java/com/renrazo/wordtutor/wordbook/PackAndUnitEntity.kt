/*
 * Mutable holder pairing an optional pack plan result with an optional list of pack infos.
 */
package com.renrazo.wordtutor.wordbook

import com.openvideo.api.proto.model.PackInfo
import com.openvideo.api.proto.model.PackResult

data class PackAndUnitEntity(
    var packagePlan: PackResult? = null,
    var packUnitList: MutableList<PackInfo>? = null,
)
