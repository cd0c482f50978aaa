// Stand-in for the memory-widget SDK's configuration (com.bytedance.memory.model.MemoryWidgetConfig).
package com.bytedance.memory.model;

import java.io.Serializable;

public class MemoryWidgetConfig implements Serializable {
    private final boolean speedUp;

    public MemoryWidgetConfig(boolean speedUp) {
        this.speedUp = speedUp;
    }

    /** Whether the analysis service raises its priority while it runs. */
    public boolean enableSpeedUp() {
        return speedUp;
    }
}
