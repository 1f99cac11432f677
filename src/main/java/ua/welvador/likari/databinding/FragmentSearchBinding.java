/*
 * Gives callers typed references to the 22 views of the fragment_search layout, each held as a
 * plain field with no nested include bindings. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind resolves all 22 ids beneath the root in field order and
 * only then calls the private constructor. Because each lookup breaks out at its first null, an
 * instance exists only when every view was found; otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import ua.welvador.likari.views.CustomEditText;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView divider4;

  /**
   * Typed as the app's CustomEditText, so the view at etSearch must be that class or a subclass
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lDivisions;

  @NonNull
  public final LinearLayout lDoctors;

  @NonNull
  public final FrameLayout lHistory;

  /**
   * Despite the l prefix it shares with the FrameLayout and LinearLayout fields, this one is a
   * TextView, so ViewGroup methods are not available on it.
   */
  @NonNull
  public final TextView lInitial;

  @NonNull
  public final FrameLayout lNothingFound;

  @NonNull
  public final FrameLayout lResults;

  @NonNull
  public final LinearLayout lSpecializations;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * R.id.progressBar is also used by the other layouts here, but the lookup is scoped beneath this
   * rootView, so it yields this layout's bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResultsDivisions;

  @NonNull
  public final RecyclerView rvResultsDoctors;

  @NonNull
  public final RecyclerView rvResultsSpecializations;

  @NonNull
  public final TextView tvDivisionsTitle;

  @NonNull
  public final TextView tvDoctorsTitle;

  @NonNull
  public final TextView tvSearchDivisions;

  @NonNull
  public final TextView tvSearchDoctors;

  @NonNull
  public final TextView tvSpecializationsTitle;

  /**
   * Takes 23 arguments positionally in field order, many of the same type. Adding or reordering a
   * view means changing the fields, this signature and the call in bind together, and a swapped
   * pair of TextViews would still compile.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView divider,
      @NonNull ImageView divider4, @NonNull CustomEditText etSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout lDivisions, @NonNull LinearLayout lDoctors,
      @NonNull FrameLayout lHistory, @NonNull TextView lInitial,
      @NonNull FrameLayout lNothingFound, @NonNull FrameLayout lResults,
      @NonNull LinearLayout lSpecializations, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvResultsDivisions, @NonNull RecyclerView rvResultsDoctors,
      @NonNull RecyclerView rvResultsSpecializations, @NonNull TextView tvDivisionsTitle,
      @NonNull TextView tvDoctorsTitle, @NonNull TextView tvSearchDivisions,
      @NonNull TextView tvSearchDoctors, @NonNull TextView tvSpecializationsTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider4 = divider4;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.lDivisions = lDivisions;
    this.lDoctors = lDoctors;
    this.lHistory = lHistory;
    this.lInitial = lInitial;
    this.lNothingFound = lNothingFound;
    this.lResults = lResults;
    this.lSpecializations = lSpecializations;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.rvHistory = rvHistory;
    this.rvResultsDivisions = rvResultsDivisions;
    this.rvResultsDoctors = rvResultsDoctors;
    this.rvResultsSpecializations = rvResultsSpecializations;
    this.tvDivisionsTitle = tvDivisionsTitle;
    this.tvDoctorsTitle = tvDoctorsTitle;
    this.tvSearchDivisions = tvSearchDivisions;
    this.tvSearchDoctors = tvSearchDoctors;
    this.tvSpecializationsTitle = tvSpecializationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held at construction; the child fields are references into this same tree.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent, when given, only supplies layout parameters and the
    // explicit addView does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree already inflated from fragment_search; it does not inflate anything
   * itself.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The id variable is reassigned before each lookup, so it holds the id that just failed; with
    // etSearch and ivBack both absent, the message would name etSearch, the earlier one.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider4;
      ImageView divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The lookup's result type comes from the variable, so a view at etSearch of another class
      // fails here with a ClassCastException rather than with the missing-view error.
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lDivisions;
      LinearLayout lDivisions = ViewBindings.findChildViewById(rootView, id);
      if (lDivisions == null) {
        break missingId;
      }

      id = R.id.lDoctors;
      LinearLayout lDoctors = ViewBindings.findChildViewById(rootView, id);
      if (lDoctors == null) {
        break missingId;
      }

      id = R.id.lHistory;
      FrameLayout lHistory = ViewBindings.findChildViewById(rootView, id);
      if (lHistory == null) {
        break missingId;
      }

      id = R.id.lInitial;
      TextView lInitial = ViewBindings.findChildViewById(rootView, id);
      if (lInitial == null) {
        break missingId;
      }

      id = R.id.lNothingFound;
      FrameLayout lNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (lNothingFound == null) {
        break missingId;
      }

      id = R.id.lResults;
      FrameLayout lResults = ViewBindings.findChildViewById(rootView, id);
      if (lResults == null) {
        break missingId;
      }

      id = R.id.lSpecializations;
      LinearLayout lSpecializations = ViewBindings.findChildViewById(rootView, id);
      if (lSpecializations == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvResultsDivisions;
      RecyclerView rvResultsDivisions = ViewBindings.findChildViewById(rootView, id);
      if (rvResultsDivisions == null) {
        break missingId;
      }

      id = R.id.rvResultsDoctors;
      RecyclerView rvResultsDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvResultsDoctors == null) {
        break missingId;
      }

      id = R.id.rvResultsSpecializations;
      RecyclerView rvResultsSpecializations = ViewBindings.findChildViewById(rootView, id);
      if (rvResultsSpecializations == null) {
        break missingId;
      }

      id = R.id.tvDivisionsTitle;
      TextView tvDivisionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionsTitle == null) {
        break missingId;
      }

      id = R.id.tvDoctorsTitle;
      TextView tvDoctorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorsTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchDivisions;
      TextView tvSearchDivisions = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDivisions == null) {
        break missingId;
      }

      id = R.id.tvSearchDoctors;
      TextView tvSearchDoctors = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDoctors == null) {
        break missingId;
      }

      id = R.id.tvSpecializationsTitle;
      TextView tvSpecializationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecializationsTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the root cast still assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, divider, divider4, etSearch,
          ivBack, lDivisions, lDoctors, lHistory, lInitial, lNothingFound, lResults,
          lSpecializations, linearLayout, progressBar, rvHistory, rvResultsDivisions,
          rvResultsDoctors, rvResultsSpecializations, tvDivisionsTitle, tvDoctorsTitle,
          tvSearchDivisions, tvSearchDoctors, tvSpecializationsTitle);
    }
    // Turns the id left from the failed lookup into its package:type/entry name, for example one
    // ending in :id/tvSpecializationsTitle when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
