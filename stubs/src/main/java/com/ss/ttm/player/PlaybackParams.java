// Stand-in for the maker's native player (ttm): the playback parameters handed to TTVideoEngine;
// only the speed is used.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1f;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
