// Stand-in for the maker's IM SDK: LocalPropertyItem, handed to message listeners (no fields are read).
package com.bytedance.im.core.model;

public class LocalPropertyItem {
}
