/*
 * Receives the downloaded result as a File; FlutterImageHandler treats null as failure.
 */
package com.renrazo.imageloader

import java.io.File

interface FileCallback {
    /**
     * 下载完回调
     */
    fun onResult(file: File?)
}
