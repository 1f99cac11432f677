/*
 * Connects the ten child views of the fragment_barcode layout to typed final fields. inflate
 * builds the tree and passes it to bind, which looks up each view in a fixed order and builds the
 * object only if all are present. There are no included layouts, so every field is a plain View
 * subtype. If a view is missing, bind reports the first one missing by its resource name instead
 * of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Holds the views of fragment_barcode. Its root is a FrameLayout, unlike the ConstraintLayout
 * roots of most other screens here.
 */
public final class FragmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bCross;

  /**
   * Typed as a LinearLayout, not a single widget, so the layout element with id bMode must be a
   * LinearLayout. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bMode;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivCodeIcon;

  /**
   * Uses the same id name as the progress bar in other layouts; bind only searches under this
   * root, so the lookups do not mix.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFio;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  private FragmentBarcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView bCross,
      @NonNull LinearLayout bMode, @NonNull ImageView ivBarcode, @NonNull ImageView ivCodeIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCode, @NonNull TextView tvFio,
      @NonNull TextView tvMode, @NonNull TextView tvPhoneNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bCross = bCross;
    this.bMode = bMode;
    this.ivBarcode = ivBarcode;
    this.ivCodeIcon = ivCodeIcon;
    this.progressBar = progressBar;
    this.tvCode = tvCode;
    this.tvFio = tvFio;
    this.tvMode = tvMode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the FrameLayout root is inflated without container layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout's own root; attaching happens by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check sets id before testing. If bCross through tvCode are found and tvFio is absent,
    // id stays at R.id.tvFio and only tvFio is reported, even when later views are missing as
    // well.
    missingId: {
      id = R.id.bCross;
      ImageView bCross = ViewBindings.findChildViewById(rootView, id);
      if (bCross == null) {
        break missingId;
      }

      id = R.id.bMode;
      LinearLayout bMode = ViewBindings.findChildViewById(rootView, id);
      if (bMode == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      // Each found view must have the Java type it is assigned to. A layout element of another
      // class under this id throws ClassCastException instead of breaking out to the missing-view
      // message.
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivCodeIcon;
      ImageView ivCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFio;
      TextView tvFio = ViewBindings.findChildViewById(rootView, id);
      if (tvFio == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a FrameLayout, so binding a tree whose root is a ConstraintLayout throws
      // ClassCastException here after all lookups succeed.
      return new FragmentBarcodeBinding((FrameLayout) rootView, bCross, bMode, ivBarcode,
          ivCodeIcon, progressBar, tvCode, tvFio, tvMode, tvPhoneNumber, tvTitle);
    }
    // Gives a name such as "ua.welvador.likari:id/tvTitle" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException when bind is called, so no @NonNull field
    // ever holds null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
