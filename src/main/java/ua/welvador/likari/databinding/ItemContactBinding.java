/*
 * Wraps an inflated item_contact view, a ConstraintLayout root holding one FieldView, and exposes
 * it as fvData. The no-parent inflate delegates to the three-argument one, which inflates and then
 * calls bind to find the child and build the holder.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FieldView fvData;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull FieldView fvData) {
    this.rootView = rootView;
    this.fvData = fvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the parent's
    // layout params while leaving the choice to attach with the caller.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // A missing fvData leaves this block by break. The code after the block turns id into a name
    // of the form package:id/entry for the exception message.
    missingId: {
      id = R.id.fvData;
      FieldView fvData = ViewBindings.findChildViewById(rootView, id);
      if (fvData == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, fvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
