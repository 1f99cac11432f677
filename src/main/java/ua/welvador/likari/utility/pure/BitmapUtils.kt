/*
 * Moves bitmaps between files, byte arrays and Base64 text, and makes rotated, cropped or scaled
 * copies. File streams are wrapped in Sentry's instrumented streams. Encoding always produces
 * JPEG: quality 85 for files and 75 for byte arrays and Base64.
 */
package ua.welvador.likari.utility.pure

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Base64
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    @Throws(FileNotFoundException::class)
    fun toFile(path: String, bitmap: Bitmap, quality: Int = 85) {
        // use closes the stream even if compress throws; JPEG output drops any transparency.
        SentryFileOutputStream.Factory.create(FileOutputStream(path), path)
            .use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) }
    }

    /**
     * If the file cannot be decoded, decodeFile returns null, and the non-null Bitmap return type
     * makes this call throw.
     */
    fun fromFile(path: String): Bitmap = BitmapFactory.Options()
        .apply { this.inPreferredConfig = Bitmap.Config.ARGB_8888 }
        .let { BitmapFactory.decodeFile(path, it) }

    @Throws(IOException::class)
    fun bytesFromFile(path: String): ByteArray = File(path)
        .let {
            // The file length is cast to Int to size the buffer; an empty file yields an empty
            // array.
            val byteArray = ByteArray(it.length().toInt())
            val buf = BufferedInputStream(SentryFileInputStream.Factory.create(FileInputStream(it), it))
            buf.read(byteArray, 0, byteArray.size)
            buf.close()
            byteArray
        }

    fun toBase64(bitmap: Bitmap): String = bitmap.let {
        Base64.encodeToString(BitmapUtils.toByteArray(bitmap), Base64.DEFAULT)
    }

    /**
     * Undecodable bytes make decodeByteArray return null, which the non-null return type turns
     * into a thrown exception.
     */
    fun fromByteArray(byteArray: ByteArray): Bitmap = byteArray
        .let { BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, null) }

    fun toByteArray(bitmap: Bitmap, quality: Int = 75): ByteArray = ByteArrayOutputStream()
            .also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            .toByteArray()

    /**
     * Rotating a 100x50 bitmap by 90 gives 50x100. Angles that are not multiples of 90 enlarge the
     * bitmap to hold the rotated bounds, and filtering smooths the result.
     */
    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap = Matrix()
            .apply { this.postRotate(degrees.toFloat()) }
            .let { Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, it, true) }

    /**
     * The rect must lie inside the bitmap, or createBitmap throws IllegalArgumentException.
     */
    fun crop(bitmap: Bitmap, rect: Rect): Bitmap =
            Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())

    /**
     * Sizes truncate: a 101x51 bitmap at ratio 0.5 becomes 50x25. A ratio that drives a side to 0
     * makes createScaledBitmap throw.
     */
    fun scale(bitmap: Bitmap, ratio: Float): Bitmap =
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), false)

    /**
     * Keeps the aspect ratio: width 200 on a 400x300 bitmap gives ratio 0.5 and a 200x150 result.
     */
    fun scale(bitmap: Bitmap, width: Int): Bitmap = width.toFloat()
            .let { it / bitmap.width }
            .let { Bitmap.createScaledBitmap(bitmap, (bitmap.width * it).toInt(), (bitmap.height * it).toInt(), false) }
}
