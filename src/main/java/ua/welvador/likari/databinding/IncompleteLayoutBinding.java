/*
 * Binds incomplete_layout, whose ConstraintLayout root holds an icon image and a cross image. bind
 * finds the two image views among the root's descendants and exposes the root twice, as getRoot
 * and as incompleteBlock. Construction succeeds only when both ids are found; otherwise a
 * NullPointerException names the missing one.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class IncompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView; bind assigns the root here instead of looking it up,
   * because findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout incompleteBlock;

  @NonNull
  public final ImageView incompleteCross;

  private IncompleteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout incompleteBlock, @NonNull ImageView incompleteCross) {
    this.rootView = rootView;
    this.icon = icon;
    this.incompleteBlock = incompleteBlock;
    this.incompleteCross = incompleteCross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * No attaching is done by the inflater; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static IncompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incomplete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompleteLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // There is no lookup and no null check, so this step cannot break out; id keeps R.id.icon
      // until the next assignment.
      ConstraintLayout incompleteBlock = (ConstraintLayout) rootView;

      id = R.id.incompleteCross;
      ImageView incompleteCross = ViewBindings.findChildViewById(rootView, id);
      if (incompleteCross == null) {
        break missingId;
      }

      // rootView is passed both as the root and as incompleteBlock, so getRoot and incompleteBlock
      // return the same ConstraintLayout.
      return new IncompleteLayoutBinding((ConstraintLayout) rootView, icon, incompleteBlock,
          incompleteCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
