/*
 * Connects the views of the fragment_appointments_list layout to typed final fields: a
 * RecyclerView, two ProgressBars, a TextView and one included layout. inflate builds the tree and
 * passes it to bind. bind looks up each required view in order, stops at the first absent one, and
 * reports that view by its resource name. The included layout gets its own IncompleteLayoutBinding
 * during the same pass, so its children are reached through that object.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentAppointmentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id incompleteLayout, not a plain View.
   */
  @NonNull
  public final IncompleteLayoutBinding incompleteLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Has its own id, separate from progressBar, and bind requires both bars to be present.
   */
  @NonNull
  public final ProgressBar progressBarMini;

  @NonNull
  public final RecyclerView rvAppointments;

  @NonNull
  public final TextView tvNothingFound;

  private FragmentAppointmentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncompleteLayoutBinding incompleteLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarMini, @NonNull RecyclerView rvAppointments,
      @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.incompleteLayout = incompleteLayout;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.rvAppointments = rvAppointments;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so bind always gets the layout root; attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so if progressBar is found but progressBarMini is absent, the
    // break leaves id at R.id.progressBarMini and the message names that view.
    missingId: {
      id = R.id.incompleteLayout;
      View incompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (incompleteLayout == null) {
        break missingId;
      }
      // Any failure inside IncompleteLayoutBinding.bind happens here, before progressBar and the
      // views after it are checked.
      IncompleteLayoutBinding binding_incompleteLayout = IncompleteLayoutBinding.bind(incompleteLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarMini;
      ProgressBar progressBarMini = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMini == null) {
        break missingId;
      }

      id = R.id.rvAppointments;
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentAppointmentsListBinding((ConstraintLayout) rootView,
          binding_incompleteLayout, progressBar, progressBarMini, rvAppointments, tvNothingFound);
    }
    // Turns the id into a name such as "ua.welvador.likari:id/rvAppointments", so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
