/* Stand-in for the ad-mediation SDK (no registry serves it): told once the config has loaded. */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
