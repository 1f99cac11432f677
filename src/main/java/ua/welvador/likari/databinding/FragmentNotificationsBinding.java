/*
 * Gives callers typed references to the views of the fragment_notifications layout: the included
 * toolbar as a nested LayoutToolbarBinding, a RecyclerView, two ProgressBars, a SwipeRefreshLayout
 * and a TextView. The inflate overloads build the tree and defer to bind. bind resolves every view
 * once, in field order, and throws a NullPointerException naming the first id it cannot find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding include13;

  @NonNull
  public final RecyclerView listNotifications;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Separate from progressBar, with its own id; both are required, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBarMini;

  /**
   * The lookup in bind assigns to a SwipeRefreshLayout variable, so the view at swipeContainer
   * must be that class or a subclass, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNothingFound;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding include13, @NonNull RecyclerView listNotifications,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarMini,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.include13 = include13;
    this.listNotifications = listNotifications;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.swipeContainer = swipeContainer;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include13;
      View include13 = ViewBindings.findChildViewById(rootView, id);
      if (include13 == null) {
        break missingId;
      }
      // The nested toolbar binding is built from the found include view before the remaining
      // lookups run.
      LayoutToolbarBinding binding_include13 = LayoutToolbarBinding.bind(include13);

      id = R.id.listNotifications;
      RecyclerView listNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listNotifications == null) {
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

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; any earlier null has already jumped past this
      // return to the throw below.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, binding_include13,
          listNotifications, progressBar, progressBarMini, swipeContainer, tvNothingFound);
    }
    // Converts the id kept from the failed lookup into its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
