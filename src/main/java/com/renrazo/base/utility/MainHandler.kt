package com.renrazo.base.utility

/** The main-thread handler stands in com.renrazo.doraemon.utility; this name reaches it too. */
typealias MainHandler = com.renrazo.doraemon.utility.MainHandler
