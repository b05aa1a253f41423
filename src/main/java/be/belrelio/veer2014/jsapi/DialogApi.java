package be.belrelio.veer2014.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Service for dialogs that the page opens; the page learns its path at init.
 */
@Singleton
public class DialogApi extends PathJsApiService {
    @Inject
    DialogApi() {
    }

    @Override
    public String getName() {
        return "dialogService";
    }
}
