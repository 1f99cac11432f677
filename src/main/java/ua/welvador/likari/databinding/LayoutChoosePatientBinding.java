package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Binding class holding every view of the layout {@code R.layout.layout_choose_patient}.
 */
@SuppressWarnings("unused")
public final class LayoutChoosePatientBinding implements ViewBinding {
  /**
   * This is the object given to bind, typed as LinearLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPatients;

  @NonNull
  public final TextView tvChoosePatientTitle;

  /**
   * Called only from bind after both lookups succeeded, so both fields are non-null.
   */
  private LayoutChoosePatientBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPatients, @NonNull TextView tvChoosePatientTitle) {
    this.rootView = rootView;
    this.rvPatients = rvPatients;
    this.tvChoosePatientTitle = tvChoosePatientTitle;
  }

  /**
   * @return the root view of this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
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
  public static LayoutChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams. The caller sets them
    // when attaching.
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
  public static LayoutChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_choose_patient, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView is called on null.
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
  public static LayoutChoosePatientBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id.
    int id;
    // rvPatients is looked up first, so if both views are missing the exception reports
    // rvPatients.
    missingId: {
      id = R.id.rvPatients;
      // The result is cast to RecyclerView on assignment. A view of another type under this id
      // throws ClassCastException instead of breaking out.
      RecyclerView rvPatients = ViewBindings.findChildViewById(rootView, id);
      if (rvPatients == null) {
        break missingId;
      }

      id = R.id.tvChoosePatientTitle;
      TextView tvChoosePatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePatientTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new LayoutChoosePatientBinding((LinearLayout) rootView, rvPatients,
          tvChoosePatientTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
