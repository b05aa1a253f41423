package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.analytics.TrackerService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binds all the dependencies of the {@link AnalyticsApi}.
 * This Binding holds the reference to all injectable dependencies and
 * injects them upon creation of the {@link AnalyticsApi}.
 * 
 * The requestBinding() methods return a Binding, we keep a reference to
 * all of them here.
 *
 */
public final class AnalyticsApi$$InjectAdapter extends Binding<AnalyticsApi> implements Provider<AnalyticsApi>, MembersInjector<AnalyticsApi> {

    public AnalyticsApi$$InjectAdapter() {
        super("be.belrelio.veer2014.jsapi.AnalyticsApi", "members/be.belrelio.veer2014.jsapi.AnalyticsApi", true, AnalyticsApi.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // attach is the only place these fields are set, and get and injectMembers dereference
        // them, so linking must happen first.
        trackerService = (Binding<TrackerService>) linker.requestBinding("be.belrelio.veer2014.analytics.TrackerService", AnalyticsApi.class);

        supertype = (Binding<JsApiService>) linker.requestBinding("members/be.belrelio.veer2014.jsapi.JsApiService", AnalyticsApi.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(trackerService);

        injectMembersBindings.add(supertype);

    }

    @Override
    public AnalyticsApi get() {
        // The constructor dependency is resolved first, then the members declared in JsApiService
        // are injected through the supertype binding.
        AnalyticsApi result = new AnalyticsApi(trackerService.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AnalyticsApi object) {
        supertype.injectMembers(object);
    }

    // fields
    private Binding<TrackerService> trackerService;
    private Binding<JsApiService> supertype;
}
