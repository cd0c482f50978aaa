// Stand-in for the maker's video player framework (VideoShop): the base layer under its plain
// names. Each renamed member of the base layer goes to its plain forms; subclasses override the
// form they know (onCreateView, addLayerViews, createViews or buildLayers; getLayerType or
// getLayerId; getSupportEvents, getEventCodes or getKeyCodes; handleVideoEvent; onUnregister or
// onRelease).
package com.ss.android.videoshop.layer.base;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.event.VideoEvent;
import com.ss.android.videoshop.layer.LayerHost;
import com.ss.android.videoshop.layer.VideoLayerHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class VideoLayerBase extends com.ss.android.videoshop.e.a.b_2 {

    @Override
    public final List<Pair<View, RelativeLayout.LayoutParams>> a(Context context, LayoutInflater inflater) {
        return onCreateView(context, inflater);
    }

    public List<Pair<View, RelativeLayout.LayoutParams>> onCreateView(Context context, LayoutInflater inflater) {
        return addLayerViews(context, inflater);
    }

    public List<Pair<View, RelativeLayout.LayoutParams>> addLayerViews(Context context, LayoutInflater inflater) {
        return createViews(context, inflater);
    }

    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater inflater) {
        return buildLayers(context, inflater);
    }

    public List<Pair<View, RelativeLayout.LayoutParams>> buildLayers(Context context, LayoutInflater inflater) {
        return Collections.emptyList();
    }

    @Override
    public final int b() {
        return getLayerType();
    }

    public int getLayerType() {
        return getLayerId();
    }

    public int getLayerId() {
        return 0;
    }

    @Override
    public final ArrayList<Integer> c() {
        return getSupportEvents();
    }

    public ArrayList<Integer> getSupportEvents() {
        return getEventCodes();
    }

    public ArrayList<Integer> getEventCodes() {
        return getKeyCodes();
    }

    public ArrayList<Integer> getKeyCodes() {
        return new ArrayList<>();
    }

    @Override
    public final boolean a(com.ss.android.videoshop.d.i event) {
        return handleVideoEvent(event instanceof VideoEvent ? (VideoEvent) event : new VideoEvent(event.a()));
    }

    public boolean handleVideoEvent(VideoEvent event) {
        return false;
    }

    @Override
    public final void b(com.ss.android.videoshop.e.b_2 host) {
        LayerHost layerHost = host instanceof LayerHost ? (LayerHost) host : null;
        onUnregister(layerHost);
        onUnregister(host instanceof VideoLayerHost ? (VideoLayerHost) host : null);
        onRelease(layerHost);
        super.b(host);
    }

    public void onUnregister(LayerHost host) {
    }

    public void onUnregister(VideoLayerHost host) {
    }

    public void onRelease(LayerHost host) {
    }

    public boolean execCommand(com.ss.android.videoshop.a.d command) {
        return a(command);
    }

    public boolean notifyEvent(VideoEvent event) {
        return d(event);
    }

    public VideoLayerHost getHost() {
        return r() instanceof VideoLayerHost ? (VideoLayerHost) r() : null;
    }

    public ViewGroup getLayerRootContainer() {
        return r() == null ? null : r().getLayerRoot();
    }

    public Context getContext() {
        return u();
    }

    public com.ss.android.videoshop.c.b_2 getPlayEntity() {
        return v();
    }

    public VideoStateInquirer getVideoStateInquirer() {
        return x();
    }

    public WeakHandler getHandler() {
        return n;
    }
}
