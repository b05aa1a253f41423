package be.belrelio.veer2014.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action of the page, for example
 * {"action":"call","path":"configurationService","data":{"method":"canOpenURL",...}}. The
 * destination is the service name that the path starts with.
 */
public class JsApiAction {
    public String action;
    public JSONObject data;
    private final String _path;

    public JsApiAction(JSONObject json) throws JSONException {
        action = json.getString("action");
        _path = json.getString("path");
        data = json.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
    }

    /**
     * @return the name of the service the action is for: the path up to its first "."
     */
    public String getDestination() {
        int end = _path.indexOf('.');
        return end < 0 ? _path : _path.substring(0, end);
    }
}
