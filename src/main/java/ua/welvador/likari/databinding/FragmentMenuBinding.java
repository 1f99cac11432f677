/*
 * Binds the views of the fragment_menu layout, whose controls include logout, share, support, city
 * and patient choice, plus a nested bottom-sheet binding. The inflate overloads create the view
 * tree and pass it to bind. bind resolves each child by ID in a fixed order, wraps the included
 * bottom sheet in its own binding, and only then builds the instance through the private
 * constructor. A binding is tied to one view tree for its whole life, and any missing required
 * view stops construction with an exception.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Every public field is final and non-null once the constructor has run. Callers may use the
 * fields without null checks for as long as they hold this binding.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bAuthMenu;

  @NonNull
  public final LinearLayout bChoosePatient;

  @NonNull
  public final ImageView bCross;

  @NonNull
  public final LinearLayout bLogout;

  @NonNull
  public final LinearLayout bShare;

  @NonNull
  public final LinearLayout bSupport;

  @NonNull
  public final LinearLayout changeCity;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView63;

  /**
   * Holds the binding of an included layout, not a view. The bottom sheet's own children are
   * reached through its fields.
   */
  @NonNull
  public final BottomsheetChoosePatientBinding lBottomsheetChoosePatient;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout someMenu;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Only bind calls this, and only after all twenty lookups have succeeded.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bAuthMenu,
      @NonNull LinearLayout bChoosePatient, @NonNull ImageView bCross,
      @NonNull LinearLayout bLogout, @NonNull LinearLayout bShare, @NonNull LinearLayout bSupport,
      @NonNull LinearLayout changeCity, @NonNull TextView cityName, @NonNull ImageView imageView61,
      @NonNull ImageView imageView62, @NonNull ImageView imageView63,
      @NonNull BottomsheetChoosePatientBinding lBottomsheetChoosePatient,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout someMenu, @NonNull TextView textView8,
      @NonNull TextView textView91, @NonNull TextView textView92, @NonNull TextView textView93,
      @NonNull TextView tvAvatar, @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.bAuthMenu = bAuthMenu;
    this.bChoosePatient = bChoosePatient;
    this.bCross = bCross;
    this.bLogout = bLogout;
    this.bShare = bShare;
    this.bSupport = bSupport;
    this.changeCity = changeCity;
    this.cityName = cityName;
    this.imageView61 = imageView61;
    this.imageView62 = imageView62;
    this.imageView63 = imageView63;
    this.lBottomsheetChoosePatient = lBottomsheetChoosePatient;
    this.progressBar = progressBar;
    this.someMenu = someMenu;
    this.textView8 = textView8;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.tvAvatar = tvAvatar;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching even when a parent is given. The parent still
    // shapes the layout params, and addView below attaches only when the caller asks. A true flag
    // with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Stores the ID being looked up. Once the labeled block is left early, it identifies the view
    // that was not found.
    int id;
    // Each lookup either succeeds or jumps past the return to the throw. No partly bound instance
    // ever escapes, and the first missing ID in written order is the one reported.
    missingId: {
      id = R.id.bAuthMenu;
      // Searches the views under rootView for this ID and yields null if none matches; the local's
      // type sets the expected class.
      TextView bAuthMenu = ViewBindings.findChildViewById(rootView, id);
      if (bAuthMenu == null) {
        break missingId;
      }

      id = R.id.bChoosePatient;
      LinearLayout bChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (bChoosePatient == null) {
        break missingId;
      }

      id = R.id.bCross;
      ImageView bCross = ViewBindings.findChildViewById(rootView, id);
      if (bCross == null) {
        break missingId;
      }

      id = R.id.bLogout;
      LinearLayout bLogout = ViewBindings.findChildViewById(rootView, id);
      if (bLogout == null) {
        break missingId;
      }

      id = R.id.bShare;
      LinearLayout bShare = ViewBindings.findChildViewById(rootView, id);
      if (bShare == null) {
        break missingId;
      }

      id = R.id.bSupport;
      LinearLayout bSupport = ViewBindings.findChildViewById(rootView, id);
      if (bSupport == null) {
        break missingId;
      }

      id = R.id.changeCity;
      LinearLayout changeCity = ViewBindings.findChildViewById(rootView, id);
      if (changeCity == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.lBottomsheetChoosePatient;
      // The include is found as a generic View first; its typed lookups are left to its own
      // binding class.
      View lBottomsheetChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetChoosePatient == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, ahead of the remaining lookups in this
      // layout.
      BottomsheetChoosePatientBinding binding_lBottomsheetChoosePatient = BottomsheetChoosePatientBinding.bind(lBottomsheetChoosePatient);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.someMenu;
      LinearLayout someMenu = ViewBindings.findChildViewById(rootView, id);
      if (someMenu == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A missing view is therefore reported
      // before a root of the wrong type, which fails with ClassCastException at this point.
      return new FragmentMenuBinding((ConstraintLayout) rootView, bAuthMenu, bChoosePatient, bCross,
          bLogout, bShare, bSupport, changeCity, cityName, imageView61, imageView62, imageView63,
          binding_lBottomsheetChoosePatient, progressBar, someMenu, textView8, textView91,
          textView92, textView93, tvAvatar, tvPatientName);
    }
    // The full resource name makes the message specific, e.g. "Missing required view with ID:
    // ua.welvador.likari:id/tvPatientName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
