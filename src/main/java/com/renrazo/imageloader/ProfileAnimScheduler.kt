/*
 * A single shared a_2 instance built with fixed arguments and also typed as IAnimScheduler.
 */
package com.renrazo.imageloader

import com.bytedance.lighten.core.a_2

object ProfileAnimScheduler :
        a_2(1, "profile-anim-frame-scheduler", intArrayOf(0, 1, 2, 3, 4, 5, 4, 3, 2, 1)), IAnimScheduler
