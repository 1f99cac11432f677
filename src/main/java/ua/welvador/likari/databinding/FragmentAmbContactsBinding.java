/*
 * Binds the contacts list screen: a ConstraintLayout root with an included toolbar, an included
 * incomplete-state layout, a ProgressBar, a RecyclerView, a Barrier and a TextView. inflate
 * creates the tree and calls bind, which checks six IDs in order and wraps the two included views
 * in their own bindings as it goes. It then returns the binding or throws a NullPointerException
 * naming the first missing ID. Unlike the bottom sheet bindings, no field here refers to the root
 * itself.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAmbContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included toolbar, built from the view with ID include4, instead
   * of that raw view.
   */
  @NonNull
  public final LayoutToolbarBinding include4;

  /**
   * Holds a nested binding for the included incomplete-state layout, built the same way in bind.
   */
  @NonNull
  public final IncompleteLayoutBinding incompleteLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAmbContacts;

  /**
   * Barrier is a ConstraintLayout helper view, but bind requires it like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier topBorder;

  @NonNull
  public final TextView tvNothingFound;

  private FragmentAmbContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding include4, @NonNull IncompleteLayoutBinding incompleteLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAmbContacts,
      @NonNull Barrier topBorder, @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.include4 = include4;
    this.incompleteLayout = incompleteLayout;
    this.progressBar = progressBar;
    this.rvAmbContacts = rvAmbContacts;
    this.topBorder = topBorder;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_amb_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbContactsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // The nested toolbar binding is created before the remaining lookups, so its bind runs even
      // if a later ID such as rvAmbContacts turns out to be missing and this method throws.
      LayoutToolbarBinding binding_include4 = LayoutToolbarBinding.bind(include4);

      id = R.id.incompleteLayout;
      View incompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (incompleteLayout == null) {
        break missingId;
      }
      IncompleteLayoutBinding binding_incompleteLayout = IncompleteLayoutBinding.bind(incompleteLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAmbContacts;
      RecyclerView rvAmbContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvAmbContacts == null) {
        break missingId;
      }

      // The ID is spelled top_border while the field is topBorder, so a missing barrier is
      // reported under the name top_border.
      id = R.id.top_border;
      Barrier topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      return new FragmentAmbContactsBinding((ConstraintLayout) rootView, binding_include4,
          binding_incompleteLayout, progressBar, rvAmbContacts, topBorder, tvNothingFound);
    }
    // id holds the failed lookup, so if include4 is present but incompleteLayout is not, the
    // message names incompleteLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
