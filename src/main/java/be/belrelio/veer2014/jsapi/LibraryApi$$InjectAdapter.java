/*
 * Dagger provider for the LibraryApi singleton. get builds it with the LibraryModel binding's
 * value, then injectMembers hands it to the FolioApiService members binding, which fills the
 * inherited @Inject fields.
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.library.model.LibraryModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that constructs {@link LibraryApi} and injects its members.
 */
public final class LibraryApi$$InjectAdapter extends Binding<LibraryApi> implements MembersInjector<LibraryApi>, Provider<LibraryApi> {
  private Binding<LibraryModel> libraryModel;
  private Binding<FolioApiService> supertype;

  public LibraryApi$$InjectAdapter() {
    super("be.belrelio.veer2014.jsapi.LibraryApi", "members/be.belrelio.veer2014.jsapi.LibraryApi", IS_SINGLETON, LibraryApi.class);
  }

  @Override
  public void attach(Linker linker) {
    libraryModel = (Binding<LibraryModel>) linker.requestBinding("be.belrelio.veer2014.library.model.LibraryModel", LibraryApi.class);
    supertype = (Binding<FolioApiService>) linker.requestBinding("members/be.belrelio.veer2014.jsapi.FolioApiService", LibraryApi.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The model is a constructor argument, so it is reported under getBindings; the supertype
    // binding only injects members.
    getBindings.add(libraryModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LibraryApi get() {
    // Construction comes before member injection, so inherited injected fields are not yet set
    // while the constructor runs.
    LibraryApi result = new LibraryApi(libraryModel.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LibraryApi object) {
    supertype.injectMembers(object);
  }
}
