/*
 * Factory that creates a MainPresenter by pulling an RxBus, a UserManager and a HarvestApi from
 * their providers and handing them to MainModule.provideMainPresenter. The constructor and the
 * static create method only store the module and the providers. The work happens in get, which
 * delegates to the static proxy that applies Dagger's non-null check.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import cyvovex.agphd.harvest.loss.calculator.RxBus;
import cyvovex.agphd.harvest.loss.calculator.UserManager;
import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;
import cyvovex.agphd.harvest.loss.calculator.presentation.presenters.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
    private final MainModule module;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<HarvestApi> apiClientProvider;

    public MainModule_ProvideMainPresenterFactory(MainModule module,
            Provider<RxBus> rxBusProvider,
            Provider<UserManager> userManagerProvider,
            Provider<HarvestApi> apiClientProvider) {

        this.module = module;
        this.rxBusProvider = rxBusProvider;
        this.userManagerProvider = userManagerProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public MainPresenter get() {
        // The providers are queried in argument order (bus, user manager, API) on every call, so
        // each get builds a new presenter from whatever instances those providers return.
        return provideMainPresenter(
                module,
                rxBusProvider.get(),
                userManagerProvider.get(),
                apiClientProvider.get());
    }

    public static MainModule_ProvideMainPresenterFactory create(MainModule module,
            Provider<RxBus> rxBusProvider,
            Provider<UserManager> userManagerProvider,
            Provider<HarvestApi> apiClientProvider) {

        return new MainModule_ProvideMainPresenterFactory(
                module, rxBusProvider, userManagerProvider, apiClientProvider);
    }

    /**
     * Proxies {@link MainModule#provideMainPresenter(RxBus, UserManager, HarvestApi)}.
     */
    public static MainPresenter provideMainPresenter(MainModule instance,
            RxBus rxBus,
            UserManager userManager,
            HarvestApi apiClient) {

        // A null presenter from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                instance.provideMainPresenter(rxBus, userManager, apiClient));
    }
}
