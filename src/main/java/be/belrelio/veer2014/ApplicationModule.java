package be.belrelio.veer2014;

import android.content.Context;

import be.belrelio.veer2014.auth.AuthenticationProvider;
import be.belrelio.veer2014.entitlement.EntitlementService;
import be.belrelio.veer2014.jsapi.LibraryApiMediator;
import be.belrelio.veer2014.persistence.UpgradeHelper;

import dagger.Module;
import dagger.Provides;

/**
 * The application graph. The classes in injects are got from the graph or inject themselves
 * through it; everything they need with an @Inject constructor is built by the graph itself.
 */
@Module(injects = { UpgradeHelper.class, LibraryActivity.class, HtmlLibraryFragment.class, NativeLibraryFragment.class, LibraryApiMediator.class })
public class ApplicationModule {
	private final MainApplication _application;

	public ApplicationModule(MainApplication application) {
		_application = application;
	}

	@Provides
	Context provideContext() {
		return _application;
	}

	@Provides
	AuthenticationProvider provideAuthenticationProvider(EntitlementService entitlementService) {
		return entitlementService;
	}
}
