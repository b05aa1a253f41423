/*
 * Reports device and network facts to JavaScript. The init JSON carries the device ID, Android
 * release, device name, purchasing availability, online state and network type. While the service
 * is active, a handler on the NetworkUtils network-changed signal pushes networkType and isOnline
 * updates. onActivate stores the handler so onDeactivate can remove the same instance.
 */
package be.belrelio.veer2014.jsapi;

import android.net.NetworkInfo;
import android.os.Build;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.purchasing.PurchasingServiceFactory;
import be.belrelio.veer2014.signal.Signal;
import be.belrelio.veer2014.utils.DeviceUtils;
import be.belrelio.veer2014.utils.NetworkType;
import be.belrelio.veer2014.utils.NetworkUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service providing device information to the javascript via the bridge
 */
@Singleton
public class DeviceApi extends JsApiService {

    @Inject
    DeviceApi(DeviceUtils deviceUtils, NetworkUtils networkUtils, PurchasingServiceFactory purchasingServiceFactory) {
        // Package-private constructor called by DeviceApi$$InjectAdapter.
        _deviceUtils = deviceUtils;
        _networkUtils = networkUtils;
        _purchasingServiceFactory = purchasingServiceFactory;
    }

    @Override
    public String getName() {
        return "deviceService";
    }

    @Override
    protected JSONObject getInitJson() {
        JSONObject json = null;

        try {
            json = new JSONObject();
            JSONObject update = new JSONObject();

            json.put("path", getName());
            update.put("deviceId", _deviceUtils.getDeviceId());
            update.put("os", "Android " + Build.VERSION.RELEASE);
            update.put("deviceName", _deviceUtils.getDeviceName());
            // Purchasing counts as enabled whenever the factory returns any purchasing service.
            update.put("isPurchasingEnabled", _purchasingServiceFactory.getPurchasingService() != null);
            update.put("isOnline", _networkUtils.isOnline());
            update.put("networkType", NetworkType.getNetworkType(_networkUtils.getNetworkInfo()).toString());
            // The device ID is sent a second time under this key.
            update.put("omnitureVisitorId", _deviceUtils.getDeviceId());
            json.put("update", update);
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            // Returns null rather than a partly filled object.
            json = null;
        }
        
        return json;
    }

    @Override
    public JSONObject onActivate() {
        // Subscribe to internal network change events
        _networkChangeHandler = new Signal.Handler<NetworkInfo>() {
            @Override
            public void onDispatch(NetworkInfo networkInfo) {
                JSONObject json = new JSONObject();
                JSONObject update = new JSONObject();
                // A null NetworkInfo counts as offline.
                boolean isOnline = networkInfo == null ? false : networkInfo.isConnected();

                try {
                    // An offline state reports UNKNOWN regardless of the NetworkInfo's type; for
                    // example, a disconnected Wi-Fi network sends UNKNOWN with isOnline false.
                    update.put("networkType", isOnline ? NetworkType.getNetworkType(networkInfo).toString() : NetworkType.UNKNOWN.toString());
                    update.put("isOnline", isOnline);
                    json.put("update", update);
                } catch (JSONException e) {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                }

                // Sent even after a JSONException, with whichever keys were added; this update
                // carries no path key.
                sendUpdate(json);
            }
        };
        _networkUtils.getNetworkChangedSignal().add(_networkChangeHandler);

        return super.onActivate();
    }

    @Override
    protected void onDeactivate() {
        // Removes the handler stored by onActivate; without a prior onActivate, the field is still
        // null.
        _networkUtils.getNetworkChangedSignal().remove(_networkChangeHandler);
    }

    // fields
    private Signal.Handler<NetworkInfo> _networkChangeHandler = null;
    DeviceUtils _deviceUtils;
    NetworkUtils _networkUtils;
    PurchasingServiceFactory _purchasingServiceFactory;
}
