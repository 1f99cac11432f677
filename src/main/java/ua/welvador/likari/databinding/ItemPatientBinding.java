/*
 * Wraps an item_patient layout: a LinearLayout root with an ImageView ivRadio and TextViews
 * tvAvatar and tvName. inflate produces the view tree and bind pulls out the three children. bind
 * returns a binding holding them, or throws with the resource name of the first one missing.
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

public final class ItemPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  private ItemPatientBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio,
      @NonNull TextView tvAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add getRoot to a container. Without a parent, the
    // root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_patient, parent, false);
    if (attachToParent) {
      // Runs only on request, after inflation. When parent is null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports ivRadio.
      id = R.id.ivRadio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast to LinearLayout fails with
      // ClassCastException for a different root type.
      return new ItemPatientBinding((LinearLayout) rootView, ivRadio, tvAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
