package com.renrazo.doraemon.utility

/** The file helpers stand in com.renrazo.base.utility.FileUtils; this name reaches them too. */
typealias FileUtils = com.renrazo.base.utility.FileUtils
