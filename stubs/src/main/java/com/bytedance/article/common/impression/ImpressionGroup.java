// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionGroup.
package com.bytedance.article.common.impression;

public interface ImpressionGroup extends b_2 {
}
