/*
 * Carries the one required AmbContact argument for the prescriptions-on-amb-contact screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "ambContact". The writers
 * choose Parcelable or Serializable storage by checking AmbContact's class at runtime. The readers
 * accept either form and cast it back. Both readers throw IllegalArgumentException when the key is
 * absent or holds null, so a value written by toBundle or toSavedStateHandle reads back through
 * the matching reader.
 */
package ua.welvador.likari.screens.prescriptions_on_amb_contact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.welvador.likari.entity.AmbContact

data class PrescriptionsOnAmbContactFragmentArgs (
  val ambContact: AmbContact
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // The test is on the declared class, not on the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(AmbContact::class.java)) {
      __result.putParcelable("ambContact", this.ambContact as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AmbContact::class.java)) {
      __result.putSerializable("ambContact", this.ambContact as Serializable)
    } else {
      // Reached only when AmbContact implements neither interface; the bundle is then discarded
      // and nothing is returned.
      throw UnsupportedOperationException(AmbContact::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AmbContact::class.java)) {
      // Same precedence as toBundle, so both containers store the value in the same form.
      __result.set("ambContact", this.ambContact as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AmbContact::class.java)) {
      __result.set("ambContact", this.ambContact as Serializable)
    } else {
      throw UnsupportedOperationException(AmbContact::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrescriptionsOnAmbContactFragmentArgs {
      // Gives the bundle this app's class loader so that it can unparcel AmbContact, a class the
      // default loader may not resolve.
      bundle.setClassLoader(PrescriptionsOnAmbContactFragmentArgs::class.java.getClassLoader())
      val __ambContact : AmbContact?
      if (bundle.containsKey("ambContact")) {
        if (Parcelable::class.java.isAssignableFrom(AmbContact::class.java) ||
            Serializable::class.java.isAssignableFrom(AmbContact::class.java)) {
          // bundle.get returns whichever form was stored, so one cast covers both the Parcelable
          // and the Serializable case.
          __ambContact = bundle.get("ambContact") as AmbContact?
        } else {
          throw UnsupportedOperationException(AmbContact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key.
        if (__ambContact == null) {
          throw IllegalArgumentException("Argument \"ambContact\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambContact\" is missing and does not have an android:defaultValue")
      }
      return PrescriptionsOnAmbContactFragmentArgs(__ambContact)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PrescriptionsOnAmbContactFragmentArgs {
      val __ambContact : AmbContact?
      if (savedStateHandle.contains("ambContact")) {
        if (Parcelable::class.java.isAssignableFrom(AmbContact::class.java) ||
            Serializable::class.java.isAssignableFrom(AmbContact::class.java)) {
          // SavedStateHandle keeps live objects, so no class loader setup is needed before
          // reading.
          __ambContact = savedStateHandle.get<AmbContact?>("ambContact")
        } else {
          throw UnsupportedOperationException(AmbContact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ambContact == null) {
          throw IllegalArgumentException("Argument \"ambContact\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambContact\" is missing and does not have an android:defaultValue")
      }
      return PrescriptionsOnAmbContactFragmentArgs(__ambContact)
    }
  }
}
