/*
 * Connects a WebView page to a set of named JsApiService objects by passing JSON both ways. The
 * page calls out with one event or an array of events. processJson records the bridge path on
 * BridgeInitialized, records version and id and activates every service on the ready event, and
 * routes each entry of an actions event to the service named by its destination. Replies go
 * through sendToBridge, with '_initialize' for activation results and '_update' for later updates.
 * Subclasses fill _services and supply the two event type names.
 */
package be.belrelio.veer2014.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import be.belrelio.veer2014.MainApplication;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.utils.Version;
import be.belrelio.veer2014.utils.concurrent.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsApiMediator {
    /**
     * Accepts only dotted JavaScript identifiers such as bridge or a.b_c.$d, and rejects forms
     * like a['b'] or a..b. The matched path is inserted verbatim into the javascript: URL built in
     * sendToBridge.
     */
    private static final Pattern OBJECT_PATH_PATTERN =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    /**
     * Keyed by service name, which is what action destinations are matched against; insertion
     * order fixes the order of the entries sent on activation.
     */
    protected Map<String, JsApiService> _services = new LinkedHashMap<String, JsApiService>();
    private String _bridgeLocation = null;
    private Version _apiVersion = null;
    private String _apiId = null;
    private Boolean _canSendPartialInput = null;
    private WebView _webView = null;

    public JsApiMediator(WebView webView) {
        _webView = webView;
        // LibraryApiMediator's constructor reads its own @Inject fields right after super()
        // returns, so it relies on this call having set them.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    /**
     * Overridden by the derived class.
     * @return the event type that signals the JS API is ready
     */
    protected String getJsApiReadyEventType() {
        return "";
    }

    /**
     * Overridden by the derived class.
     * @return the event type that carries JS API actions
     */
    protected String getJsApiActionsEventType() {
        return "";
    }

    private void initializeServices() {
        final JSONArray jsonUpdates = new JSONArray();
        for(JsApiService service : _services.values()) {
            // Each ready event runs this again; a service that is already active answers with
            // getInitJson instead of onActivate.
            JSONObject json = service.activate(this);
            if (json != null) {
                jsonUpdates.put(json);
            }
        }
        sendToBridge(jsonUpdates, "_initialize");
    }

    /**
     * Called when the web view is torn down, so the services stop sending this mediator updates.
     */
    public void deactivateServices() {
        for(JsApiService service : _services.values()) {
            service.deactivate(this);
        }
    }

    /**
     * Called from page script, off the UI thread. Takes a single event object or an array of them
     * and ignores any other JSON value. A parse error or a malformed entry stops the remaining
     * entries and logs the raw data; entries before it have already taken effect.
     */
    @JavascriptInterface
    public void out(String data) {
        // Strip off the array and push each object to processJson
        try {
            JSONTokener tokener = new JSONTokener(data);
            Object value = tokener.nextValue();
            if (value instanceof JSONArray) {
                JSONArray actions = (JSONArray)value;
                int numItems = actions.length();
                for (int i=0; i<numItems; i++) {
                    processJson(actions.getJSONObject(i));
                }
            } else if (value instanceof JSONObject) {
                processJson((JSONObject)value);
            }
        } catch(JSONException je) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, "Can't parse JSON data from bridge: %s", data);
        }
    }

    private void processJson(JSONObject data) throws JSONException {
        JSONObject jsonEvent = data.getJSONObject("event");
        String jsonEventType = jsonEvent.getString("type");

        // sendToBridge builds its call from _bridgeLocation, so BridgeInitialized has to arrive
        // before anything is sent back.
        if (jsonEventType.equals("BridgeInitialized")) {
            String bridgeLocation = jsonEvent.getString("bridgeLocation");
            if (OBJECT_PATH_PATTERN.matcher(bridgeLocation).matches()) {
                _bridgeLocation = bridgeLocation;
            } else {
                DpsLog.e(DpsLogCategory.JS_BRIDGE, "Unsupported bridge location: %s", bridgeLocation);
            }
        } else if (jsonEventType.equals(getJsApiReadyEventType())) {
            _apiVersion = Version.fromString(jsonEvent.getString("version"));
            _apiId = jsonEvent.getString("id");
            DpsLog.v(DpsLogCategory.JS_BRIDGE, "%s: version: %s id: %s", getJsApiReadyEventType(), _apiVersion, _apiId);

            initializeServices();
        } else if (jsonEventType.equals(getJsApiActionsEventType())) {
            JSONArray jsonActions = jsonEvent.getJSONArray("actions");
            int numActions = jsonActions.length();
            for(int i=0; i<numActions; i++) {
                JsApiAction action = new JsApiAction(jsonActions.getJSONObject(i));
                // Actions for a destination with no registered service are dropped without a log
                // entry.
                if (_services.containsKey(action.getDestination())) {
                    JsApiService service = _services.get(action.getDestination());
                    service.processAction(action);
                }
            }
        }
    }

    public void sendJsonUpdate(JSONObject update, String service) {
        try {
            // Writes into the caller's object; JsApiService.sendUpdate passes one object to every
            // mediator, and each one writes the same path.
            update.put("path", service);
            JSONArray jsonUpdates = new JSONArray();
            jsonUpdates.put(update);
            sendToBridge(jsonUpdates, "_update");
        } catch(JSONException je) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, je);
        }
    }

    public String getId() {
        return _apiId;
    }

    /**
     * @return Whether the used version of the JsApi supports partial input
     */
    private boolean canSendPartialInput() {
        // Computed once: an API version above 1.0, such as 1.1, gives true, and 1.0 gives false. A
        // later ready event with another version leaves the cached answer unchanged.
        if (_canSendPartialInput == null) {
            _canSendPartialInput = _apiVersion.compareTo(new Version(1, 0)) > 0;
        }
        return _canSendPartialInput;
    }

    public static int MESSAGE_CHUNK_SIZE = 1048576; // 1 MB

    private void sendToBridge(final JSONArray json, final String callbackFunction) {
        final String messageString = json.toString();
        if (canSendPartialInput() && messageString.length() > MESSAGE_CHUNK_SIZE) {
            // Sending in parts is not supported yet; the message is sent whole below.
        }
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // WebView calls belong on the UI thread. With bridge path bridge and callback
                // _update, this loads javascript:bridge.input([{...}],'_update'), passing the JSON
                // text as a script literal.
                _webView.loadUrl(String.format(Locale.US, "javascript:%s.input(%s,'%s')", _bridgeLocation, messageString, callbackFunction));
            }
        });
    }

    /**
     * Package-private so the generated adapter in this package can assign it during the
     * constructor.
     */
    @Inject
    ThreadUtils _threadUtils;
}
