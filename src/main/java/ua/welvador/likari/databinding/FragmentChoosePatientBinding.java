/*
 * Connects the fragment_choose_patient layout to typed final fields: one TextView and three
 * included layouts. Each include is wrapped in its own binding while bind runs. inflate builds the
 * tree and passes it to bind, which checks the views in a fixed order. It either returns a fully
 * filled object or throws, naming the first view that is missing.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentChoosePatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bNext;

  /**
   * A nested LayoutToolbarBinding built from the view with id include777; the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding include777;

  /**
   * A nested LayoutToolbarSearchBinding built from the view with id include9. It is a different
   * binding class from include777, even though both wrap toolbars.
   */
  @NonNull
  public final LayoutToolbarSearchBinding include9;

  /**
   * Looked up under the id layout_choose_patient, so the id is written differently from this field
   * name.
   */
  @NonNull
  public final LayoutChoosePatientBinding layoutChoosePatient;

  private FragmentChoosePatientBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bNext,
      @NonNull LayoutToolbarBinding include777, @NonNull LayoutToolbarSearchBinding include9,
      @NonNull LayoutChoosePatientBinding layoutChoosePatient) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.include777 = include777;
    this.include9 = include9;
    this.layoutChoosePatient = layoutChoosePatient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_choose_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first. If bNext is found and include777 is absent, the break leaves id
    // at R.id.include777, and include9 and layout_choose_patient are never checked.
    missingId: {
      id = R.id.bNext;
      TextView bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.include777;
      View include777 = ViewBindings.findChildViewById(rootView, id);
      if (include777 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include777 = LayoutToolbarBinding.bind(include777);

      id = R.id.include9;
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_include9 = LayoutToolbarSearchBinding.bind(include9);

      id = R.id.layout_choose_patient;
      View layoutChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePatient == null) {
        break missingId;
      }
      // The nested binds run in order, so a failure inside any of them comes up before the object
      // is built.
      LayoutChoosePatientBinding binding_layoutChoosePatient = LayoutChoosePatientBinding.bind(layoutChoosePatient);

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new FragmentChoosePatientBinding((ConstraintLayout) rootView, bNext,
          binding_include777, binding_include9, binding_layoutChoosePatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException naming the missing view, so no @NonNull field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
