/*
 * Connects a ContentFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to its field's type and assigns it, then attaches click listeners that call the
 * five link handlers. Each clicked view is also kept here, because the fragment has no fields for
 * the buttons, so that unbind can remove their listeners. unbind clears every fragment field and
 * can succeed only once.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  private View agphdWebButtonView;

  private View agphdFacebookButtonView;

  private View visitCaseView;

  private View caseIhBlogView;

  private View caseFindDealerView;

  /**
   * Each lookup throws an exception whose message includes the quoted description if the id is
   * missing from source or the view has the wrong type, so a layout change fails at bind time
   * rather than at first use.
   */
  public ContentFragment_ViewBinding(final ContentFragment target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mAgphdButtons = Utils.findRequiredViewAsType(source, R.id.agphd_buttons, "field 'mAgphdButtons'", LinearLayout.class);
    target.mCaseIhButtons = Utils.findRequiredViewAsType(source, R.id.case_ih_buttons, "field 'mCaseIhButtons'", LinearLayout.class);
    target.llHelpView = Utils.findRequiredViewAsType(source, R.id.llHelpView, "field 'llHelpView'", ScrollView.class);
    target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    target.wvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.wvPrivacyPolicy, "field 'wvPrivacyPolicy'", WebView.class);
    target.pbShow = Utils.findRequiredViewAsType(source, R.id.pbShow, "field 'pbShow'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.agphd_web_button, "method 'agphdWeb'");
    agphdWebButtonView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // finished handling the current one, so a double tap starts only one intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.agphdWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.agphd_facebook_button, "method 'agphdFacebook'");
    agphdFacebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.agphdFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_case, "method 'caseIhWeb'");
    visitCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.caseIhWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.case_ih_blog, "method 'caseIhBlog'");
    caseIhBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.caseIhBlog();
      }
    });
    view = Utils.findRequiredView(source, R.id.case_find_dealer, "method 'caseFindDealer'");
    caseFindDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.caseFindDealer();
      }
    });
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException; then the views and
   * listeners are released so that this object keeps neither the fragment nor its views alive.
   */
  @Override
  public void unbind() {
    ContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mAgphdButtons = null;
    target.mCaseIhButtons = null;
    target.llHelpView = null;
    target.rlPrivacyPolicy = null;
    target.wvPrivacyPolicy = null;
    target.pbShow = null;

    // Listeners are removed before the references are dropped, because after that the buttons
    // could no longer be reached.
    agphdWebButtonView.setOnClickListener(null);
    agphdWebButtonView = null;
    agphdFacebookButtonView.setOnClickListener(null);
    agphdFacebookButtonView = null;
    visitCaseView.setOnClickListener(null);
    visitCaseView = null;
    caseIhBlogView.setOnClickListener(null);
    caseIhBlogView = null;
    caseFindDealerView.setOnClickListener(null);
    caseFindDealerView = null;
  }
}
