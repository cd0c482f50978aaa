// Stand-in for the maker's push SDK: whether push uses the long-lived frontier channel.
package com.bytedance.push.frontier;

public enum FrontierStrategy {
    STRATEGY_NOT_USE,
    STRATEGY_USE_SELF
}
