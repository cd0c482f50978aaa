/*
 * One report reason: its text, the type sent on submit, and isSelected as 1 or 0.
 */
package com.renrazo.wordtutor.mainprocess.learn.report

data class WordTutorReportBean(
    var isSelected : Int = 0,
    var text : String ?= null,
    var type : Int = 0
)
