/*
 * Turns analytics calls from JavaScript into native tracking. call reads the action's "method",
 * the "event" object and that event's "variables", then forwards purchase-start, purchase-complete
 * or custom events to the injected TrackerService. The service registers under the name
 * "analyticsService", and its init JSON carries only that path. It is a singleton built by its
 * Dagger adapter, which passes the TrackerService to the constructor and then injects the
 * JsApiService members.
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.analytics.PurchaseType;
import be.belrelio.veer2014.analytics.TrackEventType;
import be.belrelio.veer2014.analytics.TrackerService;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Called by javascript to influence analytics in the native viewer
 */
@Singleton
public class AnalyticsApi extends JsApiService {

    /**
     * Package-private constructor called by the Dagger adapter; the TrackerService it receives is
     * the only collaborator call relies on.
     */
    @Inject
    AnalyticsApi(TrackerService trackerService) {
        _trackerService = trackerService;
    }

    @Override
    public String getName() {
        return "analyticsService";
    }

    @Override
    protected JSONObject getInitJson() {
        // Stays null, and is returned as null, if putting the path fails.
        JSONObject json = null;

        try {
            json = new JSONObject();
            json.put("path", getName());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
        }

        return json;
    }

    @Override
    protected void call(JsApiAction action) {
        try {
            // getString and getJSONObject throw JSONException when a key is missing, so an action
            // lacking "method", "event" or "event.variables" skips every branch and ends in the
            // warning below; this holds for trackCustomEvent too, even though it reads
            // analyticsEvent from the event itself.
            String method = action.data.getString("method");
            JSONObject event = action.data.getJSONObject("event");
            JSONObject eventVariables = event.getJSONObject("variables");
 
            
            // Method names are matched exactly and case-sensitively, and each variable is read
            // with optString so an absent one does not abort the call.
            if(method.equals("trackPurchaseStart")) {
            	
            	// For a purchase start, the fourth and sixth arguments are fixed empty strings and
            	// the seventh and eighth are null, while the rest come from the variables in the
            	// order shown; changing the order here changes which tracker field receives each
            	// value.
            	_trackerService.trackFolioPurchaseExtra(
            			TrackEventType.FOLIO_PURCHASE_START, 
            			PurchaseType.fromString(eventVariables.optString("entitlementCategory")), 
            			eventVariables.optString("productId"),
            			"",
            			eventVariables.optString("folioManifestId"),
            			"",
            			null,
            			null,
            			eventVariables.optString("screenId"),
            			eventVariables.optString("stackId"),
            			eventVariables.optString("stackTitle"),
            			eventVariables.optString("customVariable1"),
            			eventVariables.optString("customVariable2"),
            			eventVariables.optString("customVariable3"),
            			eventVariables.optString("customVariable4"),
            			eventVariables.optString("customVariable5"),
            			eventVariables.optString("customVariable6"),
            			eventVariables.optString("customVariable7"),
            			eventVariables.optString("customVariable8"),
            			eventVariables.optString("customVariable9"),
            			eventVariables.optString("customVariable10"));

            } else if(method.equals("trackPurchaseComplete")) {
            	
            	// Same call as the start branch except for the event type and the sixth argument,
            	// which carries purchasePrice once the purchase has completed.
            	_trackerService.trackFolioPurchaseExtra(
            			TrackEventType.FOLIO_PURCHASE_COMPLETE, 
            			PurchaseType.fromString(eventVariables.optString("entitlementCategory")), 
            			eventVariables.optString("productId"),
            			"",
            			eventVariables.optString("folioManifestId"),
            			eventVariables.optString("purchasePrice"),
            			null,
            			null,
            			eventVariables.optString("screenId"),
            			eventVariables.optString("stackId"),
            			eventVariables.optString("stackTitle"),
            			eventVariables.optString("customVariable1"),
            			eventVariables.optString("customVariable2"),
            			eventVariables.optString("customVariable3"),
            			eventVariables.optString("customVariable4"),
            			eventVariables.optString("customVariable5"),
            			eventVariables.optString("customVariable6"),
            			eventVariables.optString("customVariable7"),
            			eventVariables.optString("customVariable8"),
            			eventVariables.optString("customVariable9"),
            			eventVariables.optString("customVariable10"));
            	
            } else if (method.equals("trackCustomEvent")) {
            	
            	String analyticsEvent = event.optString("analyticsEvent");
            	// Only the names customEvent1 to customEvent10 map to an event type; any other
            	// name yields null.
            	TrackEventType eventType = getCustomEventType(analyticsEvent);
            	
            	// An unrecognised analyticsEvent is dropped here without a log entry, unlike an
            	// unknown method.
            	if(eventType != null) {
             		// Unlike the purchase branches, no PurchaseType is derived; the same variable
             		// keys are forwarded, with purchasePrice third after productId and
             		// folioManifestId.
             		_trackerService.trackCustom(
            			eventType, 
            			eventVariables.optString("productId"),
            			eventVariables.optString("folioManifestId"),
            			eventVariables.optString("purchasePrice"),
            			eventVariables.optString("screenId"),
            			eventVariables.optString("stackId"),
            			eventVariables.optString("stackTitle"),
            			eventVariables.optString("customVariable1"),
            			eventVariables.optString("customVariable2"),
            			eventVariables.optString("customVariable3"),
            			eventVariables.optString("customVariable4"),
            			eventVariables.optString("customVariable5"),
            			eventVariables.optString("customVariable6"),
            			eventVariables.optString("customVariable7"),
            			eventVariables.optString("customVariable8"),
            			eventVariables.optString("customVariable9"),
            			eventVariables.optString("customVariable10"));
            	}
            	
            } else {
                // Unknown methods are logged and otherwise ignored; nothing is sent back to
                // JavaScript.
                DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");
            }
        } catch (JSONException e) {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
        }
    }
    
    /**
     * Maps the analyticsEvent string to a CUSTOM_EVENT constant by exact comparison:
     * "customEvent3" gives CUSTOM_EVENT3, while "customEvent11" or "CustomEvent3" gives null, and
     * a null input also gives null.
     */
    private TrackEventType getCustomEventType(String analyticsEvent) {
    	
    	TrackEventType eventType = null;
    	
    	if(analyticsEvent != null) {
    		if (analyticsEvent.equals("customEvent1")) {
    			eventType = TrackEventType.CUSTOM_EVENT1;
    		} else if (analyticsEvent.equals("customEvent2")) {
    			eventType = TrackEventType.CUSTOM_EVENT2;
    		} else if (analyticsEvent.equals("customEvent3")) {
    			eventType = TrackEventType.CUSTOM_EVENT3;
    		} else if (analyticsEvent.equals("customEvent4")) {
    			eventType = TrackEventType.CUSTOM_EVENT4;
    		} else if (analyticsEvent.equals("customEvent5")) {
    			eventType = TrackEventType.CUSTOM_EVENT5;
    		} else if (analyticsEvent.equals("customEvent6")) {
    			eventType = TrackEventType.CUSTOM_EVENT6;
    		} else if (analyticsEvent.equals("customEvent7")) {
    			eventType = TrackEventType.CUSTOM_EVENT7;
    		} else if (analyticsEvent.equals("customEvent8")) {
    			eventType = TrackEventType.CUSTOM_EVENT8;
    		} else if (analyticsEvent.equals("customEvent9")) {
    			eventType = TrackEventType.CUSTOM_EVENT9;
    		} else if (analyticsEvent.equals("customEvent10")) {
    			eventType = TrackEventType.CUSTOM_EVENT10;
    		}
    	}
    	
    	return eventType;
    }

    // fields
    TrackerService _trackerService;
}
