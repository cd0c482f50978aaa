// Stand-in for TTNet's generic request interface, named by share listeners as the Retrofit
// service type they create; the code calls none of its requests.
package com.bytedance.ttnet;

public interface INetworkApi {
}
