// Stand-in for the maker's video engine: an engine error under its plain name (EngineError), the
// same class as utils.Error.
package com.ss.ttvideoengine.utils

typealias EngineError = Error
