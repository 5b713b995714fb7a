/*
 * Contract for presenters that receive their view after construction, through init.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.presenters;

public interface BasePresenter<T> {

    void init(T view);

}
