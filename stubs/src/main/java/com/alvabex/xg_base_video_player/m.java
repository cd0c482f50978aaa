// Stand-in for the maker's Flutter video player plugin, renamed: the arguments a player is made with
// (its texture id and the creation arguments from Flutter).
package com.alvabex.xg_base_video_player;

import java.util.Map;

public class m {
    public final long textureId;
    public final Map<String, Object> arguments;

    public m(long textureId, Map<String, Object> arguments) {
        this.textureId = textureId;
        this.arguments = arguments;
    }
}
