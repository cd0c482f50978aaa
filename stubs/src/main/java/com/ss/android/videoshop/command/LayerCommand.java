// Stand-in for the maker's video player framework (VideoShop): a layer command under another of
// its plain names.
package com.ss.android.videoshop.command;

public class LayerCommand extends BaseLayerCommand {
    public LayerCommand(int command) {
        super(command);
    }

    public LayerCommand(int command, Object param) {
        super(command, param);
    }
}
