package com.renrazo.base.widget.shape

/** The shape widget stands in com.renrazo.common.widget.shape; this name reaches it too. */
typealias ShapeButton = com.renrazo.common.widget.shape.ShapeButton
