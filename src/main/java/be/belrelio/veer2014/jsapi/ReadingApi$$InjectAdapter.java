/*
 * Dagger provider for the ReadingApi singleton. get calls the constructor with the FolioViewModel
 * binding's value, then lets the FolioApiService members binding fill the inherited @Inject
 * fields.
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.folioview.model.FolioViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that constructs {@link ReadingApi} and injects its members.
 */
public final class ReadingApi$$InjectAdapter extends Binding<ReadingApi> implements MembersInjector<ReadingApi>, Provider<ReadingApi> {
  private Binding<FolioViewModel> folioViewModel;
  private Binding<FolioApiService> supertype;

  public ReadingApi$$InjectAdapter() {
    // IS_SINGLETON matches ReadingApi's @Singleton, so one instance serves every mediator that
    // asks for it.
    super("be.belrelio.veer2014.jsapi.ReadingApi", "members/be.belrelio.veer2014.jsapi.ReadingApi", IS_SINGLETON, ReadingApi.class);
  }

  @Override
  public void attach(Linker linker) {
    folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("be.belrelio.veer2014.folioview.model.FolioViewModel", ReadingApi.class);
    supertype = (Binding<FolioApiService>) linker.requestBinding("members/be.belrelio.veer2014.jsapi.FolioApiService", ReadingApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go to getBindings; the supertype binding only contributes member
    // injection.
    getBindings.add(folioViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReadingApi get() {
    // Members are injected only after the constructor returns, so the constructor can't use
    // inherited injected fields.
    ReadingApi result = new ReadingApi(folioViewModel.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReadingApi object) {
    supertype.injectMembers(object);
  }
}
