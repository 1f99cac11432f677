/*
 * Binds the six views of the fragment_location layout into one object, either after inflating the
 * layout or from a tree that already exists. Both inflate overloads end in bind, which resolves
 * every id in a fixed order before the private constructor runs, so each field is set to a found
 * view. The first id without a view stops the lookups and is reported by its resource name in a
 * NullPointerException. This layout has no include, so every field is a plain view.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout, because bind casts it after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bLocation and bNotNow are typed as TextView, so the views with those ids must be TextViews or
   * their subclasses.
   */
  @NonNull
  public final TextView bLocation;

  @NonNull
  public final TextView bNotNow;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private FragmentLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bLocation,
      @NonNull TextView bNotNow, @NonNull ImageView imageView2, @NonNull ProgressBar progressBar,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.bLocation = bLocation;
    this.bNotNow = bNotNow;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params come from it, while the false flag keeps the
    // attachment step below as the only place that adds the view.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    // If attachToParent is true, parent cannot be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bLocation;
      TextView bLocation = ViewBindings.findChildViewById(rootView, id);
      if (bLocation == null) {
        break missingId;
      }

      id = R.id.bNotNow;
      TextView bNotNow = ViewBindings.findChildViewById(rootView, id);
      if (bNotNow == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Only reached once all six lookups return a view.
      return new FragmentLocationBinding((ConstraintLayout) rootView, bLocation, bNotNow,
          imageView2, progressBar, textView3, textView4);
    }
    // Example: if textView3 and textView4 are both missing, the lookups stop at textView3, so only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
