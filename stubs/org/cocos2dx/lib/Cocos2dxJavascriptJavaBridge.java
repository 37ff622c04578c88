// Stand-in for the Cocos engine's Java-to-JavaScript bridge (the engine is not rebuilt here):
// there is no script engine, so the script it is given is logged under the tag "evalString".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("evalString", value);
    }
}
