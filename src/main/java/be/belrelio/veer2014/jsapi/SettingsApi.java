package be.belrelio.veer2014.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Service for the page's settings; the page learns its path at init.
 */
@Singleton
public class SettingsApi extends PathJsApiService {
    @Inject
    SettingsApi() {
    }

    @Override
    public String getName() {
        return "settingsService";
    }
}
