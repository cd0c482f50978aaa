// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionTracker.
package com.bytedance.article.common.impression;

public interface ImpressionTracker extends b_2 {
}
