/*
 * Runs the main screen, which holds a crop menu panel and a fragment container that swap
 * visibility, plus a bottom bar whose items can be marked selected. Click handlers pass crop names
 * and bottom item labels to the injected presenter. The presenter receives this activity as its
 * MainView in init and calls back through it to swap fragments, set the title and select bottom
 * items. onCreate must bind views, inject and init the presenter before anything else uses them.
 * Push token events reach this activity over the default EventBus only between onStart and onStop.
 * On Android 13 and later it asks for the notification permission at startup and only logs the
 * answer.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.activities;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cyvovex.agphd.harvest.loss.calculator.R;
import cyvovex.agphd.harvest.loss.calculator.data.GcmRegistrationComplete;
import cyvovex.agphd.harvest.loss.calculator.presentation.presenters.MainPresenter;
import cyvovex.agphd.harvest.loss.calculator.presentation.view.MainView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements MainView{

    @BindView(R.id.arrow_back)
    ImageView mArrowBack;

    @BindView(R.id.main_title)
    ImageView mMainTitle;
    @BindView(R.id.main_title_text)
    TextView mMainTitleText;
    @BindView(R.id.help)
    ImageView mHelp;

    @BindView(R.id.main_content)
    RelativeLayout mMainContent;
    @BindView(R.id.contentLayout)
    FrameLayout mContentLayout;

    @BindView(R.id.home_bottom)
    ImageView mHomeBottom;
    @BindView(R.id.save_bottom)
    ImageView mSaveBottom;
    @BindView(R.id.agphd_bottom)
    ImageView mAgphdBottom;
    @BindView(R.id.case_ih_bottom)
    ImageView mCaseIhBottom;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    /**
     * Set by getAppComponent().inject(this) in onCreate and null until then, so no click handler
     * or callback may run before that call.
     */
    @Inject
    MainPresenter presenter;
    
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the notification request
     * made in checkAndRequestNotificationPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before home() below, which reads mHomeBottom and both panel layouts.
        ButterKnife.bind(this);
        getAppComponent().inject(this);

        // Injection has just set presenter, and init hands this activity to it so later presenter
        // calls can reach the MainView methods.
        presenter.init(this);

        presenter.checkToken();

        // Opens on the crop menu panel and reports the Home item to the presenter.
        home();

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
        // releases the request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkAndRequestNotificationPermission();
        }
    }

    /**
     * Shows the menu panel (child 0) and then reports the Home item. The back arrow, the back key
     * on a sub-screen and goToHome all come through here.
     */
    @OnClick(R.id.home_bottom)
    void home() {
        setViewFlipperChild(0);
        presenter.bottomItemClicked(mHomeBottom, "Home");
    }

    @OnClick(R.id.arrow_back)
    void arrowBack() {
        home();
    }

    @OnClick(R.id.save_bottom)
    void save() {
        presenter.bottomItemClicked(mSaveBottom, "Save");
    }

    @OnClick(R.id.agphd_bottom)
    void agphd() {
        presenter.bottomItemClicked(mAgphdBottom, "Ag PhD");
    }

    @OnClick(R.id.case_ih_bottom)
    void caseIh() {
        presenter.bottomItemClicked(mCaseIhBottom, "Case IH");
    }

    @OnClick(R.id.soybean)
    void soybean() {
        presenter.mainItemClicked("Soybeans");
    }

    @OnClick(R.id.corn)
    void corn() {
        presenter.mainItemClicked("Corn");
    }

    @OnClick(R.id.wheat)
    void wheat() {
        presenter.mainItemClicked("Wheat");
    }

    @OnClick(R.id.sorghum)
    void sorghum() {
        presenter.mainItemClicked("Sorghum");
    }

    @OnClick(R.id.barley)
    void barley() {
        presenter.mainItemClicked("Barley");
    }

    @OnClick(R.id.oats)
    void oats() {
        presenter.mainItemClicked("Oats");
    }

    @OnClick(R.id.help)
    void help() {
        // Help and the privacy link pass a null view, so the presenter gets no bottom item to
        // select for them.
        presenter.bottomItemClicked(null, "Help");
    }

    @OnClick(R.id.tvPrivacyPolicy)
    void privacyPolicy() {
        presenter.bottomItemClicked(null, "Privacy Policy");
    }

    /**
     * Uses the framework FragmentManager for android.app.Fragment. replace swaps out any fragment
     * already in contentLayout, and since nothing is added to the back stack, the back key goes to
     * onBackPressed.
     */
    @Override
    public void changeFragment(Fragment fragment) {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.contentLayout, fragment, "fragment")
                .commit();

        setViewFlipperChild(1);
    }

    @Override
    public void deselectBottom() {
        mAgphdBottom.setSelected(false);
        mCaseIhBottom.setSelected(false);
        mHomeBottom.setSelected(false);
        mSaveBottom.setSelected(false);
    }

    @Override
    public void selectBottom(ImageView view) {
        view.setSelected(true);
    }

    @Override
    public void setMainTitle(String title) {
        // A null or empty title shows the image title. Any other text shows the text view instead,
        // so "Corn" hides the image and displays Corn.
        if (TextUtils.isEmpty(title)) {
            mMainTitle.setVisibility(View.VISIBLE);
            mMainTitleText.setVisibility(View.GONE);
        } else {
            mMainTitle.setVisibility(View.GONE);
            mMainTitleText.setVisibility(View.VISIBLE);
            mMainTitleText.setText(title);
        }
    }

    @Override
    public void setViewFlipperChild(int child) {
        // Only 0 is special. Any other value, such as 1 or -1, shows the fragment container and
        // the back arrow.
        if (child == 0) {
            mMainContent.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
            mArrowBack.setVisibility(View.GONE);
        } else {
            mMainContent.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            mArrowBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this only while the activity is registered; it passes the push token from the
     * registration event to the presenter.
     */
    @Subscribe
    public void onEvent(GcmRegistrationComplete event) {
        presenter.pushTokenReceived(event.getPushToken());
    }

    @Override
    public void goToHome() {
        home();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart pairs with unregistering in onStop, so events posted while the
        // activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // A visible fragment container means a sub-screen is open, so back returns to the menu
        // instead of closing the activity.
        if (mContentLayout.getVisibility() == View.VISIBLE) {
            home();
        } else {
            super.onBackPressed();
        }
    }
    
    private void checkAndRequestNotificationPermission() {
        // Asks only when the permission is not yet granted. The answer arrives later in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
        } else {
            // Permission has already been granted
            Log.d("Permission", "Notification permission already granted");
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array counts as denied, the same as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("Permission", "Notification permission granted");
            } else {
                Log.d("Permission", "Notification permission denied");
            }
        }
    }
}
