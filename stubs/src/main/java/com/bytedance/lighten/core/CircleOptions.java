// Stand-in for the maker's Lighten image library: circle / rounded-corner options of a request.
package com.bytedance.lighten.core;

public class CircleOptions {
    public boolean circle;
    public float cornerRadius;
    public b_2 cornersRadii;
    public float borderWidth;
    public int borderColor;

    /** Radii of the four corners: top-left, top-right, bottom-right, bottom-left. */
    public static class b_2 {
        public final float[] radii;

        public b_2(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
        }
    }

    /** The builder. */
    public static class a_2 {
        private final CircleOptions options = new CircleOptions();

        public a_2 a(boolean circle) { options.circle = circle; return this; }

        public a_2 a(float borderWidth) { options.borderWidth = borderWidth; return this; }

        public a_2 a(int borderColor) { options.borderColor = borderColor; return this; }

        public a_2 a(b_2 radii) { options.cornersRadii = radii; return this; }

        public a_2 b(float radius) { options.cornerRadius = radius; return this; }

        public CircleOptions a() { return options; }
    }
}
