package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.maskEditText.MaskedEditText;

/**
 * Binding class holding every view of the layout {@code R.layout.layout_enter_nuber_direction}.
 */
@SuppressWarnings("unused")
public final class LayoutEnterNuberDirectionBinding implements ViewBinding {
  /**
   * This is the view passed to bind, typed as ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText etNumber;

  @NonNull
  public final TextView tvNumberHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind after all three views were found, so every field is non-null.
   */
  private LayoutEnterNuberDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText etNumber, @NonNull TextView tvNumberHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tvNumberHint = tvNumberHint;
    this.tvTitle = tvTitle;
  }

  /**
   * @return the root view of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and creates a binding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * Note for Java developers: This is {@code View} inflater, not the binding inflater!
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutEnterNuberDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and creates a binding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * @param parent optional; the view to attach to, or to take layout params from.
   * @param attachToParent whether to add the inflated layout to {@code parent}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutEnterNuberDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_enter_nuber_direction, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view to this binding class.
   *
   * Note that the caller must make sure that {@code rootView} holds the layout this binding class was made for.
   *
   * @param rootView the root view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutEnterNuberDirectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id.
    int id;
    // The checks run in field order. When several views are missing, only the first, etNumber, is
    // reported.
    missingId: {
      id = R.id.etNumber;
      // The cast to MaskedEditText happens on assignment. A view of another type under this id
      // throws ClassCastException instead of breaking out.
      MaskedEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberHint;
      TextView tvNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new LayoutEnterNuberDirectionBinding((ConstraintLayout) rootView, etNumber,
          tvNumberHint, tvTitle);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
