// Stand-in for the maker's video player framework (VideoShop): the layer host of a player. It keeps
// the player's layers, stacks their views in its layer root by layer type (higher types above),
// hands each event to the layers that named its type, and passes the layers' commands to its player.
package com.ss.android.videoshop.layer;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.e.a.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LayerHost implements com.ss.android.videoshop.e.b_2 {
    private final RelativeLayout layerRoot;
    private final List<b_2> layers = new ArrayList<>();
    private final Map<b_2, List<View>> layerViews = new HashMap<>();

    protected LayerHost(RelativeLayout layerRoot) {
        this.layerRoot = layerRoot;
    }

    @Override
    public ViewGroup getLayerRoot() {
        return layerRoot;
    }

    @Override
    public Context getContext() {
        return layerRoot.getContext();
    }

    public List<b_2> getLayers() {
        return new ArrayList<>(layers);
    }

    public b_2 getLayer(int type) {
        for (b_2 layer : layers) {
            if (layer.b() == type) return layer;
        }
        return null;
    }

    public void addLayer(b_2 layer) {
        if (layer == null || layers.contains(layer)) return;
        int index = 0;
        while (index < layers.size() && layers.get(index).b() <= layer.b()) index++;
        layers.add(index, layer);
        layer.a(this);
        // The views go in above those of the layers of lower or equal type.
        int viewIndex = 0;
        for (int i = 0; i < index; i++) {
            List<View> views = layerViews.get(layers.get(i));
            if (views != null) viewIndex += views.size();
        }
        List<View> added = new ArrayList<>();
        List<Pair<View, RelativeLayout.LayoutParams>> views = layer.a(getContext(), LayoutInflater.from(getContext()));
        if (views != null) {
            for (Pair<View, RelativeLayout.LayoutParams> pair : views) {
                View view = pair.first;
                if (view == null) continue;
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                if (pair.second != null) {
                    layerRoot.addView(view, viewIndex, pair.second);
                } else {
                    layerRoot.addView(view, viewIndex);
                }
                viewIndex++;
                added.add(view);
            }
        }
        layerViews.put(layer, added);
    }

    public void removeLayer(b_2 layer) {
        if (layer == null || !layers.remove(layer)) return;
        List<View> views = layerViews.remove(layer);
        if (views != null) {
            for (View view : views) layerRoot.removeView(view);
        }
        layer.b(this);
    }

    /** Hands the event to every layer that named its type; true if one handled it. */
    @Override
    public boolean a(com.ss.android.videoshop.d.i event) {
        if (event == null) return false;
        boolean handled = false;
        for (b_2 layer : new ArrayList<>(layers)) {
            List<Integer> types = layer.c();
            if (types != null && types.contains(event.a()) && layers.contains(layer)) {
                handled |= layer.a(event);
            }
        }
        return handled;
    }
}
