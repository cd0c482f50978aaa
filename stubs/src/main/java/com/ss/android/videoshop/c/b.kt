// Stand-in for the maker's video player framework (VideoShop): the play entity as some callers name
// it (c.b), the same class as c.b_2.
package com.ss.android.videoshop.c

typealias b = b_2
