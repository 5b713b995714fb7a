/*
 * Binds MainActivity's views and click handlers by looking up each id under a root view, assigning
 * the activity's typed fields and attaching debouncing click listeners that call its handler
 * methods. Each view that gets a listener is also kept here so unbind can detach it later. All
 * wiring happens in the constructor. unbind may succeed only once: it clears the activity's fields
 * and the listeners, and a second call throws. The one-argument constructor uses the window's
 * decor view as the root, so the activity's layout must already be set.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import cyvovex.agphd.harvest.loss.calculator.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null and uses that null as the
   * already-cleared marker.
   */
  private MainActivity target;

  /**
   * Views with a listener are held so unbind can detach them. Views bound only to fields, such as
   * mMainTitle, are not kept.
   */
  private View arrowBackView;

  private View helpView;

  private View homeBottomView;

  private View saveBottomView;

  private View agphdBottomView;

  private View caseIhBottomView;

  private View privacyPolicyView;

  private View soybeanView;

  private View cornView;

  private View wheatView;

  private View sorghumView;

  private View barleyView;

  private View oatsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.arrow_back, "field 'mArrowBack' and method 'arrowBack'");
    // castView checks that the found view is an ImageView and names the field if it is not.
    target.mArrowBack = Utils.castView(view, R.id.arrow_back, "field 'mArrowBack'", ImageView.class);
    arrowBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap runs arrowBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowBack();
      }
    });
    // Views with no click handler are found and cast in one step, and nothing is kept for unbind.
    target.mMainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mMainTitle'", ImageView.class);
    target.mMainTitleText = Utils.findRequiredViewAsType(source, R.id.main_title_text, "field 'mMainTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'help'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_bottom, "field 'mHomeBottom' and method 'home'");
    target.mHomeBottom = Utils.castView(view, R.id.home_bottom, "field 'mHomeBottom'", ImageView.class);
    homeBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_bottom, "field 'mSaveBottom' and method 'save'");
    target.mSaveBottom = Utils.castView(view, R.id.save_bottom, "field 'mSaveBottom'", ImageView.class);
    saveBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.agphd_bottom, "field 'mAgphdBottom' and method 'agphd'");
    target.mAgphdBottom = Utils.castView(view, R.id.agphd_bottom, "field 'mAgphdBottom'", ImageView.class);
    agphdBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agphd();
      }
    });
    view = Utils.findRequiredView(source, R.id.case_ih_bottom, "field 'mCaseIhBottom' and method 'caseIh'");
    target.mCaseIhBottom = Utils.castView(view, R.id.case_ih_bottom, "field 'mCaseIhBottom'", ImageView.class);
    caseIhBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caseIh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'privacyPolicy'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
    // Crop buttons get only a listener. The activity has no field for them, so just the view is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.soybean, "method 'soybean'");
    soybeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soybean();
      }
    });
    view = Utils.findRequiredView(source, R.id.corn, "method 'corn'");
    cornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.corn();
      }
    });
    view = Utils.findRequiredView(source, R.id.wheat, "method 'wheat'");
    wheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wheat();
      }
    });
    view = Utils.findRequiredView(source, R.id.sorghum, "method 'sorghum'");
    sorghumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sorghum();
      }
    });
    view = Utils.findRequiredView(source, R.id.barley, "method 'barley'");
    barleyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barley();
      }
    });
    view = Utils.findRequiredView(source, R.id.oats, "method 'oats'");
    oatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oats();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is read and nulled before anything else, so a second unbind throws without touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the bound views be released even while the activity
    // object stays alive.
    target.mArrowBack = null;
    target.mMainTitle = null;
    target.mMainTitleText = null;
    target.mHelp = null;
    target.mMainContent = null;
    target.mContentLayout = null;
    target.mHomeBottom = null;
    target.mSaveBottom = null;
    target.mAgphdBottom = null;
    target.mCaseIhBottom = null;
    target.tvPrivacyPolicy = null;

    // Removing each listener drops the anonymous class that refers to the activity, and the stored
    // view reference is then nulled.
    arrowBackView.setOnClickListener(null);
    arrowBackView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    homeBottomView.setOnClickListener(null);
    homeBottomView = null;
    saveBottomView.setOnClickListener(null);
    saveBottomView = null;
    agphdBottomView.setOnClickListener(null);
    agphdBottomView = null;
    caseIhBottomView.setOnClickListener(null);
    caseIhBottomView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    soybeanView.setOnClickListener(null);
    soybeanView = null;
    cornView.setOnClickListener(null);
    cornView = null;
    wheatView.setOnClickListener(null);
    wheatView = null;
    sorghumView.setOnClickListener(null);
    sorghumView = null;
    barleyView.setOnClickListener(null);
    barleyView = null;
    oatsView.setOnClickListener(null);
    oatsView = null;
  }
}
