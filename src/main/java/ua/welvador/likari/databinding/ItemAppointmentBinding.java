/*
 * Binds item_appointment, a ConstraintLayout root with cancel and info texts, a background view, a
 * Group, a text, an included appointment layout and telemedicine and online views. inflate builds
 * the tree and passes the root to bind. bind resolves nine ids in order, wraps include14 in
 * LayoutAppointmentBinding and returns a holder with final fields. If an id is missing, bind
 * throws a NullPointerException naming the first one not found.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCancel;

  @NonNull
  public final TextView bInfo;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View deletedBackground;

  /**
   * Group is a ConstraintLayout helper; visibility set on it is applied to the views it
   * references, so a single call changes them together.
   */
  @NonNull
  public final Group deletedGroup;

  @NonNull
  public final TextView deletedText;

  /**
   * Nested binding of the included appointment layout; its children are reached through
   * include14's own fields.
   */
  @NonNull
  public final LayoutAppointmentBinding include14;

  @NonNull
  public final LinearLayout lTelemedecine;

  /**
   * The field name is the camel-case form of the layout id tv_online, which bind looks up.
   */
  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTelemedecine;

  private ItemAppointmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bCancel,
      @NonNull TextView bInfo, @NonNull View deletedBackground, @NonNull Group deletedGroup,
      @NonNull TextView deletedText, @NonNull LayoutAppointmentBinding include14,
      @NonNull LinearLayout lTelemedecine, @NonNull TextView tvOnline,
      @NonNull TextView tvTelemedecine) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bInfo = bInfo;
    this.deletedBackground = deletedBackground;
    this.deletedGroup = deletedGroup;
    this.deletedText = deletedText;
    this.include14 = include14;
    this.lTelemedecine = lTelemedecine;
    this.tvOnline = tvOnline;
    this.tvTelemedecine = tvTelemedecine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; with attachToParent true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the nine ids below rootView and a ConstraintLayout root; the order of
   * lookups decides which id a failure reports.
   */
  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bCancel;
      TextView bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bInfo;
      TextView bInfo = ViewBindings.findChildViewById(rootView, id);
      if (bInfo == null) {
        break missingId;
      }

      id = R.id.deletedBackground;
      View deletedBackground = ViewBindings.findChildViewById(rootView, id);
      if (deletedBackground == null) {
        break missingId;
      }

      id = R.id.deletedGroup;
      Group deletedGroup = ViewBindings.findChildViewById(rootView, id);
      if (deletedGroup == null) {
        break missingId;
      }

      id = R.id.deletedText;
      TextView deletedText = ViewBindings.findChildViewById(rootView, id);
      if (deletedText == null) {
        break missingId;
      }

      id = R.id.include14;
      View include14 = ViewBindings.findChildViewById(rootView, id);
      if (include14 == null) {
        break missingId;
      }
      // The nested bind checks the appointment layout's own children and can throw before
      // lTelemedecine is looked up.
      LayoutAppointmentBinding binding_include14 = LayoutAppointmentBinding.bind(include14);

      id = R.id.lTelemedecine;
      LinearLayout lTelemedecine = ViewBindings.findChildViewById(rootView, id);
      if (lTelemedecine == null) {
        break missingId;
      }

      // The resource id uses an underscore, unlike the camel-case ids around it; renaming it in
      // the layout changes this constant, not the field name written here.
      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvTelemedecine;
      TextView tvTelemedecine = ViewBindings.findChildViewById(rootView, id);
      if (tvTelemedecine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemAppointmentBinding((ConstraintLayout) rootView, bCancel, bInfo,
          deletedBackground, deletedGroup, deletedText, binding_include14, lTelemedecine, tvOnline,
          tvTelemedecine);
    }
    // For example, if only tvTelemedecine is absent, id holds R.id.tvTelemedecine here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
