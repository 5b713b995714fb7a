/*
 * Sets SplashActivity's userManager field from a provider, asking the provider for a value each
 * time injectMembers runs. create and the constructor only store the provider and resolve nothing
 * until injection.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.activities;

import cyvovex.agphd.harvest.loss.calculator.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserManager> userManagerProvider;

  public SplashActivity_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserManager> userManagerProvider) {
    return new SplashActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried here rather than at construction, so every injected activity gets
    // whatever the provider supplies at that moment.
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * The static setter writes the field directly, so it must be visible from this class's package,
   * which is the same package as SplashActivity.
   */
  @InjectedFieldSignature("cyvovex.agphd.harvest.loss.calculator.presentation.activities.SplashActivity.userManager")
  public static void injectUserManager(SplashActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
