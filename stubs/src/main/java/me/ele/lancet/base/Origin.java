// Stand-in for Lancet (me.ele.lancet.base.Origin): inside an @Insert hook, Lancet's build plugin
// rewrites Origin.callVoid() into a call of the hooked method's own body. This build has no
// weaving step, so no hook is ever inserted and there is no body to call.
package me.ele.lancet.base;

public final class Origin {

    private Origin() {
    }

    /** The hooked method's original body; without weaving there is none, so it does nothing. */
    public static void callVoid() {
    }
}
