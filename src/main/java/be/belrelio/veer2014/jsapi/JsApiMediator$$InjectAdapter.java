/*
 * Dagger members-injection binding for JsApiMediator. attach looks up the ThreadUtils binding
 * through the linker, getDependencies reports it, and injectMembers copies its value into the
 * mediator's package-private _threadUtils field.
 */
package be.belrelio.veer2014.jsapi;

import be.belrelio.veer2014.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the {@code @Inject} members of {@link JsApiMediator}.
 */
public final class JsApiMediator$$InjectAdapter extends Binding<JsApiMediator> implements MembersInjector<JsApiMediator> {
  private Binding<ThreadUtils> _threadUtils;

  public JsApiMediator$$InjectAdapter() {
    // The null provide key and NOT_SINGLETON mean this binding only injects into mediators that
    // already exist; it never constructs one.
    super(null, "members/be.belrelio.veer2014.jsapi.JsApiMediator", NOT_SINGLETON, JsApiMediator.class);
  }

  @Override
  public void attach(Linker linker) {
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("be.belrelio.veer2014.utils.concurrent.ThreadUtils", JsApiMediator.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(_threadUtils);
  }

  @Override
  public void injectMembers(JsApiMediator object) {
    object._threadUtils = _threadUtils.get();
  }
}
