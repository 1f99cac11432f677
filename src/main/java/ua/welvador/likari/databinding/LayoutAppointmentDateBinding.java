package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Binding class holding every view of the layout {@code R.layout.layout_appointment_date}.
 */
@SuppressWarnings("unused")
public final class LayoutAppointmentDateBinding implements ViewBinding {
  /**
   * Kept with its concrete FrameLayout type so getRoot can return it without a cast. It is the
   * same object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout lDate;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind. bind calls it only after every view below was
   * found, so no field is ever null.
   */
  private LayoutAppointmentDateBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView9,
      @NonNull ImageView ivDate, @NonNull ImageView ivEdit, @NonNull LinearLayout lDate,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.ivDate = ivDate;
    this.ivEdit = ivEdit;
    this.lDate = lDate;
    this.tvDate = tvDate;
  }

  /**
   * @return the root view of this binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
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
  public static LayoutAppointmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. The caller
    // supplies them when it adds the view somewhere.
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
  public static LayoutAppointmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root itself, which is what
    // bind needs. The parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_appointment_date, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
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
  public static LayoutAppointmentDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id.
    int id;
    // Views are checked in declaration order and the first missing one ends the search. The
    // exception names only that one id, even when several are absent.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lDate;
      LinearLayout lDate = ViewBindings.findChildViewById(rootView, id);
      if (lDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after all five
      // children were found.
      return new LayoutAppointmentDateBinding((FrameLayout) rootView, imageView9, ivDate, ivEdit,
          lDate, tvDate);
    }
    // getResourceName turns the numeric id left in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
