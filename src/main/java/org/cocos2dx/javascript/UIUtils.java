package org.cocos2dx.javascript;

import android.content.Context;

public class UIUtils {
    /**
     * dp to pixels by the display's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
