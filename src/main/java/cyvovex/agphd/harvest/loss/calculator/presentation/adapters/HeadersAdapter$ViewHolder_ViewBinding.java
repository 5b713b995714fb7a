/*
 * Connects a header row view to its holder: the constructor looks up the tab text view and the
 * root view by id, stores the text view in the holder and sends debounced root clicks to
 * onRootPressed. unbind undoes this, clearing the holder field and the root click listener.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.adapters;

import android.view.View;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class HeadersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadersAdapter.ViewHolder target;

  private View rootView;

  public HeadersAdapter$ViewHolder_ViewBinding(final HeadersAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTabText = Utils.findRequiredViewAsType(source, R.id.tab_header, "field 'mTabText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'onRootPressed'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootPressed();
      }
    });
  }

  @Override
  public void unbind() {
    HeadersAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabText = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
