/*
 * Binds the fragment_vaccinations layout, which holds a toolbar include, a progress bar, a
 * RecyclerView and a text view. inflate creates the tree and passes its root to bind. bind checks
 * the four ids in order, wraps the toolbar include in LayoutToolbarBinding and returns a holder
 * with final fields. If an id is not found, it throws a NullPointerException naming the first one
 * missing.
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

public final class FragmentVaccinationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included toolbar; the toolbar's views are reached through include3's own
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding include3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVaccinations;

  @NonNull
  public final TextView tvNothingFound;

  private FragmentVaccinationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding include3, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvVaccinations, @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.include3 = include3;
    this.progressBar = progressBar;
    this.rvVaccinations = rvVaccinations;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the returned root is the layout itself; when
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentVaccinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vaccinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccinationsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error message.
    int id;
    // Leaving this block by break is the only way to reach the throw below, because the success
    // path returns inside it.
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only after include3 was found; LayoutToolbarBinding.bind checks the toolbar's own
      // children and can throw for them before progressBar is looked up.
      LayoutToolbarBinding binding_include3 = LayoutToolbarBinding.bind(include3);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvVaccinations;
      RecyclerView rvVaccinations = ViewBindings.findChildViewById(rootView, id);
      if (rvVaccinations == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a ConstraintLayout.
      return new FragmentVaccinationsBinding((ConstraintLayout) rootView, binding_include3,
          progressBar, rvVaccinations, tvNothingFound);
    }
    // For example, if rvVaccinations is absent, id holds R.id.rvVaccinations at this point and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
