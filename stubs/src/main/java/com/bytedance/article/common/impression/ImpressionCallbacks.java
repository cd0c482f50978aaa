// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionCallbacks.
package com.bytedance.article.common.impression;

public interface ImpressionCallbacks extends b_2 {
}
