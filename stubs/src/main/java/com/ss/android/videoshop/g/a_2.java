// Stand-in for the maker's video player framework (VideoShop), renamed play settings, made by its
// builder a_3: the definition to play, looping, seeking and the render choices.
package com.ss.android.videoshop.g;

import com.ss.ttvideoengine.Resolution;

public class a_2 {
    public final boolean autoPlay;
    public final boolean seekable;
    public final boolean textureView;
    public final boolean loop;
    public final int renderMode;
    public final Resolution resolution;

    a_2(a_3 builder) {
        this.autoPlay = builder.autoPlay;
        this.seekable = builder.seekable;
        this.textureView = builder.textureView;
        this.loop = builder.loop;
        this.renderMode = builder.renderMode;
        this.resolution = builder.resolution;
    }

    public static class a_3 {
        boolean autoPlay = true;
        boolean seekable = true;
        boolean textureView = true;
        boolean loop;
        int renderMode;
        Resolution resolution = Resolution.Standard;

        /** the definition to play */
        public a_3 a(Resolution resolution) {
            if (resolution != null) this.resolution = resolution;
            return this;
        }

        /** play as soon as the entity is set */
        public a_3 b(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /** the render mode of the surface */
        public a_3 b(int renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        /** seeking allowed */
        public a_3 c(boolean seekable) {
            this.seekable = seekable;
            return this;
        }

        /** render into a TextureView */
        public a_3 d(boolean textureView) {
            this.textureView = textureView;
            return this;
        }

        /** loop the video */
        public a_3 e(boolean loop) {
            this.loop = loop;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
