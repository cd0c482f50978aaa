// Stand-in for the maker's video player framework (VideoShop): the layer host a SimpleMediaView
// makes; its player runs the commands and answers for the state and the play entity.
package com.ss.android.videoshop.layer;

import android.widget.RelativeLayout;

import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.c.b_2;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

public class VideoLayerHost extends LayerHost {
    private final SimpleMediaView player;

    public VideoLayerHost(SimpleMediaView player, RelativeLayout layerRoot) {
        super(layerRoot);
        this.player = player;
    }

    @Override
    public boolean a(com.ss.android.videoshop.a.d command) {
        return player.execCommand(command);
    }

    @Override
    public b_2 getPlayEntity() {
        return player.getPlayEntity();
    }

    @Override
    public VideoStateInquirer getVideoStateInquirer() {
        return player.getVideoStateInquirer();
    }
}
