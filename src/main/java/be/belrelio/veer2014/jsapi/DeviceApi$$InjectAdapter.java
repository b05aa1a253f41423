/*
 * Dagger binding that builds DeviceApi. attach resolves bindings for DeviceUtils, NetworkUtils,
 * PurchasingServiceFactory and the members of JsApiService, and getDependencies reports them to
 * the graph. get constructs the instance from the three resolved values before injecting the
 * inherited members. attach must run before get or injectMembers, since the binding fields are
 * null until then.
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.purchasing.PurchasingServiceFactory;
import be.belrelio.veer2014.utils.DeviceUtils;
import be.belrelio.veer2014.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binds all the dependencies of the {@link DeviceApi}.
 * This Binding holds the reference to all injectable dependencies and
 * injects them upon creation of the {@link DeviceApi}.
 * 
 * The requestBinding() methods return a Binding, we keep a reference to
 * all of them here.
 *
 */
public final class DeviceApi$$InjectAdapter extends Binding<DeviceApi> implements Provider<DeviceApi>, MembersInjector<DeviceApi> {

    public DeviceApi$$InjectAdapter() {
        // The true flag marks the binding as a singleton, matching @Singleton on DeviceApi.
        super("be.belrelio.veer2014.jsapi.DeviceApi", "members/be.belrelio.veer2014.jsapi.DeviceApi", true, DeviceApi.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("be.belrelio.veer2014.utils.DeviceUtils", DeviceApi.class);
        networkUtils = (Binding<NetworkUtils>) linker.requestBinding("be.belrelio.veer2014.utils.NetworkUtils", DeviceApi.class);
        purchasingServiceFactory = (Binding<PurchasingServiceFactory>) linker.requestBinding("be.belrelio.veer2014.purchasing.PurchasingServiceFactory", DeviceApi.class);

        // The members/ key requests only field injection for the JsApiService superclass, not a
        // way to construct it.
        supertype = (Binding<JsApiService>) linker.requestBinding("members/be.belrelio.veer2014.jsapi.JsApiService", DeviceApi.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(deviceUtils);
        getBindings.add(networkUtils);
        getBindings.add(purchasingServiceFactory);

        // Constructor dependencies go in the first set and members-injection dependencies in the
        // second.
        injectMembersBindings.add(supertype);
    }

    @Override
    public DeviceApi get() {
        DeviceApi result = new DeviceApi(deviceUtils.get(), networkUtils.get(), purchasingServiceFactory.get());
        // Members are injected after construction so the inherited fields are set before the
        // instance is returned.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DeviceApi object) {
        supertype.injectMembers(object);
    }

    // fields
    private Binding<DeviceUtils> deviceUtils;
    private Binding<NetworkUtils> networkUtils;
    private Binding<PurchasingServiceFactory> purchasingServiceFactory;
    private Binding<JsApiService> supertype;
}
