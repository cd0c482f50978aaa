// Stand-in for the maker's Flutter dynamic-package manager (com.bytedance.flutter.dynamicart, its
// renamed names): b() the manager, b(token) the dill file of a page's package. No dynamic Dart
// package can run here, so no manager is installed until one is set.
package com.bytedance.flutter.dynamicart;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static a_2 instance;
    private final Map<String, String> dillPaths = new HashMap<>();

    public static a_2 b() {
        return instance;
    }

    public static String b(String viewToken) {
        return instance == null ? null : instance.dillPaths.get(viewToken);
    }
}
