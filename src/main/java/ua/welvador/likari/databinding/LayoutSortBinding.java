/*
 * Binds the sort layout's icon and two text views. inflate builds the tree from
 * R.layout.layout_sort and passes the root to bind. bind checks imageView7, tvSortName and
 * tvSortText in that order, returning a binding only when all three exist and otherwise throwing
 * with the name of the first missing id.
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

public final class LayoutSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvSortText;

  private LayoutSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView7,
      @NonNull TextView tvSortName, @NonNull TextView tvSortText) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.tvSortName = tvSortName;
    this.tvSortText = tvSortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort, parent, false);
    // Attaching is done here rather than by the inflater, so bind gets the inflated root and not
    // the parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortBinding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup when the labeled block is exited by break.
    int id;
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.tvSortName;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tvSortText;
      TextView tvSortText = ViewBindings.findChildViewById(rootView, id);
      if (tvSortText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have passed.
      return new LayoutSortBinding((LinearLayout) rootView, imageView7, tvSortName, tvSortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
