/*
 * Gives JavaScript the app's configuration. The init JSON reports the application ID, marketing
 * version and viewer version under the service path, and call answers canOpenURL queries by asking
 * the ExternalIntentHandler whether it can handle the URL. Each reply is tagged with the caller's
 * callbackId so JavaScript can pair the answer with its query.
 */
package be.belrelio.veer2014.jsapi;

import android.net.Uri;

import be.belrelio.veer2014.MainApplication;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.utils.DeviceUtils;
import be.belrelio.veer2014.utils.ExternalIntentHandler;

import com.google.common.base.Strings;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service providing application configuration data to the javascript via the bridge
 */
public class ConfigurationApi extends JsApiService {

    /**
     * Constructor
     */
    @Inject
    public ConfigurationApi(DeviceUtils deviceUtils, ExternalIntentHandler externalIntentHandler) {
        _deviceUtils = deviceUtils;
        _externalIntentHandler = externalIntentHandler;
    }

    // inherited
    @Override
    public String getName() {
        return "configurationService";
    }
    
    /**
     * Returns the JSON init object with application configuration data
     */
    @Override
    protected JSONObject getInitJson() {
        JSONObject json = null;

        try {
            json = new JSONObject();
            JSONObject update = new JSONObject();

            json.put("path", getName());
            update.put("applicationID", _deviceUtils.getApplicationId());
            update.put("applicationVersion", _deviceUtils.getMarketingVersion());
            // The viewer version comes from a static MainApplication constant, not from
            // DeviceUtils.
            update.put("adobeApplicationVersion", MainApplication.VIEWER_VERSION.toString());
            json.put("update", update);
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            // Discards the partly built object, so callers get null on failure rather than an
            // incomplete configuration.
            json = null;
        }
        
        return json;
    }

    /**
     * Handles the incoming javascript action
     */
    @Override
    protected void call(JsApiAction action) {
        try {
            String method = action.data.getString("method");

            if (method.equals("canOpenURL")) {
                // getString throws when url or callbackId is missing, which ends in the warning
                // below and sends no reply.
                String url = action.data.getString("url");
                String callbackId = action.data.getString("callbackId");

                // An empty url or callbackId also sends no reply, so the JavaScript callback is
                // never answered in those cases.
                if (!Strings.isNullOrEmpty(url) && !Strings.isNullOrEmpty(callbackId)) {
                    JSONObject json = new JSONObject();
                    JSONObject update = new JSONObject();
                    update.put("callbackId", callbackId);
                    update.put("urlCanBeOpened", canUrlBeOpened(url));
                    // Unlike the init message, this reply has no path key.
                    json.put("update", update);
                    sendUpdate(json);
                }
            } else {
                DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
            }
        } catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
        }
    }

    // private
    /**
     * Returns whether an URL can be opened
     * @param url The url you want to check
     * @return True if the url can be opened
     */
    private boolean canUrlBeOpened(String url) {
        // Any exception while parsing or checking is swallowed and reported as false, so
        // JavaScript sees a URL it cannot open in either case.
        boolean canBeOpened = false;

        try {
            Uri uri = Uri.parse(url);
            canBeOpened = _externalIntentHandler.canHandleUri(uri);
        } catch (Exception e) {
            // Do nothing, we return false
        }

        return canBeOpened;
    }

    // fields
    private DeviceUtils _deviceUtils;
    private ExternalIntentHandler _externalIntentHandler;
}
