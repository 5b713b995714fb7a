package cyvovex.agphd.harvest.loss.calculator;

/**
 * App-wide bus that ApplicationModule provides and MainPresenter keeps; events themselves go
 * through EventBus.
 */
public class RxBus {
}
