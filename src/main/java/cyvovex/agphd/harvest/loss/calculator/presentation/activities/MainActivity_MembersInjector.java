/*
 * Resolves a MainPresenter from the provider and writes it into MainActivity.presenter.
 * injectMembers does both steps, while the static injectPresenter lets a caller supply a presenter
 * directly.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.activities;

import cyvovex.agphd.harvest.loss.calculator.presentation.presenters.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Puts a MainPresenter into MainActivity's presenter field. The field is written directly, so it
 * must not be private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the field by its fully qualified path, so renaming or moving the field
   * must keep this string in step.
   */
  @InjectedFieldSignature("cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity.presenter")
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
