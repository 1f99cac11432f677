/*
 * Holds typed references to the views of the fragment_search_divisions layout so callers avoid
 * repeated id lookups. The inflate methods build the view tree from that layout and pass its root
 * to bind. bind finds each required child by id, wraps the included layouts in their own binding
 * classes, and fails fast with the resource name of the first view it cannot find. A binding built
 * this way exposes every view as a non-null final field, and getRoot hands back the root so a host
 * can display it.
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

public final class FragmentSearchDivisionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSortBinding bSort;

  @NonNull
  public final LayoutToolbarSearchBinding include9;

  @NonNull
  public final BottomsheetChoosePhoneBinding lBottomsheetPhones;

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

  private FragmentSearchDivisionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSortBinding bSort, @NonNull LayoutToolbarSearchBinding include9,
      @NonNull BottomsheetChoosePhoneBinding lBottomsheetPhones,
      @NonNull RecyclerView lSortingMode, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarMini, @NonNull RecyclerView rvResults,
      @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.bSort = bSort;
    this.include9 = include9;
    this.lBottomsheetPhones = lBottomsheetPhones;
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
  public static FragmentSearchDivisionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDivisionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_search_divisions, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDivisionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores the id before searching, so a break leaves id naming the view that was
    // not found; success returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.bSort;
      View bSort = ViewBindings.findChildViewById(rootView, id);
      if (bSort == null) {
        break missingId;
      }
      // The included root goes to that layout's own bind, which checks its inner views and can
      // throw from there before this method checks the next id.
      LayoutSortBinding bSortBinding = LayoutSortBinding.bind(bSort);

      id = R.id.include9;
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding include9Binding = LayoutToolbarSearchBinding.bind(include9);

      id = R.id.lBottomsheetPhones;
      View lBottomsheetPhones = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetPhones == null) {
        break missingId;
      }
      BottomsheetChoosePhoneBinding lBottomsheetPhonesBinding = BottomsheetChoosePhoneBinding.bind(lBottomsheetPhones);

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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSearchDivisionsBinding((ConstraintLayout) rootView, bSortBinding,
          include9Binding, lBottomsheetPhonesBinding, lSortingMode, progressBar, progressBarMini,
          rvResults, tvNothingFound);
    }
    // getResourceName turns the int id into its readable resource name for the message; because
    // checks run in order, only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
