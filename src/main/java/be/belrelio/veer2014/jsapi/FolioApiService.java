package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.signal.Signal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service that sends folios to the page and forwards the changes of the folios whose signals it
 * added.
 */
public abstract class FolioApiService extends JsApiService {
    private Signal.Handler<Folio> _folioChangedHandler = null;

    /**
     * Creates the handlers; subclasses call it before they add any signals.
     */
    protected void init() {
        _folioChangedHandler = new Signal.Handler<Folio>() {
            @Override
            public void onDispatch(Folio folio) {
                try {
                    sendFolioUpdate(getFolioJson(folio), folio);
                } catch (JSONException e) {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
                }
            }
        };
    }

    /**
     * @return what the page knows of a folio, or null for no folio
     */
    protected JSONObject getFolioJson(Folio folio) throws JSONException {
        if (folio == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("id", folio.getId());
        json.put("title", folio.getTitle());
        json.put("productId", folio.getProductId());
        return json;
    }

    protected void addFolioSignals(Folio folio) {
        if (folio != null) {
            folio.getChangedSignal().add(_folioChangedHandler);
        }
    }

    protected void removeFolioSignals(Folio folio) {
        if (folio != null) {
            folio.getChangedSignal().remove(_folioChangedHandler);
        }
    }

    protected abstract void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException;
}
