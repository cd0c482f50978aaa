// Stand-in for the maker's video player framework (VideoShop): the play entity under its plain name
// (VideoEntity), the same class as c.b_2.
package com.ss.android.videoshop.entity

typealias VideoEntity = com.ss.android.videoshop.c.b_2
