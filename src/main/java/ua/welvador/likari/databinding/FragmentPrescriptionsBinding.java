/*
 * Gives callers typed references to the views of the fragment_prescriptions layout, including two
 * nested bindings: a LayoutToolbarBinding from the include5 view and an IncompleteLayoutBinding
 * from the incompleteLayout view. inflate builds the tree, and bind resolves each view once, in
 * field order, before the private constructor stores them. The first view bind cannot find stops
 * construction with a NullPointerException naming that id.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentPrescriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LayoutToolbarBinding include5;

  /**
   * A nested binding, built in bind from the view at incompleteLayout right after the toolbar
   * include is bound.
   */
  @NonNull
  public final IncompleteLayoutBinding incompleteLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecipes;

  /**
   * Looked up by R.id.top_border, so the layout names this view with the underscored id while the
   * field uses topBorder.
   */
  @NonNull
  public final Barrier topBorder;

  @NonNull
  public final TextView tvNoData;

  /**
   * Reached only from bind once all seven lookups succeed, so every argument is non-null.
   */
  private FragmentPrescriptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull LayoutToolbarBinding include5, @NonNull IncompleteLayoutBinding incompleteLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecipes, @NonNull Barrier topBorder,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.button = button;
    this.include5 = include5;
    this.incompleteLayout = incompleteLayout;
    this.progressBar = progressBar;
    this.rvRecipes = rvRecipes;
    this.topBorder = topBorder;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prescriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrescriptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include5 = LayoutToolbarBinding.bind(include5);

      id = R.id.incompleteLayout;
      View incompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (incompleteLayout == null) {
        break missingId;
      }
      // Bound only after the incompleteLayout lookup succeeds, so its bind always receives a
      // non-null view.
      IncompleteLayoutBinding binding_incompleteLayout = IncompleteLayoutBinding.bind(incompleteLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecipes;
      RecyclerView rvRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipes == null) {
        break missingId;
      }

      id = R.id.top_border;
      Barrier topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; otherwise this fails with
      // a ClassCastException even though every child was found.
      return new FragmentPrescriptionsBinding((ConstraintLayout) rootView, button, binding_include5,
          binding_incompleteLayout, progressBar, rvRecipes, topBorder, tvNoData);
    }
    // For example, a missing tvNoData yields a message ending in :id/tvNoData, provided every
    // earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
