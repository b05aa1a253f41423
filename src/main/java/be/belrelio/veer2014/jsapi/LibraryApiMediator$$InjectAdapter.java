/*
 * Dagger members-injection binding for LibraryApiMediator. attach looks up one binding per service
 * field plus the JsApiMediator members binding, and getDependencies reports all nine for
 * injection. injectMembers assigns each service field, then lets the supertype binding set
 * _threadUtils. The null provide key means it only injects into mediators that already exist.
 */
package be.belrelio.veer2014.jsapi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the {@code @Inject} members of {@link LibraryApiMediator}.
 */
public final class LibraryApiMediator$$InjectAdapter extends Binding<LibraryApiMediator> implements MembersInjector<LibraryApiMediator> {
  private Binding<AuthenticationApi> _authenticationApi;
  private Binding<LibraryApi> _libraryApi;
  private Binding<TransactionApi> _transactionApi;
  private Binding<DialogApi> _dialogApi;
  private Binding<DeviceApi> _deviceApi;
  private Binding<SettingsApi> _settingsApi;
  private Binding<ConfigurationApi> _configurationApi;
  private Binding<AnalyticsApi> _analyticsApi;
  /**
   * Requested with the members/ key, so it injects JsApiMediator's fields into the given object
   * rather than building a new mediator.
   */
  private Binding<JsApiMediator> supertype;

  public LibraryApiMediator$$InjectAdapter() {
    super(null, "members/be.belrelio.veer2014.jsapi.LibraryApiMediator", NOT_SINGLETON, LibraryApiMediator.class);
  }

  @Override
  public void attach(Linker linker) {
    _authenticationApi = (Binding<AuthenticationApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.AuthenticationApi", LibraryApiMediator.class);
    _libraryApi = (Binding<LibraryApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.LibraryApi", LibraryApiMediator.class);
    _transactionApi = (Binding<TransactionApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.TransactionApi", LibraryApiMediator.class);
    _dialogApi = (Binding<DialogApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.DialogApi", LibraryApiMediator.class);
    _deviceApi = (Binding<DeviceApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.DeviceApi", LibraryApiMediator.class);
    _settingsApi = (Binding<SettingsApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.SettingsApi", LibraryApiMediator.class);
    _configurationApi = (Binding<ConfigurationApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.ConfigurationApi", LibraryApiMediator.class);
    _analyticsApi = (Binding<AnalyticsApi>) linker.requestBinding("be.belrelio.veer2014.jsapi.AnalyticsApi", LibraryApiMediator.class);
    supertype = (Binding<JsApiMediator>) linker.requestBinding("members/be.belrelio.veer2014.jsapi.JsApiMediator", LibraryApiMediator.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_authenticationApi);
    injectMembersBindings.add(_libraryApi);
    injectMembersBindings.add(_transactionApi);
    injectMembersBindings.add(_dialogApi);
    injectMembersBindings.add(_deviceApi);
    injectMembersBindings.add(_settingsApi);
    injectMembersBindings.add(_configurationApi);
    injectMembersBindings.add(_analyticsApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(LibraryApiMediator object) {
    // LibraryApiMediator's constructor reads these values right after super() returns, so
    // injection has to finish inside the JsApiMediator constructor.
    object._authenticationApi = _authenticationApi.get();
    // LibraryApi is a singleton, so every mediator receives the same instance; this sharing is why
    // JsApiService tracks a set of mediators.
    object._libraryApi = _libraryApi.get();
    object._transactionApi = _transactionApi.get();
    object._dialogApi = _dialogApi.get();
    object._deviceApi = _deviceApi.get();
    object._settingsApi = _settingsApi.get();
    object._configurationApi = _configurationApi.get();
    object._analyticsApi = _analyticsApi.get();
    // The supertype runs last, after the subclass fields. The two groups of fields don't overlap,
    // so the order doesn't change the values.
    supertype.injectMembers(object);
  }
}
