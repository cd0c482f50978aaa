// Stand-in for the maker's video player framework (VideoShop), renamed base layer: a layer a player
// (SimpleMediaView) stacks over its video. A layer gives its views (a(context, inflater)), its type
// (b(), which also orders the stack: higher types lie above), the event types it wants (c()), and
// handles those events (a(event)); it runs commands on its player (a(command)) and sends events to
// the other layers (d(event)). n is a handler on the main looper whose messages come to handleMsg.
package com.ss.android.videoshop.e.a;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.videoshop.api.VideoStateInquirer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class b_2 implements WeakHandler.IHandler {
    public WeakHandler n = new WeakHandler(Looper.getMainLooper(), this);
    private com.ss.android.videoshop.e.b_2 host;

    /** The views of this layer, each with its layout parameters in the layer root. */
    public List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        return Collections.emptyList();
    }

    /** The layer type. */
    public int b() {
        return 0;
    }

    /** The event types this layer handles. */
    public ArrayList<Integer> c() {
        return new ArrayList<>();
    }

    /** Handles an event of a type it named; true if handled. */
    public boolean a(com.ss.android.videoshop.d.i event) {
        return false;
    }

    /** Added to a host. */
    public void a(com.ss.android.videoshop.e.b_2 host) {
        this.host = host;
    }

    /** Taken off its host. */
    public void b(com.ss.android.videoshop.e.b_2 host) {
        this.host = null;
    }

    /** Runs a command on the player. */
    public boolean a(com.ss.android.videoshop.a.d command) {
        return host != null && host.a(command);
    }

    /** Sends an event to the layers of its player. */
    public boolean d(com.ss.android.videoshop.d.i event) {
        return host != null && host.a(event);
    }

    /** The host. */
    public com.ss.android.videoshop.e.b_2 r() {
        return host;
    }

    /** The view the layers lie in. */
    public View t() {
        return host == null ? null : host.getLayerRoot();
    }

    /** The context. */
    public Context u() {
        return host == null ? null : host.getContext();
    }

    /** The play entity of the player. */
    public com.ss.android.videoshop.c.b_2 v() {
        return host == null ? null : host.getPlayEntity();
    }

    /** The play entity of the player. */
    public com.ss.android.videoshop.c.b_2 w() {
        return v();
    }

    /** The player's state. */
    public VideoStateInquirer x() {
        return host == null ? null : host.getVideoStateInquirer();
    }

    /** Whether the layer holds the screen (a shown panel the page must not leave from); false unless a layer says so. */
    public boolean q_() {
        return false;
    }

    @Override
    public void handleMsg(Message msg) {
    }
}
