/*
 * Bridges user authentication to JavaScript. onActivate subscribes a handler to the provider's
 * authentication-changed signal and, when the provider is also an EntitlementService, another
 * handler to its token-changed signal; each dispatch pushes an update through sendUpdate.
 * onDeactivate removes those same handler objects, so it must follow onActivate, and the handlers
 * are kept in fields for that reason. The JavaScript call displaySignIn opens the sign-in UI on
 * the library screen when no user is authenticated.
 */
package be.belrelio.veer2014.jsapi;

import android.app.Activity;

import be.belrelio.veer2014.LibraryActivity;
import be.belrelio.veer2014.MainApplication;
import be.belrelio.veer2014.auth.AuthenticationProvider;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.entitlement.EntitlementService;
import be.belrelio.veer2014.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responds to calls and sends update regarding user authentication
 */
@Singleton
public class AuthenticationApi extends JsApiService {

    @Inject
    AuthenticationApi(AuthenticationProvider authenticationProvider) {
        _authenticationProvider = authenticationProvider;
    }

    @Override
    public String getName() {
        return "authenticationService";
    }

    @Override
    public JSONObject onActivate() {
        // Subscribe to internal authentication change events
        _authenticationChangedHandler = new Signal.Handler<Boolean>() {
            @Override
            public void onDispatch(Boolean isAuthenticated) {
                try {
                    sendUpdate(getUpdateJson(null, isAuthenticated));
                } catch (JSONException e) {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                }
            }
        };
        // The handler object is stored in a field because onDeactivate needs the identical
        // instance to unsubscribe.
        _authenticationProvider.getAuthenticationChangedSignal().add(_authenticationChangedHandler);

        if (_authenticationProvider instanceof EntitlementService) {
            // Subscribe to internal token change events
            _tokenChangedHandler = new Signal.Handler<String>() {
                @Override
                public void onDispatch(String token) {
                    try {
                        // The dispatched token is ignored; getTokenUpdateJson reads the current
                        // token from the service again.
                        sendUpdate(getTokenUpdateJson(null));
                    } catch (JSONException e) {
                        DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                    }
                }
            };
            ((EntitlementService)_authenticationProvider).getTokenChangedSignal().add(_tokenChangedHandler);
        }

        // Subscriptions are made before the base activation runs, and its result is returned
        // unchanged.
        return super.onActivate();
    }

    @Override
    protected void onDeactivate() {
        _authenticationProvider.getAuthenticationChangedSignal().remove(_authenticationChangedHandler);
        if (_authenticationProvider instanceof EntitlementService) {
            ((EntitlementService)_authenticationProvider).getTokenChangedSignal().remove(_tokenChangedHandler);
        }
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject json = null;

        try {
            // The init message carries the service path and the current authentication state, so
            // JavaScript starts out with the same fields that a later authentication update sends.
            json = getUpdateJson(getName(), _authenticationProvider.isAuthenticated());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }

        return json;
    }

    @Override
    protected void call(JsApiAction action) {
        try {
            String method = action.data.getString("method");

            if (method.equals("displaySignIn")) {
                // Only display authentication handling UI, when we are not authenticated
                if (!_authenticationProvider.isAuthenticated()) {
                    final Activity currentActivity = MainApplication.getCurrentActivity();
                    // Nothing is shown when the current activity is not a LibraryActivity,
                    // including when it is null.
                    if (currentActivity instanceof LibraryActivity) {
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((LibraryActivity)currentActivity).showAuthentication();
                            }
                        });
                    }
                }

            }
        } catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
        }

    }

    private JSONObject getTokenUpdateJson(String jsApiServiceName) throws JSONException {
        return getUpdateJson(jsApiServiceName, null);
    }
    
    /**
     * Builds {"path":..., "update":{...}}. org.json drops a key put with a null value, so update
     * messages built with a null name carry no path. With isAuthenticated null, only token is
     * sent; otherwise isUserAuthenticated and userName are added. For example, a signed-in user
     * with no stored user name gives the update
     * {"isUserAuthenticated":true,"userName":"","token":...}. Providers that are not an
     * EntitlementService always report an empty token and userName.
     */
    private JSONObject getUpdateJson(String jsApiServiceName, Boolean isAuthenticated) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject update = new JSONObject();

        String token = null;
        String userName = null;

        if (_authenticationProvider instanceof EntitlementService) {
            EntitlementService entitlementService = (EntitlementService)_authenticationProvider;
            token = entitlementService.getToken();
            userName = entitlementService.getUserName();
        }

        json.put("path", jsApiServiceName);
        if(isAuthenticated != null) {
            update.put("isUserAuthenticated", isAuthenticated);
            update.put("userName", userName == null ? "" : userName);
        }
        update.put("token", token == null ? "" : token);
        json.put("update", update);

        return json;
    }

    private Signal.Handler<Boolean> _authenticationChangedHandler = null;
    private Signal.Handler<String> _tokenChangedHandler = null;
    private AuthenticationProvider _authenticationProvider;
}
