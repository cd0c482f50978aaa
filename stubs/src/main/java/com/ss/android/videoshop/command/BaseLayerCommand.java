// Stand-in for the maker's video player framework (VideoShop): a layer command under its plain name.
package com.ss.android.videoshop.command;

public class BaseLayerCommand extends com.ss.android.videoshop.a.a_2 {
    public BaseLayerCommand(int command) {
        super(command);
    }

    public BaseLayerCommand(int command, Object param) {
        super(command, param);
    }
}
