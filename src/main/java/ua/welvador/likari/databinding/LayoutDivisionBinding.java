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
 * Binding class holding every view of the layout {@code R.layout.layout_division}.
 */
@SuppressWarnings("unused")
public final class LayoutDivisionBinding implements ViewBinding {
  /**
   * This is the same view as divisionLayout, held as a ConstraintLayout so getRoot returns it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCall;

  @NonNull
  public final ConstraintLayout divisionLayout;

  @NonNull
  public final ImageView ivDivisionAvatar;

  /**
   * A nested binding for an included layout, not a View. Its own getRoot gives the included root.
   */
  @NonNull
  public final LayoutNameAndAddressBinding lInfo;

  @NonNull
  public final LayoutRatingBinding lRating;

  @NonNull
  public final TextView tvDivisionName;

  /**
   * Private, so instances come only from bind. rootView and divisionLayout are always the same
   * object.
   */
  private LayoutDivisionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bCall,
      @NonNull ConstraintLayout divisionLayout, @NonNull ImageView ivDivisionAvatar,
      @NonNull LayoutNameAndAddressBinding lInfo, @NonNull LayoutRatingBinding lRating,
      @NonNull TextView tvDivisionName) {
    this.rootView = rootView;
    this.bCall = bCall;
    this.divisionLayout = divisionLayout;
    this.ivDivisionAvatar = ivDivisionAvatar;
    this.lInfo = lInfo;
    this.lRating = lRating;
    this.tvDivisionName = tvDivisionName;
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
  public static LayoutDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the caller
    // adds the view.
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
  public static LayoutDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_division, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null.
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
  public static LayoutDivisionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id.
    int id;
    // Views are checked in field order. The first missing one stops the search, and only its id is
    // named.
    missingId: {
      id = R.id.bCall;
      TextView bCall = ViewBindings.findChildViewById(rootView, id);
      if (bCall == null) {
        break missingId;
      }

      // divisionLayout is the root's own id, so the root is cast instead of searched. A wrong root
      // type throws ClassCastException before any later view is looked up.
      ConstraintLayout divisionLayout = (ConstraintLayout) rootView;

      id = R.id.ivDivisionAvatar;
      ImageView ivDivisionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDivisionAvatar == null) {
        break missingId;
      }

      // lInfo is found as a plain View because it is the root of an included layout. The nested
      // binding class then types its contents.
      id = R.id.lInfo;
      View lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the included layout
      // is missing. That exception leaves this method directly, bypassing the message below.
      LayoutNameAndAddressBinding binding_lInfo = LayoutNameAndAddressBinding.bind(lInfo);

      id = R.id.lRating;
      View lRating = ViewBindings.findChildViewById(rootView, id);
      if (lRating == null) {
        break missingId;
      }
      // As with lInfo, a view missing inside the included rating layout throws from the nested
      // bind, not from this block.
      LayoutRatingBinding binding_lRating = LayoutRatingBinding.bind(lRating);

      id = R.id.tvDivisionName;
      TextView tvDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionName == null) {
        break missingId;
      }

      return new LayoutDivisionBinding((ConstraintLayout) rootView, bCall, divisionLayout,
          ivDivisionAvatar, binding_lInfo, binding_lRating, tvDivisionName);
    }
    // Reached only for views checked directly here, never for failures inside the nested bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
