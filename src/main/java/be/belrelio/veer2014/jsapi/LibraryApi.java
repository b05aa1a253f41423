/*
 * Publishes the library's folios to the page as the service libraryService. onActivate creates
 * fresh handlers, hooks them to the folio map's add and remove signals and to each present folio's
 * own signals, then returns the whole list as init JSON; onDeactivate unhooks the same handler
 * objects. Added folios go out as full JSON under add and removed ones as ids under remove, both
 * at path libraryService.folioMap. Changes to a single folio go to libraryService.folioMap['id'].
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.library.model.LibraryModel;
import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.signal.Signal;
import be.belrelio.veer2014.signal.collection.SignalingMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class LibraryApi extends FolioApiService {
    /**
     * Recreated by init on each activation. onDeactivate removes exactly the instances held here,
     * and JsApiService's _active flag keeps that call paired with the last onActivate.
     */
    private Signal.Handler<List<Folio>> _folioRemovedHandler = null;
    private Signal.Handler<List<Folio>> _folioAddedHandler = null;
    private LibraryModel _libraryModel = null;

    @Inject
    LibraryApi(LibraryModel libraryModel) {
        super();
        _libraryModel = libraryModel;
    }

    @Override
    public String getName() {
        return "libraryService";
    }

    @Override
    public JSONObject onActivate() {
        // init must run first, or the still-null handler fields would be added to the signals.
        init();

        SignalingMap<String, Folio> model = _libraryModel.getFolios();
        if (model != null) {
            model.getAddSignal().add(_folioAddedHandler);
            model.getRemoveSignal().add(_folioRemovedHandler);

            // Folios already in the map are hooked here; folios added later are hooked in
            // onFolioAdded.
            for(Folio folio : model.values()) {
                addFolioSignals(folio);
            }
        }

        return super.onActivate();
    }

    @Override
    protected void onDeactivate() {
        SignalingMap<String, Folio> model = _libraryModel.getFolios();
        if (model != null) {
            model.getAddSignal().remove(_folioAddedHandler);
            model.getRemoveSignal().remove(_folioRemovedHandler);
            for(Folio folio : model.values()) {
                removeFolioSignals(folio);
            }
        }
    }

    @Override
    protected JSONObject getInitJson() {
        try {
            JSONObject data = new JSONObject();
            data.put("path", getName());
            JSONObject update = new JSONObject();
            JSONArray folioMap = new JSONArray();
            SignalingMap<String, Folio> model = _libraryModel.getFolios();
            Map<String, Folio> folios = model != null ? model.clone() : null;
            if (folios != null) {
                for(Folio folio : folios.values()) {
                    folioMap.put(getFolioJson(folio));
                }
            }
            update.put("folioMap", folioMap);
            data.put("update", update);
            return data;
        } catch (JSONException je) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, je);
            return null;
        }
    }

    @Override
    protected void init() {
        super.init();
        _folioAddedHandler = new Signal.Handler<List<Folio>>() {
            @Override
            public void onDispatch(List<Folio> data) {
                onFolioAdded(data);
            }
        };
        _folioRemovedHandler = new Signal.Handler<List<Folio>>() {
            @Override
            public void onDispatch(List<Folio> data) {
                onFolioRemoved(data);
            }
        };
    }

    @Override
    protected void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("update", update);
        // For folio id abc the path becomes folioMap['abc'], and sendUpdate prefixes the service
        // name to give libraryService.folioMap['abc'].
        sendUpdate(data, "folioMap['" + folio.getId() + "']");
    }

    private void sendFolioMapUpdate(JSONObject update) throws JSONException {
        sendUpdate(update, "folioMap");
    }

    private void onFolioAdded(List<Folio> data) {
        try {
            JSONObject update = new JSONObject();
            JSONArray folioArray = new JSONArray();
            // Each folio is hooked before its JSON is built, so a JSON error aborts the message
            // after the earlier folios were already hooked.
            for(Folio folio : data) {
                addFolioSignals(folio);
                folioArray.put(getFolioJson(folio));
            }
            update.put("add", folioArray);
            sendFolioMapUpdate(update);
        } catch(JSONException je) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, je);
        }
    }

    private void onFolioRemoved(List<Folio> data) {
        try {
            JSONObject update = new JSONObject();
            JSONArray folioArray = new JSONArray();
            for(Folio folio : data) {
                removeFolioSignals(folio);
                // Removals carry only the folio ids.
                folioArray.put(folio.getId());
            }
            update.put("remove", folioArray);
            sendFolioMapUpdate(update);
        } catch(JSONException je) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, je);
        }
    }

}
