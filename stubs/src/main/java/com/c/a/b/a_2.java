// Stand-in for the maker's Flutter bridge core (protocol factory, renamed): makes the object that
// serves a protocol.
package com.c.a.b;

public interface a_2 {
    Object a();
}
