/*
 * Presenter for the main screen that turns navigation clicks into fragment swaps and title changes
 * on the MainView, and registers the push token with HarvestApi. Dependencies arrive through the
 * constructor, but the view arrives later through init. Init must run before any navigation
 * method, because each of them calls the view. The presenter also listens for saved-item clicks
 * and for the calculator's back event.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.presenters;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cyvovex.agphd.harvest.loss.calculator.RxBus;
import cyvovex.agphd.harvest.loss.calculator.UserManager;
import cyvovex.agphd.harvest.loss.calculator.data.SavedField;
import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.CalculatorFragment;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.ContentFragment;
import cyvovex.agphd.harvest.loss.calculator.presentation.fragments.SavedFragment;
import cyvovex.agphd.harvest.loss.calculator.presentation.view.MainView;

import rx.subscriptions.CompositeSubscription;

public class MainPresenter implements BasePresenter<MainView>, SavedFragment.ItemClickedEvent, CalculatorFragment.OnBackEventListener {

    private MainView view;
    private RxBus rxBus;
    private HarvestApi apiClient;
    private CompositeSubscription subscription;
    private UserManager userManager;

    @Override public void init(MainView view) {
        this.view = view;

    }

    public MainPresenter(RxBus rxBus, UserManager userManager, HarvestApi apiClient) {

        this.rxBus = rxBus;
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    /**
     * Only a non-empty stored token is sent to the server again; an empty or null token skips
     * registration.
     */
    public void checkToken() {
        if (!TextUtils.isEmpty(userManager.getPushToken())) {
            pushTokenReceived(userManager.getPushToken());
        }
    }

    public void bottomItemClicked(ImageView bottomIcon, String tag) {
        view.deselectBottom();

        // With a null icon, every bottom icon stays deselected.
        if (bottomIcon != null)
            view.selectBottom(bottomIcon);

        view.setMainTitle("");

        // "Home" only clears the selection and the title without replacing the fragment. "Save"
        // shows a SavedFragment wired back to this presenter. Any other tag opens a
        // ContentFragment with the tag as its "type" argument and as the title. A null tag throws
        // here.
        if (tag.equals("Home") || tag.equals("Save")) {
            if (tag.equals("Save")) {
                SavedFragment savedFragment = new SavedFragment();
                savedFragment.setListener(this);
                view.changeFragment(savedFragment);
                view.setMainTitle("Saved Searches");
            }
        } else {
            ContentFragment fragment = new ContentFragment();
            Bundle bundle = new Bundle();

            bundle.putString("type", tag);
            fragment.setArguments(bundle);
            view.changeFragment(fragment);
            view.setMainTitle(tag);
        }
    }

    public void mainItemClicked(String type) {
        view.deselectBottom();
        view.setMainTitle(type);
        // Unlike onItemClicked, this sets no back listener on the calculator.
        CalculatorFragment fragment = new CalculatorFragment();
        Bundle bundle = new Bundle();

        bundle.putString("type", type);
        fragment.setArguments(bundle);
        view.changeFragment(fragment);
    }

    @Override public void onItemClicked(SavedField field) {
        view.deselectBottom();
        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setListener(this);
        Bundle bundle = new Bundle();

        // Copies the saved field's type and four float values into the arguments, so the
        // calculator opens with them.
        bundle.putString("type", field.getType());
        bundle.putFloat("per_pound", field.getSeedsPerPound());
        bundle.putFloat("per_square_feet", field.getSeedsPerSquareFeet());
        bundle.putFloat("dollars", field.getDollar());
        bundle.putFloat("cents", field.getCent());

        fragment.setArguments(bundle);
        view.changeFragment(fragment);
        view.setMainTitle(field.getType());
    }

    @Override public void OnBackEvent() {
        view.goToHome();
    }


    /**
     * Registers the device first and connects the app to it only if that succeeds. The token is
     * stored in UserManager only when the second response also succeeds. The error handler does
     * nothing, so a failed attempt leaves the stored token unchanged.
     */
    public void pushTokenReceived(String token) {
        apiClient.registerDevice(token, "Android")
                .flatMap(generalResponse -> {
                    if (generalResponse.isSuccess())
                        return apiClient.connectAppToDevice(token, "Corn Diseases");

                    return null;
                })
                .subscribe(generalResponse -> {
                    if (generalResponse.isSuccess()) {
                        userManager.setPushToken(token);
                    }
                }, throwable -> {
                });
    }
}
