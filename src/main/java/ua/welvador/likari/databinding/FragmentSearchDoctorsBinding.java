/*
 * Binds the fragment_search_doctors layout to typed, non-null fields so callers skip manual id
 * lookups. Either inflate overload builds the tree from the layout and hands its root to bind.
 * bind resolves every required child in a fixed order and wraps each of the three included layouts
 * in its own binding class. A view that cannot be found aborts binding with an exception naming
 * that view's resource id. getRoot returns the root so a host can attach or display it.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentSearchDoctorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSortBinding bSort;

  @NonNull
  public final LayoutToolbarSearchBinding include9;

  /**
   * Binding for an included layout, giving typed access to the views inside it.
   */
  @NonNull
  public final LayoutDatePickerBinding lDatePicker;

  /**
   * Kept as a plain LinearLayout reference, so unlike bSort it is not wrapped in a binding class.
   */
  @NonNull
  public final LinearLayout lSort;

  @NonNull
  public final RecyclerView lSortingMode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarMini;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvNothingFound;

  private FragmentSearchDoctorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSortBinding bSort, @NonNull LayoutToolbarSearchBinding include9,
      @NonNull LayoutDatePickerBinding lDatePicker, @NonNull LinearLayout lSort,
      @NonNull RecyclerView lSortingMode, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarMini, @NonNull RecyclerView rvResults,
      @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.bSort = bSort;
    this.include9 = include9;
    this.lDatePicker = lDatePicker;
    this.lSort = lSort;
    this.lSortingMode = lSortingMode;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.rvResults = rvResults;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_search_doctors, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the root is added to it with
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDoctorsBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds the missing view's id for the message below.
    missingId: {
      id = R.id.bSort;
      View bSort = ViewBindings.findChildViewById(rootView, id);
      if (bSort == null) {
        break missingId;
      }
      // Binding the included root at once means a missing view inside it throws from that bind,
      // before the ids that follow are checked.
      LayoutSortBinding bSortBinding = LayoutSortBinding.bind(bSort);

      id = R.id.include9;
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding include9Binding = LayoutToolbarSearchBinding.bind(include9);

      id = R.id.lDatePicker;
      View lDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (lDatePicker == null) {
        break missingId;
      }
      LayoutDatePickerBinding lDatePickerBinding = LayoutDatePickerBinding.bind(lDatePicker);

      id = R.id.lSort;
      // The lookup result is taken as LinearLayout; the view found under this id must be of that
      // type.
      LinearLayout lSort = ViewBindings.findChildViewById(rootView, id);
      if (lSort == null) {
        break missingId;
      }

      id = R.id.lSortingMode;
      RecyclerView lSortingMode = ViewBindings.findChildViewById(rootView, id);
      if (lSortingMode == null) {
        break missingId;
      }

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

      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentSearchDoctorsBinding((ConstraintLayout) rootView, bSortBinding,
          include9Binding, lDatePickerBinding, lSort, lSortingMode, progressBar, progressBarMini,
          rvResults, tvNothingFound);
    }
    // Reached only through a break; the name comes from the resources of rootView, and only the
    // first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
