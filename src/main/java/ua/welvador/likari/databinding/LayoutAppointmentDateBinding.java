package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Подготовленный для связывания класс, содержащий все представления для макета {@code R.layout.layout_appointment_date}.
 */
@SuppressWarnings("unused")
public final class LayoutAppointmentDateBinding implements ViewBinding {
  /**
   * Kept with its concrete FrameLayout type so getRoot can return it without a cast. It is the
   * same object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  /**
   * Поле привязки
   */
  public final ImageView imageView9;

  @NonNull
  /**
   * Поле привязки
   */
  public final ImageView ivDate;

  @NonNull
  /**
   * Поле привязки
   */
  public final ImageView ivEdit;

  @NonNull
  /**
   * Поле привязки
   */
  public final LinearLayout lDate;

  @NonNull
  /**
   * Поле привязки
   */
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind. bind calls it only after every view below was
   * found, so no field is ever null.
   */
  private LayoutAppointmentDateBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView9,
      @NonNull ImageView ivDate, @NonNull ImageView ivEdit, @NonNull LinearLayout lDate,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.ivDate = ivDate;
    this.ivEdit = ivEdit;
    this.lDate = lDate;
    this.tvDate = tvDate;
  }

  /**
   * @return корневое представление этой привязки.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Раздувает макет и создаёт экземпляр привязки.
   *
   * @param inflater LayoutInflater, используемый для надувания макета
   * Note for Java developers: This is {@code View} inflater, not the binding inflater!
   * @return Новый экземпляр привязки сгенерированного класса.
   */
  @NonNull
  public static LayoutAppointmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. The caller
    // supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Раздувает макет и создаёт экземпляр привязки.
   *
   * @param inflater LayoutInflater, используемый для надувания макета
   * @param parent Необязательно. Корневое представление для присоединения или привязки параметров макета.
   * @param attachToParent Следует ли добавлять раздутый макет к представлению {@code parent}.
   * @return Новый экземпляр привязки сгенерированного класса.
   */
  @NonNull
  public static LayoutAppointmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root itself, which is what
    // bind needs. The parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_appointment_date, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Привязывает существующее представление для подготовленного класса привязки.
   *
   * Note that вызывающий сайт несет ответственность за обеспечение того, чтобы макет, используемый в {@code rootView}, и макет, используемый для создания связанного класса, совпадали.
   *
   * @param rootView корневое представление для привязки.
   * @return Новый экземпляр привязки сгенерированного класса.
   */
  @NonNull
  public static LayoutAppointmentDateBinding bind(@NonNull View rootView) {
    // При отсутствии представления выходит из блока, оставляя его идентификатор в id.
    int id;
    // Views are checked in declaration order and the first missing one ends the search. The
    // exception names only that one id, even when several are absent.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lDate;
      LinearLayout lDate = ViewBindings.findChildViewById(rootView, id);
      if (lDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after all five
      // children were found.
      return new LayoutAppointmentDateBinding((FrameLayout) rootView, imageView9, ivDate, ivEdit,
          lDate, tvDate);
    }
    // getResourceName turns the numeric id left in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
