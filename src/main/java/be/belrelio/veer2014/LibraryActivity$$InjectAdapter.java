/*
 * Dagger binding that builds LibraryActivity instances and injects both its own fields and those
 * it inherits from PurchasingActivity. The linker first calls attach to resolve eight service
 * bindings, plus a members-only binding for the superclass. It then calls getDependencies to
 * report them all as member dependencies. get and injectMembers work only after attach has filled
 * these bindings.
 */
package be.belrelio.veer2014;

import be.belrelio.veer2014.auth.AuthProgressDialogFactory;
import be.belrelio.veer2014.auth.AuthenticationHandlerFactory;
import be.belrelio.veer2014.configuration.SettingsService;
import be.belrelio.veer2014.library.model.LibraryModel;
import be.belrelio.veer2014.purchasing.PurchasingActivity;
import be.belrelio.veer2014.utils.AssetUtils;
import be.belrelio.veer2014.utils.DeviceUtils;
import be.belrelio.veer2014.utils.ExternalIntentHandler;
import be.belrelio.veer2014.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector for {@link be.belrelio.veer2014.LibraryActivity}.
 */
public final class LibraryActivity$$InjectAdapter extends Binding<LibraryActivity> implements Provider<LibraryActivity>, MembersInjector<LibraryActivity> {
	private Binding<AssetUtils> _assetUtils;
	private Binding<AuthProgressDialogFactory> _authProgressDialogFactory;
	private Binding<AuthenticationHandlerFactory> _authenticationHandlerFactory;
	private Binding<DeviceUtils> _deviceUtils;
	private Binding<ExternalIntentHandler> _externalIntentHandler;
	private Binding<LibraryModel> _libraryModel;
	private Binding<NetworkUtils> _networkUtils;
	private Binding<SettingsService> _settingsService;
	/**
	 * Binding for the superclass's own fields; it is needed because injectMembers here sets only
	 * the fields declared in LibraryActivity.
	 */
	private Binding<PurchasingActivity> supertype;

	public LibraryActivity$$InjectAdapter() {
		// The plain key provides whole instances and the members/ key injects fields only; false
		// marks the binding as not a singleton.
		super("be.belrelio.veer2014.LibraryActivity", "members/be.belrelio.veer2014.LibraryActivity", false, LibraryActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		// Each key is a fully qualified type name and must match a key the graph can provide; the
		// cast relies on that match.
		_deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("be.belrelio.veer2014.utils.DeviceUtils", LibraryActivity.class);
		_libraryModel = (Binding<LibraryModel>) linker.requestBinding("be.belrelio.veer2014.library.model.LibraryModel", LibraryActivity.class);
		_externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("be.belrelio.veer2014.utils.ExternalIntentHandler", LibraryActivity.class);
		_authenticationHandlerFactory = (Binding<AuthenticationHandlerFactory>) linker.requestBinding("be.belrelio.veer2014.auth.AuthenticationHandlerFactory", LibraryActivity.class);
		_authProgressDialogFactory = (Binding<AuthProgressDialogFactory>) linker.requestBinding("be.belrelio.veer2014.auth.AuthProgressDialogFactory", LibraryActivity.class);
		_networkUtils = (Binding<NetworkUtils>) linker.requestBinding("be.belrelio.veer2014.utils.NetworkUtils", LibraryActivity.class);
		_settingsService = (Binding<SettingsService>) linker.requestBinding("be.belrelio.veer2014.configuration.SettingsService", LibraryActivity.class);
		_assetUtils = (Binding<AssetUtils>) linker.requestBinding("be.belrelio.veer2014.utils.AssetUtils", LibraryActivity.class);
		// The members/ prefix asks only for the superclass's field injector, not for a way to
		// construct PurchasingActivity.
		supertype = (Binding<PurchasingActivity>) linker.requestBinding("members/be.belrelio.veer2014.purchasing.PurchasingActivity", LibraryActivity.class, false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Reporting every binding, including the superclass one, lets the linker resolve them all
		// before any injection takes place.
		injectMembersBindings.add(_deviceUtils);
		injectMembersBindings.add(_libraryModel);
		injectMembersBindings.add(_externalIntentHandler);
		injectMembersBindings.add(_authenticationHandlerFactory);
		injectMembersBindings.add(_authProgressDialogFactory);
		injectMembersBindings.add(_networkUtils);
		injectMembersBindings.add(_settingsService);
		injectMembersBindings.add(_assetUtils);
		injectMembersBindings.add(supertype);
	}

	@Override
	public LibraryActivity get() {
		// The instance comes from the no-argument constructor, and the fields are filled
		// afterwards.
		LibraryActivity result = new LibraryActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(LibraryActivity object) {
		// These assignments need the target fields to stay non-private and this adapter to stay in
		// the same package.
		object._deviceUtils = _deviceUtils.get();
		object._libraryModel = _libraryModel.get();
		object._externalIntentHandler = _externalIntentHandler.get();
		object._authenticationHandlerFactory = _authenticationHandlerFactory.get();
		object._authProgressDialogFactory = _authProgressDialogFactory.get();
		object._networkUtils = _networkUtils.get();
		object._settingsService = _settingsService.get();
		object._assetUtils = _assetUtils.get();
		// Inherited fields are filled last, by the superclass's own injector, after all of this
		// class's fields are set.
		supertype.injectMembers(object);
	}
}
