// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib.suspension.ISuspensionInterface): an item
// that belongs to a titled section.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
