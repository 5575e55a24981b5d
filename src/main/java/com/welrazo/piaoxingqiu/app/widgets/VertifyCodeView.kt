/*
 * Draws a row of single-character cells over an EditText, four or six of them, and reports what
 * has been typed. The constructor reads the XML attributes first, then inflates the layout and
 * sets the margins, and only then adds a TextWatcher. That order matters because initViews depends
 * on codeCount and the spacing values, and the watcher needs etCodeInput to exist. Each text
 * change goes to onInputListener and is then copied into the cells, which show one character each
 * and mark their underline as selected.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.common.font.FontTextView
import com.welrazo.piaoxingqiu.app.util.AppUtils

/**
 * The layout always holds six cells; four-digit mode hides cells five and six through their
 * Groups.
 */
class VertifyCodeView : RelativeLayout {
    /**
     * Called on every text change, before the cells are redrawn. If it is null, changes are only
     * shown in the cells.
     */
    var onInputListener: OnInputListener? = null

    /**
     * Only 4 and 6 get their own margin and visibility setup in initViews. The EditText length
     * limit uses this value whatever it is.
     */
    private var codeCount = 4

    private lateinit var viewLineOne: View
    private lateinit var tvCodeOne: FontTextView
    private lateinit var viewLineTwo: View
    private lateinit var tvCodeTwo: FontTextView
    private lateinit var viewLineThree: View
    private lateinit var tvCodeThree: FontTextView
    private lateinit var viewLineFour: View
    private lateinit var tvCodeFour: FontTextView
    private lateinit var viewLineFive: View
    private lateinit var tvCodeFive: FontTextView
    private lateinit var viewLineSix: View
    private lateinit var tvCodeSix: FontTextView
    private lateinit var groupCodeFive: Group
    private lateinit var groupCodeSix: Group
    private lateinit var etCodeInput: EditText

    /**
     * These hold the raw constants until readAttributes overwrites them with pixel values, which
     * happens before anything reads them.
     */
    private var codeDefaultPaddingLeft = CODE_DEFAULT_PADDING_LEFT
    private var codeDefaultPaddingRight = CODE_DEFAULT_PADDING_RIGHT
    private var codeDefaultSpacing = CODE_DEFAULT_SPACING

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Order is required: attributes, then views, then the watcher. Views are laid out from the
     * attribute values, and the watcher attaches to the inflated EditText.
     */
    constructor(context: Context, attrs: AttributeSet?,  defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
        initViews()
        setupTextWatcher()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // getDimension returns pixels. So each fallback passes its dp constant through
        // AppUtils.dipToPx, keeping XML values and defaults in the same unit.
        context.obtainStyledAttributes(attrs, R.styleable.VertifyCodeView).apply {
            codeCount = getInt(R.styleable.VertifyCodeView_vcv_codeCount, CODE_COUNT_FOUR)
            codeDefaultPaddingLeft =
                getDimension(R.styleable.VertifyCodeView_vcv_codeDefaultPaddingLeft, AppUtils.dipToPx(context, CODE_DEFAULT_PADDING_LEFT).toFloat())
            codeDefaultPaddingRight =
                getDimension(R.styleable.VertifyCodeView_vcv_codeDefaultPaddingRight, AppUtils.dipToPx(context, CODE_DEFAULT_PADDING_RIGHT).toFloat())
            codeDefaultSpacing =
                getDimension(R.styleable.VertifyCodeView_vcv_codeDefaultSpacing, AppUtils.dipToPx(context, CODE_DEFAULT_SPACING).toFloat())
        }.recycle()
    }

