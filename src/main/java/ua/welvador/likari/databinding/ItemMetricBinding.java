/*
 * Wraps an item_metric layout: a ConstraintLayout root holding an ImageView and four TextViews.
 * inflate loads the layout, optionally adds it to a parent and passes the root to bind. bind
 * resolves each child once, and the binding keeps those references for the caller to fill without
 * further lookups.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ItemMetricBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose override narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvMetricDescription;

  @NonNull
  public final TextView tvMetricName;

  @NonNull
  public final TextView tvMetricUnit;

  @NonNull
  public final TextView tvMetricValue;

  private ItemMetricBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHelp,
      @NonNull TextView tvMetricDescription, @NonNull TextView tvMetricName,
      @NonNull TextView tvMetricUnit, @NonNull TextView tvMetricValue) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.tvMetricDescription = tvMetricDescription;
    this.tvMetricName = tvMetricName;
    this.tvMetricUnit = tvMetricUnit;
    this.tvMetricValue = tvMetricValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than the parent, so bind
    // always receives the layout's own root. A parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetricBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // The first missing view ends the search. For a layout lacking both ivHelp and tvMetricUnit,
      // only ivHelp is reported, because the break happens before tvMetricUnit is looked up.
      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tvMetricDescription;
      TextView tvMetricDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricDescription == null) {
        break missingId;
      }

      id = R.id.tvMetricName;
      TextView tvMetricName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricName == null) {
        break missingId;
      }

      id = R.id.tvMetricUnit;
      TextView tvMetricUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricUnit == null) {
        break missingId;
      }

      id = R.id.tvMetricValue;
      TextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
        break missingId;
      }

      return new ItemMetricBinding((ConstraintLayout) rootView, ivHelp, tvMetricDescription,
          tvMetricName, tvMetricUnit, tvMetricValue);
    }
    // This failure path is reached only through a break. It names the missing id and throws
    // NullPointerException, so bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
