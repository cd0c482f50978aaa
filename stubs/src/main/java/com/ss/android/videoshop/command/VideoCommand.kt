// Stand-in for the maker's video player framework (VideoShop): a layer command under its plain name
// (VideoCommand), the same class as a.d.
package com.ss.android.videoshop.command

typealias VideoCommand = com.ss.android.videoshop.a.d
