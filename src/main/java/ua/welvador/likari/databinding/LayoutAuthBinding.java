package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Подготовленный для связывания класс, содержащий все представления для макета {@code R.layout.layout_auth}.
 */
@SuppressWarnings("unused")
public final class LayoutAuthBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, kept as a LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  /**
   * Поле привязки
   */
  public final TextView bAuth;

  @NonNull
  /**
   * Поле привязки
   */
  public final TextView tvAuthText;

  /**
   * Reached only from bind once both views were found, so neither field is null.
   */
  private LayoutAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView bAuth,
      @NonNull TextView tvAuthText) {
    this.rootView = rootView;
    this.bAuth = bAuth;
    this.tvAuthText = tvAuthText;
  }

  /**
   * @return корневое представление этой привязки.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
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
  public static LayoutAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
    // caller adds the view.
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
  public static LayoutAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_auth, parent, false);
    // A null parent combined with attachToParent true fails at addView.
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
  public static LayoutAuthBinding bind(@NonNull View rootView) {
    // При отсутствии представления выходит из блока, оставляя его идентификатор в id.
    int id;
    // bAuth is checked before tvAuthText. When both are missing, the message names bAuth.
    missingId: {
      id = R.id.bAuth;
      TextView bAuth = ViewBindings.findChildViewById(rootView, id);
      if (bAuth == null) {
        break missingId;
      }

      id = R.id.tvAuthText;
      TextView tvAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutAuthBinding((LinearLayout) rootView, bAuth, tvAuthText);
    }
    // Resolves the id that broke out of the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