    private fun setupTextWatcher() {
        etCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // For codeCount 4, typing "12" calls onInput("12"), and "1234" calls
            // onComplete("1234"). Deleting back to "123" goes to onInput again.
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty string, which clears every cell.
                val totalCode = s?.toString() ?: ""
                if (totalCode.length == codeCount) {
                    onInputListener?.onComplete(totalCode)
                } else {
                    onInputListener?.onInput(totalCode)
                }

                // The cells are refreshed after the listener runs, so a listener that reads the
                // cells still sees the previous state.
                setTextCode(totalCode)
            }
        })
    }

    private fun initViews() {
        // Inflates into this view, so the findViewById calls below search the inflated children.
        inflate(context, R.layout.layout_vertify_code, this)

        viewLineOne = findViewById(R.id.view_line_one)
        tvCodeOne = findViewById(R.id.tv_code_one)
        viewLineTwo = findViewById(R.id.view_line_two)
        tvCodeTwo = findViewById(R.id.tv_code_two)
        viewLineThree = findViewById(R.id.view_line_three)
        tvCodeThree = findViewById(R.id.tv_code_three)
        viewLineFour = findViewById(R.id.view_line_four)
        tvCodeFour = findViewById(R.id.tv_code_four)
        viewLineFive = findViewById(R.id.view_line_five)
        tvCodeFive = findViewById(R.id.tv_code_five)
        viewLineSix = findViewById(R.id.view_line_six)
        tvCodeSix = findViewById(R.id.tv_code_six)
        groupCodeFive = findViewById(R.id.group_code_five)
        groupCodeSix = findViewById(R.id.group_code_six)
        etCodeInput = findViewById(R.id.et_code_input)

        // The first underline takes the left padding plus the gap to the next cell. Later lines
        // only set a right margin, which is the gap or, on the last visible cell, the right
        // padding.
        val lineOneParams = viewLineOne.layoutParams as ConstraintLayout.LayoutParams
        lineOneParams.setMargins(codeDefaultPaddingLeft.toInt(), 0, codeDefaultSpacing.toInt(), 0)

        val lineTwoParams = viewLineTwo.layoutParams as ConstraintLayout.LayoutParams
        lineTwoParams.rightMargin = codeDefaultSpacing.toInt()

        val lineThreeParams = viewLineThree.layoutParams as ConstraintLayout.LayoutParams
        lineThreeParams.rightMargin = codeDefaultSpacing.toInt()

        // In four-digit mode, cell four is last and takes the right padding. In six-digit mode,
        // cell four takes the normal gap and cell six takes the padding.
        if (codeCount == CODE_COUNT_FOUR) {
            groupCodeFive.visibility = View.GONE
            groupCodeSix.visibility = View.GONE

            val lineFourParams = viewLineFour.layoutParams as ConstraintLayout.LayoutParams
            lineFourParams.rightMargin = codeDefaultPaddingRight.toInt()
        } else if (codeCount == CODE_COUNT_SIX) {
            groupCodeFive.visibility = View.VISIBLE
            groupCodeSix.visibility = View.VISIBLE

            val lineFourParams = viewLineFour.layoutParams as ConstraintLayout.LayoutParams
            lineFourParams.rightMargin = codeDefaultSpacing.toInt()

            val lineFiveParams = viewLineFive.layoutParams as ConstraintLayout.LayoutParams
            lineFiveParams.rightMargin = codeDefaultSpacing.toInt()

            val lineSixParams = viewLineSix.layoutParams as ConstraintLayout.LayoutParams
            lineSixParams.rightMargin = codeDefaultPaddingRight.toInt()
        }

        // Caps the text at codeCount characters. This keeps the length from going past the point
        // where onComplete fires.
        etCodeInput.filters = arrayOf(InputFilter.LengthFilter(codeCount))
    }

    /**
     * Fills all six cells, whatever codeCount is. Each cell gets the character at its index, or ""
     * if the input is shorter. For "123", cells one to three show 1, 2, 3 with selected
     * underlines, and cells four to six are cleared and unselected.
     */
    private fun setTextCode(inputStr: String) {
        val charOne = if (inputStr.length >= 1) inputStr[0].toString() else ""
        val charTwo = if (inputStr.length >= 2) inputStr[1].toString() else ""
        val charThree = if (inputStr.length >= 3) inputStr[2].toString() else ""
        val charFour = if (inputStr.length >= 4) inputStr[3].toString() else ""
        val charFive = if (inputStr.length >= 5) inputStr[4].toString() else ""
        val charSix = if (inputStr.length >= 6) inputStr[5].toString() else ""

        viewLineOne.isSelected = !TextUtils.isEmpty(charOne)
        viewLineTwo.isSelected = !TextUtils.isEmpty(charTwo)
        viewLineThree.isSelected = !TextUtils.isEmpty(charThree)
        viewLineFour.isSelected = !TextUtils.isEmpty(charFour)
        viewLineFive.isSelected = !TextUtils.isEmpty(charFive)
        viewLineSix.isSelected = !TextUtils.isEmpty(charSix)

        tvCodeOne.text = charOne
        tvCodeTwo.text = charTwo
        tvCodeThree.text = charThree
        tvCodeFour.text = charFour
        tvCodeFive.text = charFive
        tvCodeSix.text = charSix
    }

    /**
     * Showing focuses this view and asks the input method for etCodeInput. Hiding uses the
     * EditText's window token.
     */
    fun showKeyBoard(isShow: Boolean) {
        // The safe cast means a missing InputMethodManager turns both branches into no-ops.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (isShow) {
            requestFocus()
            imm?.showSoftInput(etCodeInput, 0)
        } else {
            imm?.hideSoftInputFromWindow(etCodeInput.windowToken, 0)
        }
    }

    /**
     * onComplete gets the text once its length equals codeCount. onInput gets every other state,
     * including the empty string.
     */
    interface OnInputListener {
        fun onComplete(totalCode: String)
        fun onInput(totalCode: String)
    }

    companion object {
        const val CODE_COUNT_FOUR = 4
        const val CODE_COUNT_SIX = 6
        const val CODE_DEFAULT_PADDING_LEFT = 24f
        const val CODE_DEFAULT_PADDING_RIGHT = 24f
        const val CODE_DEFAULT_SPACING = 16f
    }
}
