package com.renrazo.base

import com.renrazo.base.modules.InstallService
import com.renrazo.base.modules.MService
import java.util.concurrent.ConcurrentHashMap

/**
 * The optional services the base pages call into, registered by the parts that provide them.
 * A service nobody registered is null.
 */
object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @JvmStatic
    fun <T : Any> get(type: Class<T>): T? = type.cast(services[type])

    @JvmStatic
    fun getMService(): MService? = get(MService::class.java)

    @JvmStatic
    fun getInstallService(): InstallService? = get(InstallService::class.java)
}
