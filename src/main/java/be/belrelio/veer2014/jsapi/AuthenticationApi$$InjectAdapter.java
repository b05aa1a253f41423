package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.auth.AuthenticationProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binds all the dependencies of the {@link AuthenticationApi}.
 * This Binding holds the reference to all injectable dependencies and
 * injects them upon creation of the {@link AuthenticationApi}.
 * 
 * The requestBinding() methods return a Binding, we keep a reference to
 * all of them here.
 *
 */
public final class AuthenticationApi$$InjectAdapter extends Binding<AuthenticationApi> implements Provider<AuthenticationApi>, MembersInjector<AuthenticationApi> {

    public AuthenticationApi$$InjectAdapter() {
        // Keys follow the fully qualified class name, so a rename or package move must be
        // reflected here. The true flag marks a singleton, matching @Singleton on
        // AuthenticationApi.
        super("be.belrelio.veer2014.jsapi.AuthenticationApi", "members/be.belrelio.veer2014.jsapi.AuthenticationApi", true, AuthenticationApi.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // These fields are assigned only here, so get and injectMembers need attach to have run
        // first.
        authenticationProvider = (Binding<AuthenticationProvider>) linker.requestBinding("be.belrelio.veer2014.auth.AuthenticationProvider", AuthenticationApi.class);

        supertype = (Binding<JsApiService>) linker.requestBinding("members/be.belrelio.veer2014.jsapi.JsApiService", AuthenticationApi.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor dependencies and the supertype members binding are reported in separate
        // sets.
        getBindings.add(authenticationProvider);

        injectMembersBindings.add(supertype);
    }

    @Override
    public AuthenticationApi get() {
        // Constructor injection happens first, then the members declared in JsApiService are
        // injected via the supertype binding.
        AuthenticationApi result = new AuthenticationApi(authenticationProvider.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AuthenticationApi object) {
        supertype.injectMembers(object);
    }

    // fields
    private Binding<AuthenticationProvider> authenticationProvider;
    private Binding<JsApiService> supertype;
}
