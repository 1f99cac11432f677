/*
 * Holds the text view and RatingView of the rating layout. inflate always inflates detached, adds
 * the root to the parent itself when asked, and hands it to bind. bind looks up tvRating, then
 * vRating, and throws with the resource name of the first one missing.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.RatingView;

public final class LayoutRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRating;

  /**
   * vRating is cast to the app's RatingView on assignment, so a different view type under that id
   * fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final RatingView vRating;

  private LayoutRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRating,
      @NonNull RatingView vRating) {
    this.rootView = rootView;
    this.tvRating = tvRating;
    this.vRating = vRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.vRating;
      RatingView vRating = ViewBindings.findChildViewById(rootView, id);
      if (vRating == null) {
        break missingId;
      }

      // Also casts the root to LinearLayout, so the layout's top element must be one.
      return new LayoutRatingBinding((LinearLayout) rootView, tvRating, vRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
