// Stand-in for the maker's APM click hook: instrumented click listeners report each click here.
// It keeps nothing and sends nothing.
package com.bytedance.apm.agent.v2.instrumentation;

import android.view.View;

public class ClickAgent {
    public static void onClick(View view) {
    }
}
