/*
 * Fills ContentFragment's apiClient field: injectMembers takes one HarvestApi from the provider
 * and assigns it directly. The field is not private, so this class in the same package can set it.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.fragments;

import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentFragment_MembersInjector
  implements MembersInjector<ContentFragment> {
  private final Provider<HarvestApi> apiClientProvider;

  public ContentFragment_MembersInjector(Provider<HarvestApi> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ContentFragment> create(
      Provider<HarvestApi> apiClientProvider) {
    return new ContentFragment_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    // get() is called once per injection; whether each call returns a shared instance depends on
    // how the provider is bound.
    injectApiClient(instance, apiClientProvider.get());
  }

  public static void injectApiClient(ContentFragment instance, HarvestApi apiClient) {
    instance.apiClient = apiClient;
  }
}
