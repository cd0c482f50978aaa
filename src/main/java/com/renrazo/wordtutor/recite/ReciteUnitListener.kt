/*
 * Callbacks for opening a pack's or one unit's word list, plus observeLoadingState.
 */
package com.renrazo.wordtutor.recite

import com.openvideo.api.proto.model.PackInfo

interface ReciteUnitListener {

  fun openWordList()

  fun openUnitWordList(unitInfo: PackInfo)

  fun observeLoadingState()

}
