package be.belrelio.veer2014.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Service for the page's purchases; the page learns its path at init.
 */
@Singleton
public class TransactionApi extends PathJsApiService {
    @Inject
    TransactionApi() {
    }

    @Override
    public String getName() {
        return "transactionService";
    }
}
