package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {
    /**
     * The video option of every interstitial load: muted.
     */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .build();
    }
}
