/*
 * Dagger binding that builds HtmlLibraryFragment instances and fills their injected fields. The
 * linker first calls attach to resolve the three service bindings by key, then getDependencies to
 * report them. After that, get and injectMembers read from those bindings, so calling them before
 * attach would dereference null bindings.
 */
package be.belrelio.veer2014;

import be.belrelio.veer2014.analytics.TrackerServiceUtils;
import be.belrelio.veer2014.configuration.SettingsService;
import be.belrelio.veer2014.utils.PreferencesService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector for {@link be.belrelio.veer2014.HtmlLibraryFragment}.
 */
public final class HtmlLibraryFragment$$InjectAdapter extends Binding<HtmlLibraryFragment> implements Provider<HtmlLibraryFragment>, MembersInjector<HtmlLibraryFragment> {
	/**
	 * Resolved in attach; null until then.
	 */
	private Binding<PreferencesService> _preferencesService;
	private Binding<SettingsService> _settingsService;
	private Binding<TrackerServiceUtils> _trackerServiceUtils;

	public HtmlLibraryFragment$$InjectAdapter() {
		// The first key is used to provide whole instances, the second to inject members only, and
		// false marks the binding as not a singleton.
		super("be.belrelio.veer2014.HtmlLibraryFragment", "members/be.belrelio.veer2014.HtmlLibraryFragment", false, HtmlLibraryFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		// The keys are fully qualified type names and must match the keys under which the graph
		// provides these services.
		_preferencesService = (Binding<PreferencesService>) linker.requestBinding("be.belrelio.veer2014.utils.PreferencesService", HtmlLibraryFragment.class);
		_settingsService = (Binding<SettingsService>) linker.requestBinding("be.belrelio.veer2014.configuration.SettingsService", HtmlLibraryFragment.class);
		_trackerServiceUtils = (Binding<TrackerServiceUtils>) linker.requestBinding("be.belrelio.veer2014.analytics.TrackerServiceUtils", HtmlLibraryFragment.class);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Each dependency is reported only as a members-injection dependency, because the
		// constructor takes no arguments.
		injectMembersBindings.add(_preferencesService);
		injectMembersBindings.add(_settingsService);
		injectMembersBindings.add(_trackerServiceUtils);
	}

	@Override
	public HtmlLibraryFragment get() {
		// The instance is made with the no-argument constructor and then has its fields filled.
		HtmlLibraryFragment result = new HtmlLibraryFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(HtmlLibraryFragment object) {
		// Direct field assignment only works while these fields in HtmlLibraryFragment stay
		// non-private and this class stays in the same package.
		object._preferencesService = _preferencesService.get();
		object._settingsService = _settingsService.get();
		object._trackerServiceUtils = _trackerServiceUtils.get();
	}
}
