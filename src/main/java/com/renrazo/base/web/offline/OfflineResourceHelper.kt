/*
 * Copies the bundled LocalGecko asset tree into a per-channel folder under app storage, unpacks
 * any archive it finds there, and tracks whether those offline web resources are ready.
 * prepareLocalResource decides whether to rebuild by checking a marker file and a stored app
 * version code. It then wipes the folder and passes a ResourceCopyTask to a_2.a().b. The task runs
 * copyAssetTree, which calls unzipResource for each archive, and then sets the shared
 * resourceReady flag. Directory paths are computed once, cached in the object's fields and always
 * end in a slash.
 */
package com.renrazo.base.web.offline

import android.os.Environment
import android.text.TextUtils
import com.bytedance.frameworks.core.thread.a_2
import com.bytedance.frameworks.core.thread.c
import com.renrazo.base.web.WebBridge
import com.renrazo.doraemon.CommonApplication
import com.renrazo.base.utility.FileUtils
import com.renrazo.doraemon.utility.SPUtils
import com.ss.android.agilelogger.ALog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object OfflineResourceHelper {

    /**
     * Builds a new list with two compiled patterns on every call, so callers get no shared
     * instance.
     */
    fun getOfflineUrlPatterns(): List<Pattern> {
        return arrayListOf(
            Pattern.compile(".*\\.learnhub\\.example/offlinetpl"),
            Pattern.compile("s.*\\.learnhub\\.example/ez/feoffline")
        )
    }

    /**
     * 用来保存离线资源的目录，如果无法获取应用文件目录，则使用 sd 卡。
     *
     * @return 离线资源目录，以 ”／“ 结尾
     */
    fun getLocalGeckoDir(): String? {
        // The path is computed only while the cached value is empty, and later calls reuse it.
        // Example: a files dir of /x/files becomes /x/files/LocalGecko/. Otherwise the path falls
        // back to Android/data/<package>/LocalGecko/ under external storage.
        if (TextUtils.isEmpty(localGeckoDir)) {
            localGeckoDir = FileUtils.getFilesDirPath(CommonApplication.getAppContext())
            if (TextUtils.isEmpty(localGeckoDir)) {
                localGeckoDir = Environment.getExternalStorageDirectory().absolutePath +
                    "/Android/data/${CommonApplication.getAppContext().packageName}/LocalGecko/"
            } else {
                localGeckoDir += "/LocalGecko/"
            }
            if (!TextUtils.isEmpty(localGeckoDir)) {
                val localGeckoPath = File(localGeckoDir)
                if (!localGeckoPath.exists()) {
                    localGeckoPath.mkdirs()
                }
            }
        }
        // This runs on every call, so the returned path ends in a slash whichever branch produced
        // it, and callers append names to it directly.
        if (!TextUtils.isEmpty(localGeckoDir) && !localGeckoDir!!.endsWith("/")) {
            localGeckoDir += "/"
        }
        return localGeckoDir
    }

    /**
     * 用来保存 geckox 资源的目录，如果无法获取缓存目录，则使用 sd 卡。
     *
     * @return 离线资源目录，以 ”／“ 结尾
     */
    fun getGeckoxDir(): String? {
        // The files dir is taken first, but while cachePathBackup is empty, which is its initial
        // value, it is replaced by the external cache dir plus geckox/, with a fallback path under
        // external storage.
        if (TextUtils.isEmpty(geckoxDir)) {
            geckoxDir = FileUtils.getFilesDirPath(CommonApplication.getAppContext())
            if (TextUtils.isEmpty(cachePathBackup)) {
                geckoxDir = FileUtils.getExternalCacheDir(CommonApplication.getAppContext())
                if (TextUtils.isEmpty(geckoxDir)) {
                    geckoxDir = Environment.getExternalStorageDirectory().absolutePath +
                        "/Android/data/${CommonApplication.getAppContext().packageName}/geckox/"
                } else {
                    geckoxDir += "/geckox/"
                }
            } else {
                geckoxDir += "/geckox/"
            }
            if (!TextUtils.isEmpty(geckoxDir)) {
                val geckoPath = File(geckoxDir)
                if (!geckoPath.exists()) {
                    geckoPath.mkdirs()
                }
            }
        }
        if (!TextUtils.isEmpty(geckoxDir) && !geckoxDir!!.endsWith("/")) {
            geckoxDir += "/"
        }
        return geckoxDir
    }

    fun prepareLocalResource() {

        // 每个渠道离线资源单独处理
        val dir = getLocalGeckoDir() + WebBridge.getChannel() + "/"
        if (TextUtils.isEmpty(dir)) {
            return
        }
        // ResourceCopyTask writes this channel-level marker only after the whole copy succeeds, so
        // an interrupted copy is redone on the next call. The check short-circuits:
        // isVersionChanged runs, and stores the version, only when the marker already exists.
        val readyFile = File("${dir}local_resource_ready")
        // 如果本地资源不存在或版本有变化，重新拷贝并解压；否则不做处理
        if (!readyFile.exists() || isVersionChanged()) {

            // 每次都是删除旧文件并解压重建来的简单粗暴方式。
            FileUtils.delete(dir)
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            // resourceReady is not set here; ResourceCopyTask.run sets it when the copy ends.
            a_2.a().b(ResourceCopyTask(dir, readyFile))

        } else {
            // 离线资源已就绪
            resourceReady.set(true)
            ALog.b(TAG, "LocalResource is already exist")
        }
    }

    /**
     * 将指定的 assets 目录拷贝到 targetPath 目录下。如果是压缩包，则解压到该压缩包所在的文件夹下
     * （并根据配置创建标记文件），然后删除压缩包
     */
    @Suppress("IfThenToElvis")
    private fun copyAssetTree(assetsPath: String, targetPath: String) {
        val assetManager = CommonApplication.getAppContext().assets
        val fileList = assetManager.list(assetsPath)
        // A path with no listed children is treated as a single asset file and streamed to
        // targetPath in 1024-byte chunks. Otherwise it is treated as a directory and each child is
        // copied recursively.
        if (fileList == null || fileList.isEmpty()) {
            var inputStream = assetManager.open(assetsPath)
            inputStream.use {

            var fileOutputStream = FileOutputStream(File(targetPath))
            fileOutputStream.use {
            var len: Int = 0
            val buffer = ByteArray(1024)
            while (len != -1) {
                len = inputStream.read(buffer)
                if (len != -1) {
                    fileOutputStream.write(buffer, 0, len)
                }
            }
            fileOutputStream.flush()
            }
            }
            val dstFile = File(targetPath)
            // 如果是压缩包，解压
            if (FileUtils.isArchiveFile(dstFile)) {
                if (dstFile.exists()) {
                    val parentDir = dstFile.parent
                    // The archive is unpacked beside itself with version "10", and a
                    // local_resource_ready marker is placed in the unpacked top folder. The
                    // archive is then deleted, so only the extracted files remain.
                    unzipResource(targetPath, parentDir, LOCAL_RESOURCE_READY_FILE, "10")
                }
                if (dstFile.isFile && dstFile.exists()) {
                    dstFile.delete()
                }
            }
        } else {
            File(targetPath).mkdirs()
            for (file in fileList) {
                // Names are joined with exactly one slash. For example, LocalGecko plus a.zip
                // gives LocalGecko/a.zip, and the target gains the same suffix, so the asset tree
                // is mirrored.
                copyAssetTree(
                    if (assetsPath.endsWith("/")) "$assetsPath$file"
                    else "$assetsPath/$file",
                    if (targetPath.endsWith("/")) "$targetPath$file"
                    else "$targetPath/$file")
            }
        }
    }

    /**
     * Returns the cached field only; it stays null until getLocalGeckoDir has run.
     */
    fun getCachedLocalGeckoDir(): String? {
        return localGeckoDir
    }

    /**
     * Returns the shared flag object itself, so callers see later updates from ResourceCopyTask.
     */
    fun getResourceReady(): AtomicBoolean {
        return resourceReady
    }

    /**
     * 判断版本是否有变化，有变化时记录当前版本
     */
    private fun isVersionChanged(): Boolean {
        val sp =
            SPUtils.getInstance(CommonApplication.getAppContext(), OFFLINE_SP_FILE)
        // Defaults to 0 when nothing is stored. The new version code is saved as part of the
        // check, so a second call under the same app version returns false.
        val lastUpdateVersion = sp.getInt(LAST_UPDATE_VERSION_KEY, 0)
        return if (lastUpdateVersion != CommonApplication.getAppContext().updateVersionCode) {
            sp.put(LAST_UPDATE_VERSION_KEY, CommonApplication.getAppContext().updateVersionCode)
            true
        } else {
            false
        }
    }

    private fun unzipResource(
        srcPath: String,
        dstBaseDir: String,
        readyFileName: String,
        version: String
    ): String {
        if (srcPath.isEmpty()) {
            return ""
        }
        var returnPath = ""
        var firstFileName = ""
        var buffer = ByteArray(1024)
        var n: Int = 0
        val zipInputStream = ZipInputStream(FileInputStream(srcPath))
        zipInputStream.use {
        var ze = ZipEntry("")
        while (zipInputStream.nextEntry?.also { ze = it } != null) {
            if (firstFileName.isEmpty()) {
                firstFileName = ze.name
            }
            // firstFileName is set once, from the first entry, so when it contains ../ every entry
            // of the archive is skipped.
            if (firstFileName.contains("../")) {
                continue
            }

            // 把压缩包下所有的目录（不管有没有跟压缩包的目录名一致）都加上
            // version 和 res 目录，方便更新时确认资源变化。
            val name =
                ze.name.replaceFirst(firstFileName, "$firstFileName$version${File.separator}res/")
            // replaceFirst treats firstFileName as a regex. Example with version 10: the first
            // entry is page/, so page/index.html becomes page/10/res/index.html, since
            // File.separator is / on Android. returnPath is the top segment of the first rewritten
            // name, found by walking up parents: page.
            if (TextUtils.isEmpty(returnPath)) {
                var file = File(name)
                while (!TextUtils.isEmpty(file.parent)) {
                    file = file.parentFile
                }
                returnPath = file.path
            }

            // 如果解压出来是目录
            if (ze.isDirectory) {
                // Directory entry names end in a separator, and the last character is dropped
                // before mkdirs.
                val targetDir = File(
                    dstBaseDir + File.separator + name.substring(0, name.length - 1)
                )
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                }
            } else {
                val dstFile = File(dstBaseDir + File.separator + name)
                if (!dstFile.parentFile.exists()) {
                    dstFile.parentFile.mkdirs()
                }
                // Files whose canonical path falls outside dstBaseDir are not written. dstBaseDir
                // is compared as passed, so it has to be in canonical form itself for entries to
                // pass.
                if (!(dstFile.canonicalPath.startsWith(dstBaseDir))) {
                    continue
                }
                dstFile.createNewFile()
                val fileOutputStream =
                    FileOutputStream(dstFile)
                fileOutputStream.use {
                // ZipInputStream.read returns -1 at the end of the current entry, not the whole
                // archive, so this loop copies one entry.
                n = zipInputStream.read(buffer)
                while (n != -1) {
                    fileOutputStream.write(buffer, 0, n)
                    fileOutputStream.flush()
                    n = zipInputStream.read(buffer)
                }
                }
            }
        }
        }

        if (returnPath.endsWith("/")) {
            returnPath.replace("/", "")
        }

        // 在压缩包解压完成后，创建对应的标记文件
        if (!TextUtils.isEmpty(readyFileName)) {
            // The marker goes inside the top folder, for example
            // dstBaseDir/page/local_resource_ready, and is created only if it is absent.
            val markFile =
                File(dstBaseDir + File.separator + returnPath + File.separator + readyFileName)
            if (!markFile.exists()) {
                markFile.createNewFile()
            }
        }
        return returnPath
    }

    /**
     * Runs the whole asset copy as one unit. readyFile is created and resourceReady set true only
     * after success. Any Throwable sets resourceReady false and leaves no marker, so the next
     * prepareLocalResource wipes the folder and retries.
     */
    private class ResourceCopyTask(private val localDir: String, private val readyFile: File) :
        c() {

        override fun run() {

            try {
                copyAssetTree("LocalGecko", localDir)
                readyFile.createNewFile()
                resourceReady.set(true)
                ALog.b(TAG, "copyLocalResourceFromAssets success")
            } catch (e: Throwable) {
                resourceReady.set(false)
                ALog.e(TAG, "copyLocalResourceFromAssets failed")
                ALog.b(TAG, e)
            }
        }

    }

    private const val TAG = "OfflineMatcherHelper"

    private const val LAST_UPDATE_VERSION_KEY = "last_update_version"

    // 本地离线资源是否已就绪
    private var resourceReady = AtomicBoolean(false)
    /**
     * The cached directory paths are filled lazily by their getters and never cleared in this
     * object.
     */
    private var geckoxDir: String? = null
    private var cachePathBackup: String? = null
    private var localGeckoDir: String? = null

    private const val OFFLINE_SP_FILE = "gecko_offline_sp"
    /**
     * unzipResource writes this marker into each unpacked archive folder. It has the same name as
     * the channel-level marker in prepareLocalResource, but sits in a different directory.
     */
    private const val LOCAL_RESOURCE_READY_FILE = "local_resource_ready"
}
