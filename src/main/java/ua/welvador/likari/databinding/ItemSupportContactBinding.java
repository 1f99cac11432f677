/*
 * Gives typed access to the item_support_contact layout: a ConstraintLayout root with an icon
 * ImageView and a TextView. The static inflate methods create the views from the layout resource
 * and both end in bind, which looks the children up by id and only builds the holder when both are
 * found.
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

public final class ItemSupportContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final TextView tvText;

  private ItemSupportContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivContactIcon = ivContactIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_support_contact, parent, false);
    // Attaching is a separate addView after inflation, so the method still returns a binding for
    // the new root; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; the id last assigned picks the
    // name in the error, ivContactIcon first, then tvText.
    missingId: {
      id = R.id.ivContactIcon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemSupportContactBinding((ConstraintLayout) rootView, ivContactIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
