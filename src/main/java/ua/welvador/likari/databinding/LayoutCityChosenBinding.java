package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Binding class holding every view of the layout {@code R.layout.layout_city_chosen}.
 */
@SuppressWarnings("unused")
public final class LayoutCityChosenBinding implements ViewBinding {
  /**
   * This is the view given to bind, held as a ConstraintLayout so getRoot can return it uncast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bConfirmCity;

  @NonNull
  public final TextView bDiscardCity;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvOblast;

  /**
   * Private and reached only through bind, which passes five found views, so no field is null.
   */
  private LayoutCityChosenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bConfirmCity, @NonNull TextView bDiscardCity,
      @NonNull TextView textView23, @NonNull TextView tvCityName, @NonNull TextView tvOblast) {
    this.rootView = rootView;
    this.bConfirmCity = bConfirmCity;
    this.bDiscardCity = bDiscardCity;
    this.textView23 = textView23;
    this.tvCityName = tvCityName;
    this.tvOblast = tvOblast;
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
  public static LayoutCityChosenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied as LayoutParams until the view
    // is added elsewhere.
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
  public static LayoutCityChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_city_chosen, parent, false);
    // A true attachToParent with a null parent fails at addView.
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
  public static LayoutCityChosenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id.
    int id;
    // The five views are checked in field order. The first one absent stops the search, and only
    // its id is reported.
    missingId: {
      id = R.id.bConfirmCity;
      // The cast to TextView happens on assignment. A different view type under this id throws
      // ClassCastException rather than breaking out.
      TextView bConfirmCity = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmCity == null) {
        break missingId;
      }

      id = R.id.bDiscardCity;
      TextView bDiscardCity = ViewBindings.findChildViewById(rootView, id);
      if (bDiscardCity == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvOblast;
      TextView tvOblast = ViewBindings.findChildViewById(rootView, id);
      if (tvOblast == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new LayoutCityChosenBinding((ConstraintLayout) rootView, bConfirmCity, bDiscardCity,
          textView23, tvCityName, tvOblast);
    }
    // Turns the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
