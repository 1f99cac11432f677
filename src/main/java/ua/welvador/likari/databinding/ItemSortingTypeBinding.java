/*
 * Holds the two views of the item_sorting_type row, an ImageView ivRadio and a TextView tvName
 * under a LinearLayout root. inflate builds the row from the layout resource and bind resolves
 * both children by id, failing with a NullPointerException that names the first id not found.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ItemSortingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final TextView tvName;

  private ItemSortingTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the row itself; the one-argument
    // inflate passes a null parent, leaving the row without layout params from any parent.
    View root = inflater.inflate(R.layout.item_sorting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortingTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivRadio is checked before tvName, so when both are absent the message names ivRadio.
      id = R.id.ivRadio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here.
      return new ItemSortingTypeBinding((LinearLayout) rootView, ivRadio, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
