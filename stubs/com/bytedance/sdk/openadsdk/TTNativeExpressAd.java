// Stand-in for the ByteDance ad SDK's banner ad (com.bytedance.sdk.openadsdk, not served by any
// registry). Ads are not rebuilt: no ad object is ever made.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void render();
}
