// Stand-in for the maker's plugin framework (Mira, renamed a_2): the installed plugin of a package.
// No plugin is ever installed here, so there is none.
package com.bytedance.mira;

public class a_2 {
    public static Object a(String packageName) {
        return null;
    }
}
