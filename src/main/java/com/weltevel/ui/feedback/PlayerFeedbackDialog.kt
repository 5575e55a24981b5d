/*
 * Bottom dialog that lets the user either report a problem with a live activity or cancel.
 * newInstance stores the LiveActRes in the fragment arguments under "extra_key", and onCreate
 * reads it back into liveAct. The report button forwards it under the same key to the
 * "player_feedback" route, which PlayerFeedbackActivity handles, and then dismisses the dialog.
 * The other overrides wrap their super calls with NBS tracing hooks.
 */
package com.weltevel.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chenenyu.router.Router
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.weltevel.databinding.AlivcDialogFeedbackBinding
import com.weltevel.entity.LiveActRes
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import res.StyleRes

@NBSInstrumented
class PlayerFeedbackDialog : BaseDialogFragment() {

    private lateinit var binding: AlivcDialogFeedbackBinding
    private var liveAct: LiveActRes? = null

    companion object {
        /**
         * Creates a full-scale dialog shown from the bottom that can be cancelled and closes on an
         * outside touch. liveAct may be null, in which case the feedback activity finishes as soon
         * as it starts.
         */
        fun newInstance(liveAct: LiveActRes?): PlayerFeedbackDialog {
            val dialog = PlayerFeedbackDialog()
            val bundle = Bundle()
            // Keeping the value in arguments rather than in a field lets it survive fragment
            // recreation, since onCreate reads it back from there.
            bundle.putSerializable("extra_key", liveAct)
            dialog.arguments = bundle
            dialog.setScale(1F)
            dialog.isCancelable = true
            dialog.setCanceledOnTouchOutside(true)
            dialog.setShowFromBottom(true)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        /* NBS */NBSTraceEngine.startTracingInFragment(PlayerFeedbackDialog::class.java.name)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes.Dialog_CommonTheme);
        // The safe cast yields null when the argument is missing or has another type.
        liveAct = (arguments?.getSerializable("extra_key") ?: null) as? LiveActRes
        /* NBS */NBSFragmentSession.fragmentOnCreateEnd(PlayerFeedbackDialog::class.java.name);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /* NBS */NBSFragmentSession.fragmentOnCreateViewBegin(PlayerFeedbackDialog::class.java.name,"com.weltevel.ui.feedback.PlayerFeedbackDialog" ,container);

        binding = AlivcDialogFeedbackBinding.inflate(inflater, container, false)
        val root = binding.root
        /* NBS */NBSFragmentSession.fragmentOnCreateViewEnd(PlayerFeedbackDialog::class.java.name,"com.weltevel.ui.feedback.PlayerFeedbackDialog");return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reportTv.clickWithTrigger {
            // The key must match the one PlayerFeedbackActivity reads, or that activity finishes
            // without showing the form.
            Router.build("player_feedback")
                .with("extra_key", liveAct).go(binding.reportTv.context)
            // dismissAllowingStateLoss lets the dialog close even if the host's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.cancelTv.clickWithTrigger {
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        /* NBS */NBSFragmentSession.getInstance().fragmentSessionPause(PlayerFeedbackDialog::class.java!!.getName(), this);
        super.onPause()
    }

    override fun onResume() {
        /* NBS */NBSFragmentSession.fragmentSessionResumeBegin(PlayerFeedbackDialog::class.java.name,"com.weltevel.ui.feedback.PlayerFeedbackDialog");
        super.onResume()
        /* NBS */NBSFragmentSession.fragmentSessionResumeEnd(PlayerFeedbackDialog::class.java.name,"com.weltevel.ui.feedback.PlayerFeedbackDialog");
    }

    override fun onStart() {
        /* NBS */NBSFragmentSession.getInstance().fragmentSessionStarted(PlayerFeedbackDialog::class.java!!.getName(),"com.weltevel.ui.feedback.PlayerFeedbackDialog",this);
        super.onStart()
        /* NBS */NBSFragmentSession.fragmentStartEnd(PlayerFeedbackDialog::class.java.name,"com.weltevel.ui.feedback.PlayerFeedbackDialog");
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,PlayerFeedbackDialog::class.java.getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
