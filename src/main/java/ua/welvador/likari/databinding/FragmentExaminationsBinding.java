/*
 * Builds a typed holder for the views of the fragment_examinations layout, either by inflating
 * that layout or by binding a view tree that already exists. Both inflate overloads end in bind,
 * which looks up every required id under the root in a fixed order and calls the private
 * constructor only after all of them are found, so no field of an instance is ever null. If an id
 * is missing, the lookups stop there and bind throws with that id's resource name. The view with
 * id include2 is stored as a nested LayoutToolbarBinding, not as a raw view.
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

public final class FragmentExaminationsBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding that bind builds from the view with id include2, not that view
   * itself.
   */
  @NonNull
  public final LayoutToolbarBinding include2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCancer;

  @NonNull
  public final RecyclerView rvFluo;

  @NonNull
  public final TextView tvCancer;

  @NonNull
  public final TextView tvFluo;

  @NonNull
  public final TextView tvNothingFound;

  private FragmentExaminationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding include2, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCancer, @NonNull RecyclerView rvFluo, @NonNull TextView tvCancer,
      @NonNull TextView tvFluo, @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.include2 = include2;
    this.progressBar = progressBar;
    this.rvCancer = rvCancer;
    this.rvFluo = rvFluo;
    this.tvCancer = tvCancer;
    this.tvFluo = tvFluo;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExaminationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExaminationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can come from it, and attaching is left to
    // the lines below, so bind gets the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_examinations, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExaminationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include2 = LayoutToolbarBinding.bind(include2);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCancer;
      RecyclerView rvCancer = ViewBindings.findChildViewById(rootView, id);
      if (rvCancer == null) {
        break missingId;
      }

      id = R.id.rvFluo;
      RecyclerView rvFluo = ViewBindings.findChildViewById(rootView, id);
      if (rvFluo == null) {
        break missingId;
      }

      id = R.id.tvCancer;
      TextView tvCancer = ViewBindings.findChildViewById(rootView, id);
      if (tvCancer == null) {
        break missingId;
      }

      id = R.id.tvFluo;
      TextView tvFluo = ViewBindings.findChildViewById(rootView, id);
      if (tvFluo == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast comes after them, so a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentExaminationsBinding((ConstraintLayout) rootView, binding_include2,
          progressBar, rvCancer, rvFluo, tvCancer, tvFluo, tvNothingFound);
    }
    // Example: if rvCancer is absent, id still holds R.id.rvCancer, the views found before it are
    // dropped, and the message ends with a name such as <package>:id/rvCancer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
