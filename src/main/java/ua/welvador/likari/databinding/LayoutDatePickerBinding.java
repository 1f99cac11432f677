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

/**
 * Binding class holding every view of the layout {@code R.layout.layout_date_picker}.
 */
@SuppressWarnings("unused")
public final class LayoutDatePickerBinding implements ViewBinding {
  /**
   * This is the same object as lDatePicker, kept as a ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ConstraintLayout lDatePicker;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvDate;

  /**
   * Reached only from bind. rootView and lDatePicker are always the same view here.
   */
  private LayoutDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ConstraintLayout lDatePicker, @NonNull TextView textView15,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.lDatePicker = lDatePicker;
    this.textView15 = textView15;
    this.tvDate = tvDate;
  }

  /**
   * @return the root view of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and creates a binding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * Note for Java developers: This is {@code View} inflater, not the binding inflater!
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and creates a binding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * @param parent optional; the view to attach to, or to take layout params from.
   * @param attachToParent whether to add the inflated layout to {@code parent}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view to this binding class.
   *
   * Note that the caller must make sure that {@code rootView} holds the layout this binding class was made for.
   *
   * @param rootView the root view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id.
    int id;
    // Lookups run in field order. The first missing view stops the search and is the only one
    // named.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The lDatePicker id belongs to the root itself, so the root is cast instead of searched
      // among its children. The cast runs before textView15 and tvDate are looked up, so a root of
      // the wrong type throws ClassCastException even when those views are missing.
      ConstraintLayout lDatePicker = (ConstraintLayout) rootView;

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutDatePickerBinding((ConstraintLayout) rootView, imageView10, imageView11,
          lDatePicker, textView15, tvDate);
    }
    // Resolves the id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
