/*
 * Declares a marker module type with no members of its own.
 */
package com.renrazo.dubbing

import com.renrazo.modulemanager.modules.IMarkerModule

class DubbingModule : IMarkerModule {
}
