/*
 * Stand-in for the Cocos engine's script bridge (the engine is not rebuilt here): there is no
 * script engine, so the script it is given is logged under this class's name.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
