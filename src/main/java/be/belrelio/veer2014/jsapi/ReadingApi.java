/*
 * Publishes the folio currently open in FolioViewModel as the service readingService. Activation
 * hooks the current folio's signals and the current-folio-changed signal; on each change the
 * handler moves the folio hooks and sends the new folio. The init JSON and change messages share
 * the shape {"path":"readingService","update":{"currentFolio":...}}. Changes to the folio itself
 * are sent at readingService.currentFolio.
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.folioview.model.FolioViewModel;
import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.signal.ChangeSignalMessage;
import be.belrelio.veer2014.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ReadingApi extends FolioApiService {
    private Signal.Handler<ChangeSignalMessage<Folio>> _currentFolioChanged = null;
    private FolioViewModel _folioViewModel;

    @Inject
    public ReadingApi(FolioViewModel folioViewModel) {
        super();
        _folioViewModel = folioViewModel;
    }

    @Override
    public String getName() {
        return "readingService";
    }

    @Override
    protected JSONObject getInitJson() {
        try {
            return getFolioUpdateJson(getCurrentFolio());
        } catch (JSONException e) {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
            return null;
        }
    }

    @Override
    public JSONObject onActivate() {
        // init must come first so that _currentFolioChanged is not null when it is added.
        init();

        addFolioSignals(getCurrentFolio());
        _folioViewModel.getCurrentFolioChangedSignal().add(_currentFolioChanged);

        return super.onActivate();
    }

    @Override
    protected void onDeactivate() {
        // onCurrentFolioChanged moves the folio hooks on every change, so getCurrentFolio here
        // names the folio whose signals are hooked.
        removeFolioSignals(getCurrentFolio());
        _folioViewModel.getCurrentFolioChangedSignal().remove(_currentFolioChanged);
    }

    @Override
    protected void sendFolioUpdate(JSONObject data, Folio folio) throws JSONException {
        JSONObject update = new JSONObject();
        update.put("update", data);
        sendUpdate(update, "currentFolio");
    }

    @Override
    protected void init() {
        super.init();
        _currentFolioChanged = new Signal.Handler<ChangeSignalMessage<Folio>>() {
            @Override
            public void onDispatch(ChangeSignalMessage<Folio> data) {
                onCurrentFolioChanged(data.getOldValue(), data.getNewValue());
            }
        };
    }

    private Folio getCurrentFolio() {
        return _folioViewModel.getCurrentFolio();
    }

    private void onCurrentFolioChanged(Folio oldFolio, Folio newFolio) {
        removeFolioSignals(oldFolio);
        // When there is no new folio, the old hooks are removed and no update is sent.
        if(newFolio != null) {
            addFolioSignals(newFolio);
            try {
                // There is no sub-path, so the message goes to readingService, and sendJsonUpdate
                // writes the same path the JSON already carries.
                sendUpdate(getFolioUpdateJson(newFolio));
            }  catch(JSONException je) {
                DpsLog.e(DpsLogCategory.JS_BRIDGE, je);
            }
        }
    }

    private JSONObject getFolioUpdateJson(Folio folio) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("path", getName());
        JSONObject update = new JSONObject();
        // getInitJson uses the same shape, and the mediator sends that result unchanged, which is
        // why the JSON carries its own path field.
        update.put("currentFolio", getFolioJson(folio));
        data.put("update", update);
        return data;
    }

}
