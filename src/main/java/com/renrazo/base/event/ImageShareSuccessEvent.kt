package com.renrazo.base.event

/** An image share succeeded; type tells what was shared. */
class ImageShareSuccessEvent @JvmOverloads constructor(val type: Int = 0)
