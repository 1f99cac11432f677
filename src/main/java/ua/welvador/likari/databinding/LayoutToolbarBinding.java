/*
 * Binds the toolbar layout, whose root is a ConstraintLayout, to its four child views. inflate
 * builds the tree detached, attaches it to the parent itself when asked, and passes the root to
 * bind. bind looks up bToolbarBack, bToolbarButton, ivToolbarIcon and tvToolbarTitle in that order
 * and throws with the resource name of the first one absent, so a returned binding has all four.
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

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bToolbarBack and bToolbarButton are ImageViews. The binding only exposes them; any click
   * handling is set by the code using the binding.
   */
  @NonNull
  public final ImageView bToolbarBack;

  @NonNull
  public final ImageView bToolbarButton;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bToolbarBack,
      @NonNull ImageView bToolbarButton, @NonNull ImageView ivToolbarIcon,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.bToolbarBack = bToolbarBack;
    this.bToolbarButton = bToolbarButton;
    this.ivToolbarIcon = ivToolbarIcon;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToRoot false the inflater
    // returns the toolbar root itself.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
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

      // Casts the root to ConstraintLayout, which is what getRoot returns. A layout with another
      // top element fails here with ClassCastException.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, bToolbarBack, bToolbarButton,
          ivToolbarIcon, tvToolbarTitle);
    }
    // Runs only after a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
