/*
 * Gives services an init JSON that holds their name as the path.
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service whose init JSON carries only its path.
 */
public abstract class PathJsApiService extends JsApiService {
    @Override
    protected JSONObject getInitJson() {
        try {
            // For DialogApi this is {"path":"dialogService"}; null is returned if building the
            // object fails.
            return new JSONObject().put("path", getName());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            return null;
        }
    }
}
