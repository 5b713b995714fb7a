/*
 * Exposes ApplicationModule.provideRxBus to the graph. get() goes through the static proxy, which
 * null-checks what the module returns.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import cyvovex.agphd.harvest.loss.calculator.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the RxBus binding.
 */
public final class ApplicationModule_ProvideRxBusFactory implements Factory<RxBus> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRxBusFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public RxBus get() {
        return provideRxBus(module);
    }

    public static ApplicationModule_ProvideRxBusFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideRxBusFactory(module);
    }

    /** Proxies {@link ApplicationModule#provideRxBus()}. */
    public static RxBus provideRxBus(ApplicationModule instance) {
        // Every call builds a new RxBus, so a single shared bus relies on the Singleton scope
        // being applied above this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideRxBus());
    }
}
