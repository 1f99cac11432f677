/*
 * Binds the toolbar variant that has only an action button and a title: it has no back button,
 * divider or icon fields. The inflate overloads build R.layout.layout_toolbar_no_back and delegate
 * to bind. bind needs both children and the root to be a ConstraintLayout.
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

public final class LayoutToolbarNoBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bToolbarButton;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarNoBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bToolbarButton, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.bToolbarButton = bToolbarButton;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarNoBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarNoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_no_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarNoBackBinding bind(@NonNull View rootView) {
    int id;
    // If bToolbarButton is absent, id still holds R.id.bToolbarButton at the break. The title is
    // never looked up, and the message names the button.
    missingId: {
      id = R.id.bToolbarButton;
      ImageView bToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (bToolbarButton == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarNoBackBinding((ConstraintLayout) rootView, bToolbarButton,
          tvToolbarTitle);
    }
    // Reached only through a break, so id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
