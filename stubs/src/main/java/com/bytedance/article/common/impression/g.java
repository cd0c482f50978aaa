// Stand-in for the impression SDK's visibility callback (renamed g): a(true) when a bound view
// comes on screen, a(false) when it leaves.
package com.bytedance.article.common.impression;

public interface g {
    void a(boolean visible);
}
