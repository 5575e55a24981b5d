/*
 * Shows an HTTP error dialog with a message, sub-message, optional icon and two buttons whose
 * behaviour depends on an integer mode. DialogBuilder writes the texts, mode and icon URL into the
 * fragment's argument bundle. The click listeners are held only on the fragment instance and are
 * set after it is shown. onCreateView inflates the binding and reads the arguments, and
 * onViewCreated then starts a five-second countdown in mode 5 that keeps the positive button
 * disabled. The countdown is cancelled on a negative click and when the view is destroyed, and the
 * listeners are cleared on detach.
 */
package com.welrazo.piaoxingqiu.app.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welrazo.piaoxingqiu.app.R
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.databinding.DialogAppHttpErrorCommonBinding
import com.welrazo.piaoxingqiu.app.ext.CountDownProxyHandler
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.ext.setTextWithVisible
import com.welrazo.piaoxingqiu.app.util.clickEnable
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogBuilder
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import java.lang.reflect.Proxy
import kotlin.math.ceil

/**
 * Http错误提示框
 */
class HttpErrorDialog : BaseDialogFragment() {

    /**
     * Set in onAttach by casting the context. Used for string lookups and for the back press in
     * mode 4.
     */
    private var activity: Activity? = null

    private var negativeListener: View.OnClickListener? = null
    private var positiveListener: View.OnClickListener? = null

    /**
     * The code checks these values: 2, 3 and 5 forward a positive click to positiveListener, 4
     * presses back, 3 also sets up the negative button as a back button, and 5 adds the retry
     * countdown. Any other value only dismisses.
     */
    private var mode = 0

    private var countDownHelper: CountDownTimer? = null

    private lateinit var binding: DialogAppHttpErrorCommonBinding

    private fun initViews() {
        // Falls back to 0 when there are no arguments, so the positive button just dismisses.
        mode = arguments?.getInt(DialogBuilder.BUNDLE_MODE, 0) ?: 0

        setTextWithGone(binding.tvComments, arguments?.getString(DialogBuilder.BUNDLE_COMMENTS, ""))

        setTextWithGone(binding.tvSubComment, arguments?.getString(DialogBuilder.BUNDLE_SUB_COMMENTS, ""))

        loadIcon()

        setupPositiveButton()
        setupNegativeButton()
    }


    /**
     * The timer runs for 5000 ms and ticks every 1000 ms. Cancelling the previous timer first
     * means a repeated call never leaves two timers writing to the same button.
     */
    private fun startCountDown() {
        // 仅模式 5 需要倒计时后才能重试
        if (mode != 5)
            return

        countDownHelper?.cancel()
        countDownHelper = CountDownTimer(5000, 1000).setCountDownListener(
            CountDownListenerImpl(this)
        ).start()

    }

