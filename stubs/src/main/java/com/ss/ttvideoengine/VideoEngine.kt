// Stand-in for the maker's video engine: VideoEngine is the engine class (TTVideoEngine) under the
// name the asset video pages write.
package com.ss.ttvideoengine

typealias VideoEngine = TTVideoEngine
