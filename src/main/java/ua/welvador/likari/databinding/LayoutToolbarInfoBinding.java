/*
 * Binds the info toolbar layout to typed fields: back button, action button, info button, divider,
 * icon and title. The inflate overloads create the layout from R.layout.layout_toolbar_info and
 * pass the root to bind. bind can also be called on an existing tree. It looks up the six children
 * in a fixed order and fails on the first one that is absent.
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

public final class LayoutToolbarInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bToolbarBack;

  @NonNull
  public final ImageView bToolbarButton;

  @NonNull
  public final ImageView bToolbarInfo;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bToolbarBack, @NonNull ImageView bToolbarButton,
      @NonNull ImageView bToolbarInfo, @NonNull ImageView divider,
      @NonNull ImageView ivToolbarIcon, @NonNull TextView tvToolbarTitle) {
    // All fields are final and set only here, so a binding keeps referring to the views it was
    // built with.
    this.rootView = rootView;
    this.bToolbarBack = bToolbarBack;
    this.bToolbarButton = bToolbarButton;
    this.bToolbarInfo = bToolbarInfo;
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
  public static LayoutToolbarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; adding the view to the parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.layout_toolbar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If both bToolbarInfo and
    // divider are missing, only R.id.bToolbarInfo is reported.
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

      id = R.id.bToolbarInfo;
      ImageView bToolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (bToolbarInfo == null) {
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

      return new LayoutToolbarInfoBinding((ConstraintLayout) rootView, bToolbarBack, bToolbarButton,
          bToolbarInfo, divider, ivToolbarIcon, tvToolbarTitle);
    }
    // getResourceName turns the integer id held at the break into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