    /**
     * Drives the positive button's enabled state and label while the retry countdown runs.
     */
    private inner class CountDownListenerImpl(private val dialog: HttpErrorDialog) : CountDownListener {

        // 未覆写的回调交给代理的空实现
        private val countDownListener = Proxy.newProxyInstance(
            CountDownListener::class.java.classLoader,
            arrayOf<Class<*>>(CountDownListener::class.java),
            CountDownProxyHandler
        ) as CountDownListener

        /**
         * Starting is handled like a tick, so the button is disabled and labelled as soon as the
         * timer starts.
         */
        override fun onCountDownStart(millisLeft: Long) {
            onCountDownTick(millisLeft)
        }

        @SuppressLint("SetTextI18n")
        override fun onCountDownTick(millisLeft: Long) {
            dialog.binding.tvPositive.isEnabled = false
            // The seconds are rounded up. For example, 4300 ms becomes 4.3, ceil gives 5, and the
            // label reads "5" plus the suffix. Any value from 1 to 1000 ms shows 1.
            dialog.binding.tvPositive.text =
                "${ceil(millisLeft.div(1000.0)).toInt()}${activity?.getString(
                    R.string.try_again_second
                )}"
        }

        /**
         * Re-enables the button and restores the plain retry label once the time has run out.
         */
        override fun onCountDownFinish() {
            dialog.binding.tvPositive.isEnabled = true
            dialog.binding.tvPositive.text = activity?.getString(R.string.try_again)
        }

        override fun onCountDownCancel() {
            countDownListener.onCountDownCancel()
        }
    }


    /**
     * The error drawable is shown only if a non-empty URL fails to load. With no URL, ivIcon keeps
     * whatever the layout gives it.
     */
    private fun loadIcon() {
        val iconUrl: String? = arguments?.getString(DialogBuilder.BUNDLE_ICON_URL, "")
        if (!iconUrl.isNullOrEmpty()) {
            Glide.with(this).load(iconUrl)
                .error(R.drawable.ic_status_http_limit)
                .into(binding.ivIcon)
        }
    }

    /**
     * Explicit negative text takes precedence. In mode 3 the label falls back to the back string.
     * Otherwise the text is left alone.
     */
    private fun setupNegativeButton() {
        val negativeText = arguments?.getString(DialogBuilder.BUNDLE_NEGATIVE_TEXT)
        if (!negativeText.isNullOrEmpty()) {
            setTextWithGone(binding.tvNegative, negativeText)
        } else {
            if (mode == 3) {
                setTextWithGone(binding.tvNegative, activity?.getString(R.string.text_back))
            }
        }

        binding.tvNegative.setOnClickListener {
            if (clickEnable()) {
                // Stops the countdown before dismissing, so no tick touches the button after the
                // click.
                countDownHelper?.cancel()
                dismiss()
                // A supplied listener replaces the default mode 3 behaviour of pressing back on
                // the host.
                if (negativeListener != null) {
                    negativeListener!!.onClick(it)
                } else {
                    if (mode == 3) {
                        getActivity()?.onBackPressed()
                    }
                }

            }
        }
    }

    /**
     * Called only from DialogBuilder.showAllowingStateLoss, after the fragment instance exists.
     */
    private fun setNegativeListener(listener: View.OnClickListener?) {
        negativeListener = listener
    }

    private fun setPositiveListener(listener: View.OnClickListener?) {
        positiveListener = listener
    }

    private fun setupPositiveButton() {
        val text = arguments?.getString(DialogBuilder.BUNDLE_ACT_TEXT, "")
        setTextWithVisible(binding.tvPositive, text)

        // The dialog is dismissed before the mode action runs. Modes outside 2–5 do nothing beyond
        // dismissing.
        binding.tvPositive.setOnClickListener {
            if (clickEnable()) {
                dismiss()
                when (mode) {
                    2, 3, 5 -> positiveListener?.onClick(it)
                    4 -> activity?.onBackPressed()
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the dialog is attached to a context that is not an
        // Activity.
        activity = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initViews runs, because every setup step writes into it.
        binding = DialogAppHttpErrorCommonBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels the timer so its callbacks stop writing to views that are being destroyed.
        countDownHelper?.cancel()
        super.onDestroyView()
    }

    override fun onDetach() {
        negativeListener = null
        positiveListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so the countdown listener can safely reach tvPositive.
        startCountDown()
    }

    class DialogBuilder constructor(
        context: Context,
        fragmentManager: FragmentManager
    ) :
        BaseDialogBuilder(context, fragmentManager, HttpErrorDialog::class.java) {

        private var comments: String? = null
        private var subComments: String? = null
        /**
         * Stays 0 unless setMode is called, which leaves the positive button with no action.
         */
        private var mode = 0
        private var negativeListener: View.OnClickListener? = null
        private var positiveListener: View.OnClickListener? = null
        private var actText: String? = null
        private var negativeText: String? = null
        private var iconUrl: String? = null

        companion object {
            const val BUNDLE_COMMENTS = "bundle_comments"
            const val BUNDLE_SUB_COMMENTS = "bundle_sub_comments"
            const val BUNDLE_MODE = "bundle_mode"
            const val BUNDLE_ACT_TEXT = "bundle_act_text"
            const val BUNDLE_NEGATIVE_TEXT = "bundle_negative_text"
            const val BUNDLE_ICON_URL = "bundle_icon_url"
        }


        fun setComments(comments: String?): DialogBuilder {
            this.comments = comments
            return this
        }

        fun setOnNegativeClick(listener: View.OnClickListener?): DialogBuilder {
            negativeListener = listener
            return this
        }

        fun setOnPositiveClick(listener: View.OnClickListener?): DialogBuilder {
            positiveListener = listener
            return this
        }

        fun setSubComments(subComments: String?): DialogBuilder {
            this.subComments = subComments
            return this
        }

        fun setMode(mode: Int?): DialogBuilder {
            // A null mode becomes 0, so the bundle always receives a plain int.
            this.mode = if (mode == null) {
                0
            } else {
                mode
            }
            return this
        }

        fun setActText(actText: String?): DialogBuilder {
            this.actText = actText
            return this
        }

        fun setNegativeText(negativeText: String?): DialogBuilder {
            this.negativeText = negativeText
            return this
        }

        fun setIconUrl(iconUrl: String?): DialogBuilder {
            this.iconUrl = iconUrl
            return this
        }

        /**
         * The listeners are not put into the bundle. They are handed to the created fragment here,
         * so only this path wires them up.
         */
        override fun showAllowingStateLoss(): BaseDialogFragment {
            val dialog: HttpErrorDialog = super.showAllowingStateLoss() as HttpErrorDialog
            dialog.setNegativeListener(negativeListener)
            dialog.setPositiveListener(positiveListener)
            return dialog
        }

        override fun createArguments(): Bundle {
            val bundle = super.createArguments()
            // A null string is stored as null. When the dialog reads it back with getString(key,
            // ""), it gets the empty default instead.
            bundle.putString(BUNDLE_COMMENTS, comments)
            bundle.putString(BUNDLE_SUB_COMMENTS, subComments)
            bundle.putInt(BUNDLE_MODE, mode)
            bundle.putString(BUNDLE_ACT_TEXT, actText)
            bundle.putString(BUNDLE_NEGATIVE_TEXT, negativeText)
            bundle.putString(BUNDLE_ICON_URL, iconUrl)
            return bundle
        }
    }

    companion object {

        @JvmStatic
        fun createBuilder(context: Context, fragmentManager: FragmentManager): DialogBuilder {
            // Every builder starts with scale 0.9 and with outside-touch cancelling turned off.
            // Callers can still override these before showing.
            val builder = DialogBuilder(context, fragmentManager)
            builder.setScale(0.9f).setCancelableOnTouchOutside(false)
            return builder
        }
    }

}
