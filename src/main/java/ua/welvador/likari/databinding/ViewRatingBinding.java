/*
 * Binds R.layout.view_rating, a LinearLayout root holding five image views, RatingViewIv1 to
 * RatingViewIv5. The inflate overloads build the layout and call bind. bind can also wrap an
 * existing tree. The five images are resolved in numeric order. The root is then exposed a second
 * time as RatingViewLRating, so callers can reach the row through a named field or through
 * getRoot.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ViewRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView RatingViewIv1;

  @NonNull
  public final ImageView RatingViewIv2;

  @NonNull
  public final ImageView RatingViewIv3;

  @NonNull
  public final ImageView RatingViewIv4;

  @NonNull
  public final ImageView RatingViewIv5;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout RatingViewLRating;

  private ViewRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView RatingViewIv1,
      @NonNull ImageView RatingViewIv2, @NonNull ImageView RatingViewIv3,
      @NonNull ImageView RatingViewIv4, @NonNull ImageView RatingViewIv5,
      @NonNull LinearLayout RatingViewLRating) {
    this.rootView = rootView;
    this.RatingViewIv1 = RatingViewIv1;
    this.RatingViewIv2 = RatingViewIv2;
    this.RatingViewIv3 = RatingViewIv3;
    this.RatingViewIv4 = RatingViewIv4;
    this.RatingViewIv5 = RatingViewIv5;
    this.RatingViewLRating = RatingViewLRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The view is added below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing image. If RatingViewIv3 and RatingViewIv5 are both absent,
    // only R.id.RatingView_iv3 is reported.
    missingId: {
      id = R.id.RatingView_iv1;
      ImageView RatingViewIv1 = ViewBindings.findChildViewById(rootView, id);
      if (RatingViewIv1 == null) {
        break missingId;
      }

      id = R.id.RatingView_iv2;
      ImageView RatingViewIv2 = ViewBindings.findChildViewById(rootView, id);
      if (RatingViewIv2 == null) {
        break missingId;
      }

      id = R.id.RatingView_iv3;
      ImageView RatingViewIv3 = ViewBindings.findChildViewById(rootView, id);
      if (RatingViewIv3 == null) {
        break missingId;
      }

      id = R.id.RatingView_iv4;
      ImageView RatingViewIv4 = ViewBindings.findChildViewById(rootView, id);
      if (RatingViewIv4 == null) {
        break missingId;
      }

      id = R.id.RatingView_iv5;
      ImageView RatingViewIv5 = ViewBindings.findChildViewById(rootView, id);
      if (RatingViewIv5 == null) {
        break missingId;
      }

      // The root is cast after the image lookups, so a missing image is reported before any
      // ClassCastException from a root that is not a LinearLayout.
      LinearLayout RatingViewLRating = (LinearLayout) rootView;

      return new ViewRatingBinding((LinearLayout) rootView, RatingViewIv1, RatingViewIv2,
          RatingViewIv3, RatingViewIv4, RatingViewIv5, RatingViewLRating);
    }
    // id holds the value it had at the break, so the resource name shown is the image that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
