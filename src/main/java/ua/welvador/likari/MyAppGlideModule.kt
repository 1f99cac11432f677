/*
 * Declares the app's Glide module, which leaves the builder settings unchanged. It also shares
 * prebuilt request options that center-crop images and round their corners. There is one set of
 * options each for doctor images, square doctor images and institution images, each with its own
 * placeholder.
 */
package ua.welvador.likari

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import ua.welvador.likari.utility.CustomApplication
import kotlin.math.roundToInt

@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    companion object {

        /**
         * The corner radius comes from a dimension resource in pixels, rounded to an Int. Each
         * call builds a new RequestOptions, so setting a placeholder on one set never touches the
         * others.
         */
        private fun createBaseOptions(): RequestOptions {
            val radius = CustomApplication.context.resources.getDimension(R.dimen.corner_radius).roundToInt()

            return RequestOptions()
                .transform(
                    MultiTransformation(CenterCrop(), RoundedCorners(radius))
                )
        }

        /**
         * These are built once, when the companion is first accessed, so the application context
         * must be ready by then.
         */
        val doctorDefaultRequestOptions = createBaseOptions().placeholder(R.drawable.im_doctor_placeholder)
        val squareDoctorDefaultRequestOptions = createBaseOptions().placeholder(R.drawable.im_doctor_placeholder_square)
        val institutionDefaultRequestOptions = createBaseOptions().placeholder(R.drawable.im_institution_placeholder)
    }
}
