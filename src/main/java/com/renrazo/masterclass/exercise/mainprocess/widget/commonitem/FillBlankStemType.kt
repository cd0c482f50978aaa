/*
 * Lists the four states a fill-in-the-blank stem item can be in.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

enum class FillBlankStemType(type: Int) { None(0), Normal(1), Right(2), Wrong(3) }
