/*
 * Binds fragment_doctor_metrics, a ConstraintLayout root holding rvMetrics and tvNoData, to
 * non-null fields. inflate builds the tree and passes the root to bind, which looks up both views
 * in that order. A missing one ends the search with a NullPointerException naming its id;
 * otherwise the private constructor stores the references.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentDoctorMetricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMetrics;

  @NonNull
  public final TextView tvNoData;

  private FragmentDoctorMetricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMetrics, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvMetrics = rvMetrics;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by hand; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_doctor_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorMetricsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.rvMetrics;
      RecyclerView rvMetrics = ViewBindings.findChildViewById(rootView, id);
      if (rvMetrics == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new FragmentDoctorMetricsBinding((ConstraintLayout) rootView, rvMetrics, tvNoData);
    }
    // Example: if rvMetrics is found but tvNoData is not, id equals R.id.tvNoData, and the message
    // is the fixed prefix plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
