/*
 * Dagger component scoped as a singleton that builds its graph from the application, main, network
 * and API modules. It hands out the main presenter and performs member injection for two
 * activities and two fragments. DaggerAppComponent implements it, and ApplicationModule must be
 * supplied to its builder.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation;

import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.SplashActivity;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.CalculatorFragment;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.ContentFragment;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApiModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApplicationModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.MainModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.NetworkModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.presenters.MainPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                MainModule.class,
                NetworkModule.class,
                ApiModule.class
        }
)
public interface AppComponent {

    // The implementation does not cache the presenter, so every call returns a new MainPresenter
    // built on shared singleton dependencies.
    MainPresenter provideMainPresenter();

    void inject(MainActivity activity);

    // The implementation injects nothing into this fragment.
    void inject(CalculatorFragment fragment);

    void inject(ContentFragment fragment);

    void inject(SplashActivity activity);
}
