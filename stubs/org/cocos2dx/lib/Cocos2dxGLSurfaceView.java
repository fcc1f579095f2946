/*
 * Stand-in for the Cocos engine's game view (the engine is not rebuilt here): a GL surface with
 * no renderer, so nothing is drawn.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
