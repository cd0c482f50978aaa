// Stand-in for the maker's push SDK: the frontier channel service the app gives push (none here).
package com.bytedance.push.frontier.service;

public interface FrontierService {
}
