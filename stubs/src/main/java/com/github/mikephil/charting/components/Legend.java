// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.Legend): the key of the
// data set labels and colours, drawn under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public Legend() {
        mTextSize = 10f;
    }
}
