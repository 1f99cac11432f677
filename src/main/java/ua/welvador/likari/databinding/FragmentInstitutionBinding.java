/*
 * Binds the views of the fragment_institution layout into one object whose fields are all found
 * before it is built. The inflate overloads inflate the layout, attach it to the parent if asked,
 * and pass the root to bind. bind checks six ids in order and throws with the name of the first
 * one that has no view. Two of them are include roots that become nested bindings of different
 * types, a LayoutDivisionBinding and a LayoutToolbarBinding.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentInstitutionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout only after every lookup
   * has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView14;

  /**
   * Nested binding built from the include11 view with LayoutDivisionBinding.bind, while include7
   * uses LayoutToolbarBinding instead.
   */
  @NonNull
  public final LayoutDivisionBinding include11;

  @NonNull
  public final LayoutToolbarBinding include7;

  @NonNull
  public final RecyclerView rvDivisions;

  @NonNull
  public final TextView textView19;

  private FragmentInstitutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView imageView14,
      @NonNull LayoutDivisionBinding include11, @NonNull LayoutToolbarBinding include7,
      @NonNull RecyclerView rvDivisions, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.imageView14 = imageView14;
    this.include11 = include11;
    this.include7 = include7;
    this.rvDivisions = rvDivisions;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is handled by the explicit check that
    // follows.
    View root = inflater.inflate(R.layout.fragment_institution, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstitutionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // Each nested bind runs right after its view is found, so an exception from
      // LayoutDivisionBinding.bind propagates before include7 is even looked up.
      id = R.id.include11;
      View include11 = ViewBindings.findChildViewById(rootView, id);
      if (include11 == null) {
        break missingId;
      }
      LayoutDivisionBinding binding_include11 = LayoutDivisionBinding.bind(include11);

      id = R.id.include7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include7 = LayoutToolbarBinding.bind(include7);

      id = R.id.rvDivisions;
      RecyclerView rvDivisions = ViewBindings.findChildViewById(rootView, id);
      if (rvDivisions == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Runs only when all six ids resolved; each nested binding is passed in place of its raw
      // view.
      return new FragmentInstitutionBinding((ConstraintLayout) rootView, imageView12, imageView14,
          binding_include11, binding_include7, rvDivisions, textView19);
    }
    // Example: with include11 missing, id holds R.id.include11, include7 is never checked, and the
    // message names include11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
