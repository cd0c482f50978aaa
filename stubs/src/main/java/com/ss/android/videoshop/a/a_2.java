// Stand-in for the maker's video player framework (VideoShop), renamed base layer command: a code
// and an optional parameter.
package com.ss.android.videoshop.a;

public class a_2 implements d {
    private final int command;
    private final Object param;

    public a_2(int command) {
        this(command, null);
    }

    public a_2(int command, Object param) {
        this.command = command;
        this.param = param;
    }

    @Override
    public int a() {
        return command;
    }

    @Override
    public Object b() {
        return param;
    }

    public int getCommand() {
        return command;
    }

    public Object getParams() {
        return param;
    }

    @Override
    public String toString() {
        return "LayerCommand(" + command + ", " + param + ")";
    }
}
