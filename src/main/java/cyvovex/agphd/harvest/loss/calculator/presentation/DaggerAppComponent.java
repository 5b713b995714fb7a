/*
 * Implements AppComponent by wiring module factories into providers and injecting dependencies
 * into the activities and the fragment that need them. The Builder collects module instances and
 * defaults all of them except ApplicationModule. AppComponentImpl then creates every provider once
 * in dependency order. Each provider except the presenter is wrapped in DoubleCheck, so its object
 * is created on first use and reused for the life of this component instance. Objects are not
 * shared across two components.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import cyvovex.agphd.harvest.loss.calculator.RxBus;
import cyvovex.agphd.harvest.loss.calculator.UserManager;
import cyvovex.agphd.harvest.loss.calculator.UserManager_Factory;
import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity_MembersInjector;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.SplashActivity;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.SplashActivity_MembersInjector;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.CalculatorFragment;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.ContentFragment;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.ContentFragment_MembersInjector;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApiModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApiModule_ProvideApiRestAdapterFactory;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApiModule_ProvideHarvestApiFactory;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApplicationModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApplicationModule_ProvideApplicationContextFactory;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApplicationModule_ProvideRxBusFactory;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApplicationModule_ProvideSharedPreferencesFactory;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.MainModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.MainModule_ProvideMainPresenterFactory;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.NetworkModule;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.NetworkModule_ProvideOkHttpClientFactory;
import cyvovex.agphd.harvest.loss.calculator.presentation.presenters.MainPresenter;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApiModule apiModule;

        private ApplicationModule applicationModule;

        private MainModule mainModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when ApplicationModule was not set, because the
         * context, preferences and RxBus providers all depend on it. The other modules are created
         * with their no-argument constructors when missing.
         */
        public AppComponent build() {
            if (this.applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            } else {
                if (this.mainModule == null) {
                    this.mainModule = new MainModule();
                }

                if (this.networkModule == null) {
                    this.networkModule = new NetworkModule();
                }

                if (this.apiModule == null) {
                    this.apiModule = new ApiModule();
                }

                return new DaggerAppComponent.AppComponentImpl(this.applicationModule, this.mainModule, this.networkModule, this.apiModule);
            }
        }

        public Builder apiModule(ApiModule apiModule) {
            // Null modules are rejected here by checkNotNull, so a null can never reach build().
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder mainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        /**
         * Kept only because provideMainPresenter calls the MainModule factory method directly
         * instead of through a cached provider.
         */
        private final MainModule mainModule;

        private final AppComponentImpl appComponentImpl = this;

        private Provider<HarvestApi> provideHarvestApiProvider;

        private Provider<RxBus> provideRxBusProvider;

        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        private Provider<UserManager> userManagerProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<RestAdapter> provideApiRestAdapterProvider;

        private AppComponentImpl(ApplicationModule applicationModuleParam, MainModule mainModuleParam, NetworkModule networkModuleParam, ApiModule apiModuleParam) {
            this.mainModule = mainModuleParam;
            initialize(applicationModuleParam, mainModuleParam, networkModuleParam, apiModuleParam);
        }

        /**
         * Providers are assigned in dependency order, because each factory captures the provider
         * fields set before it: context, then OkHttpClient, then RestAdapter, then HarvestApi, and
         * separately preferences, then UserManager. For example, the first get() on
         * provideHarvestApiProvider builds the context, the client, the adapter and the API in
         * that chain. A second get() returns that same HarvestApi without building anything again.
         */
        private void initialize(ApplicationModule applicationModuleParam, MainModule mainModuleParam, NetworkModule networkModuleParam, ApiModule apiModuleParam) {
            this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));

            // The OkHttpClient receives the application context, so it is built only after the
            // context provider exists.
            this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideApplicationContextProvider));

            this.provideApiRestAdapterProvider = DoubleCheck.provider(ApiModule_ProvideApiRestAdapterFactory.create(apiModuleParam, provideOkHttpClientProvider));

            this.provideHarvestApiProvider = DoubleCheck.provider(ApiModule_ProvideHarvestApiFactory.create(apiModuleParam, provideApiRestAdapterProvider));

            this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam, provideApplicationContextProvider));

            // UserManager is created through its factory from the shared SharedPreferences, so
            // SplashActivity and the presenter see the same instance.
            this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(provideSharedPreferencesProvider));

            // RxBus depends only on ApplicationModule and is created lazily like the other
            // singletons.
            this.provideRxBusProvider = DoubleCheck.provider(ApplicationModule_ProvideRxBusFactory.create(applicationModuleParam));
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void inject(CalculatorFragment fragment) {
        }

        @Override
        public void inject(ContentFragment fragment) {
            injectContentFragment(fragment);
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        @Override
        public MainPresenter provideMainPresenter() {
            // Resolves RxBus, UserManager and HarvestApi from their cached providers and calls the
            // module method again on each call, so presenters differ while their dependencies are
            // shared.
            return MainModule_ProvideMainPresenterFactory.provideMainPresenter(this.mainModule, this.provideRxBusProvider.get(), this.userManagerProvider.get(), this.provideHarvestApiProvider.get());
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            // Each injected MainActivity gets its own newly built presenter, so presenter state
            // does not survive recreating the activity.
            MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenter());
            return instance;
        }

        private ContentFragment injectContentFragment(ContentFragment instance) {
            // ContentFragment receives the single HarvestApi instance that the network chain
            // builds on first use.
            ContentFragment_MembersInjector.injectApiClient(instance, this.provideHarvestApiProvider.get());
            return instance;
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // SplashActivity receives the same UserManager singleton that is passed to every
            // presenter.
            SplashActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
            return instance;
        }
    }
}
