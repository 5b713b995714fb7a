/*
 * Dagger module that assembles a MainPresenter from the event bus, the user manager and the
 * HarvestApi.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import cyvovex.agphd.harvest.loss.calculator.RxBus;
import cyvovex.agphd.harvest.loss.calculator.UserManager;
import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;
import cyvovex.agphd.harvest.loss.calculator.presentation.presenters.MainPresenter;

import dagger.Provides;

@dagger.Module
public class MainModule {

    @Provides public MainPresenter provideMainPresenter(RxBus rxBus, UserManager userManager, HarvestApi apiClient) {

        return new MainPresenter(rxBus, userManager, apiClient);
    }

}
