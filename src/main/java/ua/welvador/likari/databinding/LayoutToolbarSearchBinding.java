/*
 * Binds the search toolbar layout, which has the same five children as the dark toolbar: back
 * button, action button, divider, icon and title. The inflate overloads build
 * R.layout.layout_toolbar_search and then call bind. bind can also wrap a tree inflated elsewhere.
 * Each child is resolved in turn, and the first one missing ends the lookup with an exception
 * naming it.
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

public final class LayoutToolbarSearchBinding implements ViewBinding {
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

  private LayoutToolbarSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached below, so bind always sees
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // updated just before each search, it records which one failed.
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

      // The cast assumes the layout's root is a ConstraintLayout, matching the type that getRoot
      // declares.
      return new LayoutToolbarSearchBinding((ConstraintLayout) rootView, bToolbarBack,
          bToolbarButton, divider, ivToolbarIcon, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
