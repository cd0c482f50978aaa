// Stand-in for the maker's video engine: EngineError (and its renamed name b) is the engine error
// class (Error) under the names the asset video pages write.
package com.ss.ttvideoengine.utils

typealias EngineError = Error
typealias b = Error
