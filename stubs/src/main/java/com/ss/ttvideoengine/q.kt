// Stand-in for the maker's video engine: q is the engine class (TTVideoEngine) under the name its
// listeners' callers write.
package com.ss.ttvideoengine

typealias q = TTVideoEngine
