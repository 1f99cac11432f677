/*
 * Wraps an item_job layout with a LinearLayout root, an ImageView divider and four TextViews.
 * Callers create it through either inflate overload or by passing an already inflated view to
 * bind. bind resolves the five children in declaration order, and the constructor stores them, so
 * every public field is non-null once an instance exists.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ItemJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView tvDivision;

  @NonNull
  public final TextView tvDivisionAddress;

  @NonNull
  public final TextView tvInstitution;

  @NonNull
  public final TextView tvPosition;

  private ItemJobBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull TextView tvDivision, @NonNull TextView tvDivisionAddress,
      @NonNull TextView tvInstitution, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDivision = tvDivision;
    this.tvDivisionAddress = tvDivisionAddress;
    this.tvInstitution = tvInstitution;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach the root themselves. Without a parent, the inflater sets no
    // container layout parameters on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job, parent, false);
    // Attaching after inflation keeps root as the item's own view, which bind requires. A null
    // parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // The five lookups run in sequence and stop at the first null. If divider and tvDivision
      // exist but tvDivisionAddress does not, id holds R.id.tvDivisionAddress when the block is
      // left, and tvInstitution and tvPosition are never searched.
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDivision;
      TextView tvDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvDivision == null) {
        break missingId;
      }

      id = R.id.tvDivisionAddress;
      TextView tvDivisionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionAddress == null) {
        break missingId;
      }

      id = R.id.tvInstitution;
      TextView tvInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitution == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException rather than the NullPointerException used for missing children.
      return new ItemJobBinding((LinearLayout) rootView, divider, tvDivision, tvDivisionAddress,
          tvInstitution, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
