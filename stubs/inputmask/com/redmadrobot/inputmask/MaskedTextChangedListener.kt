// Stand-in for the unserved library com.redmadrobot.inputmask (input-mask-android), written from this app's calls.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

/**
 * Formats an EditText's text into a mask such as "+380 [00] [000] [00] [00]": each `0` in brackets
 * takes one digit, characters outside brackets are literals that are kept when typed and inserted
 * otherwise. Reports the digits in the slots and whether every slot is filled.
 */
class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val affineFormats: List<String>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedText: String)
    }

    private class Result(val text: String, val value: String, val complete: Boolean, val caret: Int, val affinity: Int)

    private var caret = 0
    private var inserting = false
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        caret = start + count
        inserting = count > before
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val text = s.toString()
        // maxBy keeps the primary format on a tie.
        val r = (listOf(primaryFormat) + affineFormats).map { apply(it, text) }.maxBy {
            when (affinityCalculationStrategy) { AffinityCalculationStrategy.PREFIX -> it.affinity }
        }
        formatting = true
        if (r.text != text) s.replace(0, s.length, r.text)
        formatting = false
        field.setSelection(r.caret.coerceIn(0, field.length()))
        valueListener?.onTextChanged(r.complete, r.value, r.text)
    }

    private fun apply(format: String, text: String): Result {
        val out = StringBuilder()
        val value = StringBuilder()
        val slots = format.split('[').drop(1).sumOf { it.substringBefore(']').length }
        var i = 0
        var newCaret = 0
        var affinity = 0
        var matching = true
        var bracket = false
        loop@ for (c in format) {
            when {
                c == '[' -> bracket = true
                c == ']' -> bracket = false
                // Any character inside brackets takes one digit in this stub, whereas the library
                // reads each bracket character as its own notation, such as 0 for a required
                // digit, 9 for an optional digit, and others for letters or alphanumerics.
                bracket -> {
                    while (i < text.length && !text[i].isDigit()) { i++; matching = false }
                    if (i == text.length) break@loop
                    out.append(text[i]); value.append(text[i]); i++
                    if (matching) affinity++
                    if (i <= caret) newCaret = out.length
                }
                i < text.length && text[i] == c -> {
                    out.append(c); i++
                    if (matching) affinity++
                    if (i <= caret) newCaret = out.length
                }
                // A literal is inserted before further input, or after the last digit while typing.
                i < text.length || inserting -> { out.append(c); matching = false }
                else -> break@loop
            }
        }
        if (inserting && caret >= text.length) newCaret = out.length
        return Result(out.toString(), value.toString(), value.length == slots, newCaret, affinity)
    }

    companion object {
        /**
         * Only adds the text watcher, whereas the library's installOn also sets the listener as
         * the field's focus listener.
         */
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            affineFormats: List<String>,
            affinityCalculationStrategy: AffinityCalculationStrategy,
            valueListener: ValueListener?
        ): MaskedTextChangedListener = MaskedTextChangedListener(
            primaryFormat, affineFormats, affinityCalculationStrategy, editText, valueListener
        ).also { editText.addTextChangedListener(it) }
    }
}
