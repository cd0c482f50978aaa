/*
 * Its a method returns a new FlutterImageHandler on each call, through createHandler.
 */
package com.renrazo.imageloader

import com.bytedance.flutter.a.b_2
import com.c.a.b.a_2

class HandlerFactory : a_2 {
    override fun a(): Any {
        return createHandler()
    }

    fun createHandler(): b_2 {
        return FlutterImageHandler()
    }
}
