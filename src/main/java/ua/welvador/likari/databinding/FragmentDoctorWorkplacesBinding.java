/*
 * Binds fragment_doctor_workplaces, a ConstraintLayout root holding rvDivisions, swExistence and
 * tvNoData, to non-null fields. inflate builds the tree and passes the root to bind, which looks
 * up the three views in that order. The first one absent ends the search with a
 * NullPointerException naming its id; only when all three exist does the private constructor store
 * them.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentDoctorWorkplacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDivisions;

  @NonNull
  public final SwitchCompat swExistence;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, passing non-null references in the declared order.
   */
  private FragmentDoctorWorkplacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDivisions, @NonNull SwitchCompat swExistence,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvDivisions = rvDivisions;
    this.swExistence = swExistence;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorWorkplacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorWorkplacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand below, and parent must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_doctor_workplaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorWorkplacesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out with id naming that view;
    // with several missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.rvDivisions;
      RecyclerView rvDivisions = ViewBindings.findChildViewById(rootView, id);
      if (rvDivisions == null) {
        break missingId;
      }

      id = R.id.swExistence;
      SwitchCompat swExistence = ViewBindings.findChildViewById(rootView, id);
      if (swExistence == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to ConstraintLayout, so
      // another root type throws ClassCastException.
      return new FragmentDoctorWorkplacesBinding((ConstraintLayout) rootView, rvDivisions,
          swExistence, tvNoData);
    }
    // Example: if rvDivisions is found but swExistence is not, id equals R.id.swExistence and the
    // message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
