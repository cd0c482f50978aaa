package com.renrazo.imageloader

/**
 * A frame scheduler for animated images, handed to the image library when it starts. PROFILE is
 * the one used for profile animations.
 */
interface IAnimScheduler {
    companion object {
        @JvmField
        val PROFILE: IAnimScheduler = ProfileAnimScheduler
    }
}
