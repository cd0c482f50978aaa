package com.bytedance.network.util;

/**
 * The network type a debug build pretends to be on ("mock_network_type" in the local settings;
 * empty for the real one).
 */
public interface MockNetWorkLocalSettings {
    String getMockNetworkType();

    void setMockNetworkType(String value);
}
