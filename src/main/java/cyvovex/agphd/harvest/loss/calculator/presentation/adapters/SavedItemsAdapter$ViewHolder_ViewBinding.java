/*
 * Connects a saved-item row view to its holder. The constructor looks up the type and values text
 * views and the delete layout by id, stores them in the holder, and forwards debounced clicks on
 * the root view to onRootPressed. Each lookup fails at once if its view is missing or of another
 * type. unbind clears those fields and the root listener, and may run only once.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SavedItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SavedItemsAdapter.ViewHolder target;

  private View rootView;

  public SavedItemsAdapter$ViewHolder_ViewBinding(final SavedItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mValues = Utils.findRequiredViewAsType(source, R.id.values, "field 'mValues'", TextView.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'layoutDelete'", RelativeLayout.class);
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
    SavedItemsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mValues = null;
    target.layoutDelete = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
