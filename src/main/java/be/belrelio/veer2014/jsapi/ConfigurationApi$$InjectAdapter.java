package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.utils.DeviceUtils;
import be.belrelio.veer2014.utils.ExternalIntentHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binds all the dependencies of the {@link ConfigurationApi}.
 * This Binding holds the reference to all injectable dependencies and
 * injects them upon creation of the {@link ConfigurationApi}.
 * 
 * The requestBinding() methods return a Binding, we keep a reference to
 * all of them here.
 *
 */
public final class ConfigurationApi$$InjectAdapter extends Binding<ConfigurationApi> implements Provider<ConfigurationApi>, MembersInjector<ConfigurationApi> {

    public ConfigurationApi$$InjectAdapter() {
        // The false flag marks this binding as not a singleton, matching ConfigurationApi having
        // no @Singleton, so every get() builds a new instance. The keys are the fully qualified
        // class name and must follow a rename.
        super("be.belrelio.veer2014.jsapi.ConfigurationApi", "members/be.belrelio.veer2014.jsapi.ConfigurationApi", false, ConfigurationApi.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // Set only here. get and injectMembers rely on attach having run first.
        deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("be.belrelio.veer2014.utils.DeviceUtils", ConfigurationApi.class);
        externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("be.belrelio.veer2014.utils.ExternalIntentHandler", ConfigurationApi.class);

        supertype = (Binding<JsApiService>) linker.requestBinding("members/be.belrelio.veer2014.jsapi.JsApiService", ConfigurationApi.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor dependencies go into the first set, and the supertype members binding goes
        // into the second.
        getBindings.add(deviceUtils);
        getBindings.add(externalIntentHandler);

        injectMembersBindings.add(supertype);
    }

    @Override
    public ConfigurationApi get() {
        // Argument order must match the ConfigurationApi constructor: device utils, then external
        // intent handler. Members of JsApiService are injected afterwards.
        ConfigurationApi result = new ConfigurationApi(deviceUtils.get(), externalIntentHandler.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ConfigurationApi object) {
        supertype.injectMembers(object);
    }

    // fields
    private Binding<DeviceUtils> deviceUtils;
    private Binding<ExternalIntentHandler> externalIntentHandler;
    private Binding<JsApiService> supertype;
}
