package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;

import com.google.common.base.Strings;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * A service may be shared by several mediators. _active marks the first activation, which calls
 * onActivate; later activations only return getInitJson until the last mediator is deactivated.
 */
public abstract class JsApiService {
    protected boolean _active = false;
    /**
     * Copy-on-write lets sendUpdate iterate while another mediator activates, and a mediator added
     * twice is kept once.
     */
    protected Set<JsApiMediator> _mediators = new CopyOnWriteArraySet<JsApiMediator>();

    public JSONObject onActivate() {
        return getInitJson();
    }

    protected abstract JSONObject getInitJson();
    public abstract String getName();

    public JSONObject activate(JsApiMediator mediator) {
        JSONObject json;
        _mediators.add(mediator);
        if (!_active) {
            _active = true;
            // Subclasses register their signal handlers in onActivate, so running it once avoids
            // duplicate handlers.
            json = onActivate();
        } else {
            json = getInitJson();
        }
        return json;
    }

    /**
     * Removes a mediator whose web view is torn down. When the last one goes, the service runs
     * onDeactivate, and a later activation runs onActivate again.
     */
    public void deactivate(JsApiMediator mediator) {
        if (_mediators.remove(mediator) && _mediators.isEmpty()) {
            _active = false;
            onDeactivate();
        }
    }

    /**
     * Subclasses remove here the signal handlers that onActivate registered.
     */
    protected void onDeactivate() {
    }

    public void processAction(JsApiAction action) {
        if (action.action.equals("add")) {
            add(action);
        } else if (action.action.equals("call")) {
            call(action);
        } else {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown JS action: %s", action.action);
        }
    }

    protected void add(JsApiAction action) {
        // don't implement this by default
    }

    protected void call(JsApiAction action) {
        // don't implement this by default
    }

    protected void sendUpdate(JSONObject update) {
        sendUpdate(update, null);
    }

    protected void sendUpdate(JSONObject update, String path) {
        // Updates before the first activation are dropped.
        if (_active) {
            String fullPath = getName();
            if (!Strings.isNullOrEmpty(path)) {
                // For example, "libraryService" with path "folioMap" becomes
                // "libraryService.folioMap".
                fullPath += "." + path;
            }
            for(JsApiMediator mediator : _mediators) {
                mediator.sendJsonUpdate(update, fullPath);
            }
        }
    }
}
