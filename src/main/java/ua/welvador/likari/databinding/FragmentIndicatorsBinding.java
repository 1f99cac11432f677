/*
 * Gives typed access to the views of the fragment_indicators layout, either by inflating it or by
 * binding an existing tree. Every path ends in bind, which checks fourteen ids in a fixed order
 * and builds the object only if each one resolves, so each public field holds a found view. The
 * first id that has no matching view stops the lookups, and its resource name goes into the thrown
 * NullPointerException. The include with id include6 is turned into a LayoutToolbarBinding as soon
 * as its view is found, before the ids after it are checked.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class FragmentIndicatorsBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot; bind casts it to ConstraintLayout only
   * after every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each FieldView field is found by its id in the same way as the framework views and stored with
   * the type the lookup was assigned to.
   */
  @NonNull
  public final FieldView fvAllergy;

  @NonNull
  public final FieldView fvAsthma;

  @NonNull
  public final FieldView fvBloodType;

  @NonNull
  public final FieldView fvContraindications;

  @NonNull
  public final FieldView fvDiabetes;

  @NonNull
  public final FieldView fvHypertension;

  @NonNull
  public final FieldView fvIntolerance;

  @NonNull
  public final ImageView imageView13;

  /**
   * Holds the LayoutToolbarBinding created inside bind from the view with id include6.
   */
  @NonNull
  public final LayoutToolbarBinding include6;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one; it sits under the root and is
   * a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout lDostupniLiky;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDostupniLiky;

  @NonNull
  public final TextView tvDostupniLiky2;

  @NonNull
  public final TextView tvLikyTitle;

  private FragmentIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FieldView fvAllergy, @NonNull FieldView fvAsthma, @NonNull FieldView fvBloodType,
      @NonNull FieldView fvContraindications, @NonNull FieldView fvDiabetes,
      @NonNull FieldView fvHypertension, @NonNull FieldView fvIntolerance,
      @NonNull ImageView imageView13, @NonNull LayoutToolbarBinding include6,
      @NonNull ConstraintLayout lDostupniLiky, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDostupniLiky, @NonNull TextView tvDostupniLiky2,
      @NonNull TextView tvLikyTitle) {
    this.rootView = rootView;
    this.fvAllergy = fvAllergy;
    this.fvAsthma = fvAsthma;
    this.fvBloodType = fvBloodType;
    this.fvContraindications = fvContraindications;
    this.fvDiabetes = fvDiabetes;
    this.fvHypertension = fvHypertension;
    this.fvIntolerance = fvIntolerance;
    this.imageView13 = imageView13;
    this.include6 = include6;
    this.lDostupniLiky = lDostupniLiky;
    this.progressBar = progressBar;
    this.tvDostupniLiky = tvDostupniLiky;
    this.tvDostupniLiky2 = tvDostupniLiky2;
    this.tvLikyTitle = tvLikyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, ready for the caller to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays false here; the check below
    // attaches the root explicitly, so the tree handed to bind is the same either way.
    View root = inflater.inflate(R.layout.fragment_indicators, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicatorsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fvAllergy;
      FieldView fvAllergy = ViewBindings.findChildViewById(rootView, id);
      if (fvAllergy == null) {
        break missingId;
      }

      id = R.id.fvAsthma;
      FieldView fvAsthma = ViewBindings.findChildViewById(rootView, id);
      if (fvAsthma == null) {
        break missingId;
      }

      id = R.id.fvBloodType;
      FieldView fvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (fvBloodType == null) {
        break missingId;
      }

      id = R.id.fvContraindications;
      FieldView fvContraindications = ViewBindings.findChildViewById(rootView, id);
      if (fvContraindications == null) {
        break missingId;
      }

      id = R.id.fvDiabetes;
      FieldView fvDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (fvDiabetes == null) {
        break missingId;
      }

      id = R.id.fvHypertension;
      FieldView fvHypertension = ViewBindings.findChildViewById(rootView, id);
      if (fvHypertension == null) {
        break missingId;
      }

      id = R.id.fvIntolerance;
      FieldView fvIntolerance = ViewBindings.findChildViewById(rootView, id);
      if (fvIntolerance == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // Finding include6 only proves that the view exists; the nested bind on the next line runs
      // at once, and any exception it throws propagates before lDostupniLiky and the later ids are
      // checked.
      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include6 = LayoutToolbarBinding.bind(include6);

      id = R.id.lDostupniLiky;
      ConstraintLayout lDostupniLiky = ViewBindings.findChildViewById(rootView, id);
      if (lDostupniLiky == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDostupniLiky;
      TextView tvDostupniLiky = ViewBindings.findChildViewById(rootView, id);
      if (tvDostupniLiky == null) {
        break missingId;
      }

      id = R.id.tvDostupniLiky2;
      TextView tvDostupniLiky2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDostupniLiky2 == null) {
        break missingId;
      }

      id = R.id.tvLikyTitle;
      TextView tvLikyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikyTitle == null) {
        break missingId;
      }

      // All fourteen lookups have passed at this point, and the constructor arguments follow the
      // same order as the fields it assigns.
      return new FragmentIndicatorsBinding((ConstraintLayout) rootView, fvAllergy, fvAsthma,
          fvBloodType, fvContraindications, fvDiabetes, fvHypertension, fvIntolerance, imageView13,
          binding_include6, lDostupniLiky, progressBar, tvDostupniLiky, tvDostupniLiky2,
          tvLikyTitle);
    }
    // Only the first missing id is reported: if imageView13 and tvLikyTitle are both absent, the
    // break at imageView13 ends the block, so tvLikyTitle is never checked and only imageView13's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
