package com.renrazo.uikit.indexbar.source

/** The same data source as com.renrazo.uikit.indexbar.data.IndexBarDataSource. */
typealias IndexBarDataSource = com.renrazo.uikit.indexbar.data.IndexBarDataSource
