/*
 * Gives callers typed, pre-resolved references to the views of the fragment_my_info layout. Either
 * inflate overload builds the tree from that layout and passes its root to bind. bind resolves
 * each required child by id, wraps the included toolbar in its own LayoutToolbarBinding and hands
 * everything to the private constructor. bind is the only way to get an instance, so every public
 * field is non-null once one exists; a missing view makes bind throw rather than return a partial
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class FragmentMyInfoBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so a tree whose top element is not a
   * ConstraintLayout fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final FieldView fvBirthDate;

  @NonNull
  public final FieldView fvDeclarationNumber;

  @NonNull
  public final FieldView fvFio;

  @NonNull
  public final FieldView fvInn;

  @NonNull
  public final FieldView fvSex;

  /**
   * Holds a nested binding built from the view found at include6, not that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding include6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvIdCards;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Called only from bind after every lookup has succeeded, so no argument arrives null and each
   * field is assigned exactly once.
   */
  private FragmentMyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView divider2,
      @NonNull FieldView fvBirthDate, @NonNull FieldView fvDeclarationNumber,
      @NonNull FieldView fvFio, @NonNull FieldView fvInn, @NonNull FieldView fvSex,
      @NonNull LayoutToolbarBinding include6, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvIdCards,
      @NonNull TextView textView10, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.fvBirthDate = fvBirthDate;
    this.fvDeclarationNumber = fvDeclarationNumber;
    this.fvFio = fvFio;
    this.fvInn = fvInn;
    this.fvSex = fvSex;
    this.include6 = include6;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.rvIdCards = rvIdCards;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is built without a container's layout
   * parameters and is left for the caller to place.
   */
  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout parameters and the addView
    // below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated fragment_my_info tree; each lookup searches beneath rootView,
   * never rootView itself.
   */
  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so if fvFio and fvInn were both
    // absent the exception would name fvFio.
    missingId: {
      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.fvBirthDate;
      FieldView fvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (fvBirthDate == null) {
        break missingId;
      }

      id = R.id.fvDeclarationNumber;
      FieldView fvDeclarationNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvDeclarationNumber == null) {
        break missingId;
      }

      id = R.id.fvFio;
      FieldView fvFio = ViewBindings.findChildViewById(rootView, id);
      if (fvFio == null) {
        break missingId;
      }

      id = R.id.fvInn;
      FieldView fvInn = ViewBindings.findChildViewById(rootView, id);
      if (fvInn == null) {
        break missingId;
      }

      id = R.id.fvSex;
      FieldView fvSex = ViewBindings.findChildViewById(rootView, id);
      if (fvSex == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      // The found include view is passed to LayoutToolbarBinding.bind, and the constructor
      // receives the resulting nested binding, not the view.
      LayoutToolbarBinding binding_include6 = LayoutToolbarBinding.bind(include6);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rvIdCards;
      RecyclerView rvIdCards = ViewBindings.findChildViewById(rootView, id);
      if (rvIdCards == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      return new FragmentMyInfoBinding((ConstraintLayout) rootView, divider2, fvBirthDate,
          fvDeclarationNumber, fvFio, fvInn, fvSex, binding_include6, progressBar, rvContacts,
          rvIdCards, textView10, textView11);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing textView11
    // is reported by a name ending in :id/textView11 rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
