/*
 * Binds R.layout.view_field, which has a ConstraintLayout root with a divider image, a hint text
 * and a value text. The inflate overloads create the layout and pass its root to bind. bind also
 * works on an existing tree. It returns only when all three children are found, and otherwise
 * throws an exception naming the first absent id.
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

public final class ViewFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView FieldViewDivider;

  @NonNull
  public final TextView FieldViewTvHint;

  @NonNull
  public final TextView FieldViewTvText;

  private ViewFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView FieldViewDivider,
      @NonNull TextView FieldViewTvHint, @NonNull TextView FieldViewTvText) {
    this.rootView = rootView;
    this.FieldViewDivider = FieldViewDivider;
    this.FieldViewTvHint = FieldViewTvHint;
    this.FieldViewTvText = FieldViewTvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets it shape the layout parameters while attachment
    // stays under the caller's flag.
    View root = inflater.inflate(R.layout.view_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first. For example, a missing FieldView_tvText breaks out at the
    // third check with id set to R.id.FieldView_tvText.
    missingId: {
      id = R.id.FieldView_divider;
      ImageView FieldViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (FieldViewDivider == null) {
        break missingId;
      }

      id = R.id.FieldView_tvHint;
      TextView FieldViewTvHint = ViewBindings.findChildViewById(rootView, id);
      if (FieldViewTvHint == null) {
        break missingId;
      }

      id = R.id.FieldView_tvText;
      TextView FieldViewTvText = ViewBindings.findChildViewById(rootView, id);
      if (FieldViewTvText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match the field type and getRoot.
      return new ViewFieldBinding((ConstraintLayout) rootView, FieldViewDivider, FieldViewTvHint,
          FieldViewTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
