// Stand-in for the maker's service registry (renamed com.bytedance.frameworks.a.a): a provider
// registered in place of an instance; c.a(Class) asks it on every look-up.
package com.bytedance.frameworks.a.a;

public interface b_2 {
    Object a();
}
