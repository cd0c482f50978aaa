// Stand-in for the maker's Flutter video player plugin, renamed: makes the engine listener of each
// Flutter player.
package com.alvabex.xg_base_video_player;

public interface h {
    n a(m args);
}
