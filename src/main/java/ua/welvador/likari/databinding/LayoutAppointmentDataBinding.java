/*
 * Binds the layout_appointment_data layout, a ConstraintLayout root with three EditFieldView
 * inputs for name, surname and reason, four asterisk ImageViews, a birthday row held in its own
 * ConstraintLayout with two TextViews, and a further TextView. inflate creates the view tree from
 * the layout resource and passes the root to bind, which resolves all eleven children by id and
 * returns a holder only when each lookup succeeds. A caller that needs one of these views reads
 * the public field instead of searching the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.EditFieldView;

public final class LayoutAppointmentDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditFieldView evFioName;

  @NonNull
  public final EditFieldView evFioSurname;

  @NonNull
  public final EditFieldView evReason;

  @NonNull
  public final ImageView ivAsteriskBirthday;

  @NonNull
  public final ImageView ivAsteriskFioName;

  @NonNull
  public final ImageView ivAsteriskFioSurname;

  @NonNull
  public final ImageView ivAsteriskReason;

  @NonNull
  public final ConstraintLayout lBirthDay;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so every instance is built by bind with all eleven views already checked for null.
   */
  private LayoutAppointmentDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditFieldView evFioName, @NonNull EditFieldView evFioSurname,
      @NonNull EditFieldView evReason, @NonNull ImageView ivAsteriskBirthday,
      @NonNull ImageView ivAsteriskFioName, @NonNull ImageView ivAsteriskFioSurname,
      @NonNull ImageView ivAsteriskReason, @NonNull ConstraintLayout lBirthDay,
      @NonNull TextView tvBirthDate, @NonNull TextView tvBirthdayLabel, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.evFioName = evFioName;
    this.evFioSurname = evFioSurname;
    this.evReason = evReason;
    this.ivAsteriskBirthday = ivAsteriskBirthday;
    this.ivAsteriskFioName = ivAsteriskFioName;
    this.ivAsteriskFioSurname = ivAsteriskFioSurname;
    this.ivAsteriskReason = ivAsteriskReason;
    this.lBirthDay = lBirthDay;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, making the returned view the ConstraintLayout root;
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_appointment_data, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentDataBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block serves as the shared exit for all eleven lookups; the id assigned just
    // before each lookup decides the name in the error message.
    missingId: {
      id = R.id.evFioName;
      EditFieldView evFioName = ViewBindings.findChildViewById(rootView, id);
      if (evFioName == null) {
        break missingId;
      }

      id = R.id.evFioSurname;
      EditFieldView evFioSurname = ViewBindings.findChildViewById(rootView, id);
      if (evFioSurname == null) {
        break missingId;
      }

      id = R.id.evReason;
      EditFieldView evReason = ViewBindings.findChildViewById(rootView, id);
      if (evReason == null) {
        break missingId;
      }

      id = R.id.ivAsteriskBirthday;
      ImageView ivAsteriskBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivAsteriskBirthday == null) {
        break missingId;
      }

      id = R.id.ivAsteriskFioName;
      ImageView ivAsteriskFioName = ViewBindings.findChildViewById(rootView, id);
      if (ivAsteriskFioName == null) {
        break missingId;
      }

      id = R.id.ivAsteriskFioSurname;
      ImageView ivAsteriskFioSurname = ViewBindings.findChildViewById(rootView, id);
      if (ivAsteriskFioSurname == null) {
        break missingId;
      }

      id = R.id.ivAsteriskReason;
      ImageView ivAsteriskReason = ViewBindings.findChildViewById(rootView, id);
      if (ivAsteriskReason == null) {
        break missingId;
      }

      id = R.id.lBirthDay;
      // The assignment to a ConstraintLayout variable casts the found view, so a view with this id
      // of another type throws ClassCastException instead of reaching the null check.
      ConstraintLayout lBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (lBirthDay == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvBirthdayLabel;
      TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      // tvText is the last lookup; if, say, only tvBirthdayLabel and tvText are absent, the
      // message names tvBirthdayLabel.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root itself must also be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAppointmentDataBinding((ConstraintLayout) rootView, evFioName, evFioSurname,
          evReason, ivAsteriskBirthday, ivAsteriskFioName, ivAsteriskFioSurname, ivAsteriskReason,
          lBirthDay, tvBirthDate, tvBirthdayLabel, tvText);
    }
    // getResourceName maps the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
