/*
 * Binds the dark toolbar layout to typed fields, so callers can use its back button, action
 * button, divider, icon and title without looking each one up. Either inflate overload builds the
 * layout and hands its root to bind, and bind can also wrap a view tree that already exists. bind
 * resolves every required child by id, then returns a binding with every field filled or throws an
 * exception naming the first id it could not find.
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

public final class LayoutToolbarDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bToolbarBack;

  @NonNull
  public final ImageView bToolbarButton;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bToolbarBack, @NonNull ImageView bToolbarButton,
      @NonNull ImageView divider, @NonNull ImageView ivToolbarIcon,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.bToolbarBack = bToolbarBack;
    this.bToolbarButton = bToolbarButton;
    this.divider = divider;
    this.ivToolbarIcon = ivToolbarIcon;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout parameters
    // from it without adding the view; the view is added on the next line only when asked.
    View root = inflater.inflate(R.layout.layout_toolbar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarDarkBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed: a
    // layout without bToolbarButton exits at the second check with id equal to
    // R.id.bToolbarButton.
    missingId: {
      id = R.id.bToolbarBack;
      ImageView bToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (bToolbarBack == null) {
        break missingId;
      }

      id = R.id.bToolbarButton;
      ImageView bToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (bToolbarButton == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivToolbarIcon;
      ImageView ivToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarIcon == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, or this cast throws ClassCastException.
      return new LayoutToolbarDarkBinding((ConstraintLayout) rootView, bToolbarBack, bToolbarButton,
          divider, ivToolbarIcon, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
