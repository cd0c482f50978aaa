// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionManager.
package com.bytedance.article.common.impression;

public interface ImpressionManager extends b_2 {
}
