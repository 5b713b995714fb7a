/*
 * Shows one information page picked by the "type" argument: either a privacy policy loaded into a
 * WebView, or a text page whose HTML body comes from HarvestApi, with rows of link buttons shown
 * or hidden by type. onCreateView binds the views, injects the api client through the host
 * BaseActivity's component, sets the button rows, and then either sets up the WebView or starts
 * the content request. The request's Subscription is kept in a field so onDestroyView can cancel
 * it. Each button hands a fixed web address to another app through an ACTION_VIEW intent.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.R;
import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContentFragment extends Fragment {

    /**
     * These views are assigned only by ButterKnife.bind in onCreateView, so setView and
     * privacyPolicy can run only after that call.
     */
    @BindView(R.id.content) TextView mContent;
    @BindView(R.id.agphd_buttons) LinearLayout mAgphdButtons;
    @BindView(R.id.case_ih_buttons) LinearLayout mCaseIhButtons;
    @BindView(R.id.llHelpView) ScrollView llHelpView;
    @BindView(R.id.rlPrivacyPolicy) RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.wvPrivacyPolicy) WebView wvPrivacyPolicy;
    @BindView(R.id.pbShow) ProgressBar pbShow;
    /**
     * Assigned by the inject call in onCreateView, which must come before getContent is called on
     * it.
     */
    @Inject HarvestApi apiClient;
    /**
     * Set only when a content request starts; it stays null for the privacy page and when offline,
     * which is why onDestroyView checks it.
     */
    private Subscription contentSubscription;

    /**
     * Targets of the five click handlers below; each one goes to Uri.parse as it stands.
     */
    private final String CASE_IH_URL = "https://www.equipmentbrand.example/emea/en-za";
    private final String AGPHD_URL = "http://www.harvestmaker.example/";
    private final String AGPHD_FACEBOOK = "https://www.facebook.com/examplemedia/";
    private final String CASE_IH_BLOG = "http://blog.equipmentbrand.example/";
    private final String DEALER_LOCATOR = "https://www.equipmentbrand.example/northamerica/en-us/dealer-locator";

    public ContentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_content_layout, container, false);
        // Binding comes first because setView and privacyPolicy both read the bound view fields.
        ButterKnife.bind(this, view);
        // The same "type" string picks the button rows, the privacy branch and the page name sent
        // to getContent.
        final String type = getArguments().getString("type");
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        setView(type);

        // Case is ignored here, but setView matches its labels exactly; "Privacy Policy" has no
        // case there, so both button rows keep the visibility the layout gives them.
        if (type.equalsIgnoreCase("Privacy Policy")){
            privacyPolicy();
        }else {
            if(isNetworkAvailable(getActivity())) {
                // The request runs on the io scheduler and its result is handled on the main
                // thread, because the handlers change views. onDestroyView drops it, so a late
                // result reaches no view of a page that was left.
                contentSubscription = apiClient.getContent(type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contentInfo -> {
                            // A response that reports failure is dropped with no message, and the
                            // text view keeps whatever the layout gave it.
                            if (contentInfo.isSuccess()) {
                                // The HTML is turned into styled text, and Linkify then makes web,
                                // email, phone and map addresses in that text clickable.
                                mContent.setText(Html.fromHtml(contentInfo.getData().getContent()));
                                Linkify.addLinks(mContent, Linkify.ALL);
                            }
                        }, throwable -> {
                            // Request errors show the throwable's message as an alert Crouton over
                            // the host activity.
                            Crouton.makeText(getActivity(), throwable.getMessage(), Style.ALERT).show();
                        });
            }else{
                // No request is made when offline, so contentSubscription stays null.
                Crouton.makeText(getActivity(), "Please check internet connections.", Style.ALERT).show();
            }

        }
        return view;
    }

    /**
     * Only the three exact labels below change visibility; any other string leaves both rows as
     * they are.
     */
    public void setView(String type) {
        switch (type) {
            case "Ag PhD":
                mAgphdButtons.setVisibility(View.VISIBLE);
                mCaseIhButtons.setVisibility(View.GONE);
                break;
            case "Case IH":
                mAgphdButtons.setVisibility(View.GONE);
                mCaseIhButtons.setVisibility(View.VISIBLE);
                break;
            case "Help":
                mAgphdButtons.setVisibility(View.GONE);
                mCaseIhButtons.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Each click handler wraps a fixed address in an ACTION_VIEW intent, and startActivity lets
     * the system pick an app that handles that address.
     */
    @OnClick(R.id.agphd_web_button)
    void agphdWeb() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AGPHD_URL));
        startActivity(myIntent);
    }

    @OnClick(R.id.agphd_facebook_button)
    void agphdFacebook() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AGPHD_FACEBOOK));
        startActivity(myIntent);
    }

    @OnClick(R.id.visit_case)
    void caseIhWeb() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CASE_IH_URL));
        startActivity(myIntent);
    }

    @OnClick(R.id.case_ih_blog)
    void caseIhBlog() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CASE_IH_BLOG));
        startActivity(myIntent);
    }

    @OnClick(R.id.case_find_dealer)
    void caseFindDealer() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(DEALER_LOCATOR));
        startActivity(myIntent);
    }

    /**
     * The pending request is cancelled before the views are released, so its handlers never touch
     * the views of a page that is gone.
     */
    @Override public void onDestroyView() {
        if (contentSubscription != null) {
            contentSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


    /**
     * Hides the help scroll view and shows the privacy layout, then sets up the WebView; the page
     * loads only when a network is connected, and otherwise the WebView stays blank with no
     * message.
     */
    void privacyPolicy(){
        llHelpView.setVisibility(View.GONE);
        rlPrivacyPolicy.setVisibility(View.VISIBLE);
        // JavaScript is enabled, and a wide viewport with overview mode makes the page start
        // zoomed out to fit the screen width.
        wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        wvPrivacyPolicy.getSettings().setUseWideViewPort(true);
        wvPrivacyPolicy.getSettings().setLoadWithOverviewMode(true);
        // Link taps go through WebViewController, which keeps them in this WebView and shows
        // pbShow; the first loadUrl below does not go through it, so that load shows no progress
        // bar from here.
        wvPrivacyPolicy.setWebViewClient(new WebViewController());
        if(isNetworkAvailable(getActivity())) {
            wvPrivacyPolicy.loadUrl("http://www.harvestmaker.example/privacy-policy/");
        }
    }

    /**
     * Returns true only when there is an active network and it reports connected; with no active
     * network getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    // Keeps navigation inside the WebView and shows progress while a page loads
    public class WebViewController extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView this handler has taken the navigation, so no other
            // app opens, and the bar stays visible until onPageFinished hides it.
            view.loadUrl(url);
            pbShow.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pbShow.setVisibility(View.GONE);
        }

    }
}
