// Stand-in for the maker's impression SDK: a group of impressions, under the name ImpressionTarget.
package com.bytedance.article.common.impression;

public interface ImpressionTarget extends b_2 {
}
