/*
 * Binds SavedFragment's two RecyclerView fields to their views in the inflated layout and clears
 * them again in unbind. A missing or wrongly typed view makes the lookup throw with the field's
 * name in its message. Because target is set to null on the first unbind, a second call throws
 * IllegalStateException.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cyvovex.agphd.harvest.loss.calculator.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SavedFragment_ViewBinding implements Unbinder {
  private SavedFragment target;

  public SavedFragment_ViewBinding(SavedFragment target, View source) {
    this.target = target;

    target.mRvSavedItems = Utils.findRequiredViewAsType(source, R.id.rv_saved_items, "field 'mRvSavedItems'", RecyclerView.class);
    target.mRvHeaders = Utils.findRequiredViewAsType(source, R.id.rvHeaders, "field 'mRvHeaders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSavedItems = null;
    target.mRvHeaders = null;
  }
}
