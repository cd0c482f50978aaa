// Stand-in for SmartRouter's route-parameter reader (renamed i).
package com.bytedance.router;

import android.os.Bundle;

public final class i {
    private i() {
    }

    /** The route parameters held in a page's arguments. */
    public static g a(Bundle arguments) {
        return new g(arguments);
    }
}
