/*
 * Computes once, on first access, whether ModuleManager returns a non-null project model.
 */
package com.renrazo.xspace.utils

import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.modulemanager.ModuleManager

private val hasProjectModel by unsafeLazy {
    ModuleManager.getProjectModel() != null
}
