/*
 * Connects the calculator layout to CalculatorFragment. The constructor looks up the four input
 * fields and the result view by id and stores them in the fragment, then sends debounced clicks on
 * the save and message views to save and message. A missing view, or one of the wrong type, fails
 * at once with the field or method name in the message. unbind clears the fragment's view fields
 * and both click listeners, and throws if called a second time.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalculatorFragment_ViewBinding implements Unbinder {
  private CalculatorFragment target;

  private View saveView;

  private View messageView;

  public CalculatorFragment_ViewBinding(final CalculatorFragment target, View source) {
    this.target = target;

    View view;
    target.mInputSeedsPerPound = Utils.findRequiredViewAsType(source, R.id.input_seeds_pet_pound, "field 'mInputSeedsPerPound'", EditText.class);
    target.mInputSeedsPerSquareFeet = Utils.findRequiredViewAsType(source, R.id.input_seeds_per_square_feet, "field 'mInputSeedsPerSquareFeet'", EditText.class);
    target.mInputDollar = Utils.findRequiredViewAsType(source, R.id.input_dollar, "field 'mInputDollar'", EditText.class);
    target.mInputCents = Utils.findRequiredViewAsType(source, R.id.input_cents, "field 'mInputCents'", EditText.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one quick double tap does not run save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'message'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
  }

  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputSeedsPerPound = null;
    target.mInputSeedsPerSquareFeet = null;
    target.mInputDollar = null;
    target.mInputCents = null;
    target.mResult = null;

    saveView.setOnClickListener(null);
    saveView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
