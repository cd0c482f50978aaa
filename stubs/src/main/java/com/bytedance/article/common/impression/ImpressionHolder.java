// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionHolder.
package com.bytedance.article.common.impression;

public interface ImpressionHolder extends b_2 {
}
