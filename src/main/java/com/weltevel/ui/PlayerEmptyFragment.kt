/*
 * Shows a placeholder screen for a live act that cannot be played right now, choosing its layout
 * from the LiveActRes stored in the fragment arguments. Once the view exists, dispatchLiveActState
 * reads that argument and shows either the pre-live appointment panel or an empty-state message,
 * and for a usable act it asks the presenter for a connect token. The presenter replies through
 * setConnectToken, which opens an MQTT client whose command messages refresh the host activity.
 * Reservation state and booking results also come back through the AppointmentView callbacks, and
 * onDestroy disconnects the client.
 */
package com.weltevel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weltavan.framework.utils.countdown.widget.CountDownBar
import com.weltavan.framework.utils.NoticePreferences
import com.welrazo.piaoxingqiu.app.helper.NotificationHelper as NotificationUtils
import com.weltevel.basemvp.BasePlayerFragment
import com.weltevel.databinding.FragmentPlayerStatusEmptyBinding
import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.LiveActRes
import com.weltevel.entity.MqttMsgRes
import com.weltevel.entity.ReservationRes
import com.weltevel.ui.presenter.PlayerAppointmentPresenter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import com.weltavan.android.utility.utils.app.MobileUtils as DeviceUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import livecore.MqttAndroidClientProxy
import livecore.Strings
import livecore.Drawables

@NBSInstrumented
class PlayerEmptyFragment : BasePlayerFragment<PlayerAppointmentPresenter>(), AppointmentView {

    lateinit var binding: FragmentPlayerStatusEmptyBinding

    /**
     * Built on first access, so the disconnect call in onDestroy creates an instance even when no
     * token ever arrived.
     */
    private val mqttAndroidClient: MqttAndroidClientProxy by lazy {
        MqttAndroidClientProxy()
    }

    override fun onCreateViewModel() = PlayerAppointmentPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPlayerStatusEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Disconnects before super.onDestroy so no message listener outlives the fragment.
        mqttAndroidClient.disconnect()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchLiveActState()
    }

    private fun dispatchLiveActState() {
        // The key must match the one used in newInstance, and the safe cast turns a missing or
        // wrong-typed argument into null.
        val liveAct = arguments?.getSerializable("extra_key") as? LiveActRes
        // A null act reaches showErrorState with null, which falls back to the generic data-error
        // text.
        if (liveAct == null || liveAct.isError) {
            showErrorState(liveAct)
            return
        }
        when {
            liveAct.isPreLiving -> {
                requestConnectToken(liveAct.liveActId)
                showPreLivingState(liveAct)
            }
            liveAct.isFinished -> {
                requestConnectToken(liveAct.liveActId)
                showFinishedState()
            }
            liveAct.isOptForbidden -> {
                requestConnectToken(liveAct.liveActId)
                showForbiddenState()
            }
            liveAct.isGeneraPlayBack -> {
                requestConnectToken(liveAct.liveActId)
                showPlayBackState()
            }
            else -> {
                requestConnectToken(liveAct.liveActId)
                showErrorState(liveAct)
            }
        }
    }

    private fun showErrorState(liveAct: LiveActRes?) {
        binding.contentLl.visibility = View.GONE
        binding.emptyLl.visibility = View.VISIBLE
        // Uses the act's own error text when present, otherwise the alivc_data_error string.
        binding.emptyViewTv.text = liveAct?.netErrorComment ?: getString(Strings.alivc_data_error)
        binding.emptyViewIv.setBackgroundResource(Drawables.alivc_empty_status_finished)
    }

    private fun showPlayBackState() {
        binding.contentLl.visibility = View.GONE
        binding.emptyLl.visibility = View.VISIBLE
        binding.emptyViewTv.text = getString(Strings.the_live_finished_genera_video)
        binding.emptyViewIv.setBackgroundResource(Drawables.alivc_empty_status_finished)
    }

    private fun showPreLivingState(liveAct: LiveActRes) {
        binding.contentLl.visibility = View.VISIBLE
        binding.emptyLl.visibility = View.GONE

        // The current reservation state comes back through setAppointmentStatus.
        presenter!!.getAppointmentStatus(liveAct.liveActId)

        // The booking result comes back through postAppointmentStatus.
        binding.appointmentTv.clickWithTrigger {
            presenter!!.postAppointmentStatus(liveAct.liveActId)
        }
        // The resource string takes startTimeText as its format argument.
        binding.nameTv.text = getString(Strings.appointment_start_at_s).format(liveAct.startTimeText)
        liveAct.reserveTime.let {
            // The bar runs only when showCountDown is set and reserveTime is positive. For
            // example, showCountDown true with reserveTime 0 leaves the bar visible but never
            // started.
            if (liveAct.showCountDown) {
                if (it > 0) {
                    binding.countDownBar.startCountDown(it, object : CountDownBar.CountDownListener {
                        override fun onCancel() {
                            super.onCancel()
                        }

                        // When the countdown ends, a host activity that is a LivePlayerView
                        // reloads; any other host does nothing.
                        override fun onFinish() {
                            (activity as? LivePlayerView)?.refresh()
                        }
                    })
                }
            } else {
                binding.countDownBar.visibility = View.GONE
            }

        }
    }

    private fun showFinishedState() {
        binding.contentLl.visibility = View.GONE
        binding.emptyLl.visibility = View.VISIBLE
        binding.emptyViewTv.text = getString(Strings.the_live_finished)
        binding.emptyViewIv.setBackgroundResource(Drawables.alivc_empty_status_finished)
    }

    private fun showForbiddenState() {
        binding.contentLl.visibility = View.GONE
        binding.emptyLl.visibility = View.VISIBLE
        binding.emptyViewTv.text = getString(Strings.the_live_can_not_see)
        binding.emptyViewIv.setBackgroundResource(Drawables.alivc_empty_status_pause)
    }

    private fun requestConnectToken(liveActId: String?) {
        // Without an id no token is requested, so no MQTT connection is made.
        liveActId ?: return
        presenter?.let {
            // The device's Android ID is sent alongside the act id.
            val androidID = DeviceUtils.getAndroidID(mContext)
            it.getConnectToken(liveActId, androidID)
        }
    }

    override fun setConnectToken(liveActId: String, connectToken: ConnectTokenRes?) {
        // A null token leaves the fragment without an MQTT connection and shows nothing.
        connectToken?.let {
            connectMqtt(connectToken, liveActId)
        }
    }

    private fun connectMqtt(connectToken: ConnectTokenRes, liveActId: String) {
        mqttAndroidClient.initMqttAndroidClient(connectToken, liveActId)
        mqttAndroidClient.setMessageArrivedListener(object : MqttAndroidClientProxy.MessageArrivedListener {
            override fun messageArrived(message: MqttMsgRes?) {
                onMqttMessage(message)
            }
        })
    }

    private fun onMqttMessage(message: MqttMsgRes?) {
        message ?: return
        // Only command-type messages cause a refresh; all other messages are dropped.
        if (!message.isTypeCommand) return
        (activity as? PlayerLiveActivity)?.refresh()
    }

    override fun postAppointmentStatus(response: ReservationRes?) {
        // The toast is shown before the null check, so a null response still reaches
        // ToastUtils.show with null text.
        ToastUtils.show(response?.text)
        response ?: return
        if (!response.shouldNotify) {
            return
        }
        // The dialog appears only when shouldNotify is set, app notifications are off, and the
        // stored preference has not closed the notice.
        if (!NotificationUtils.isNotificationEnabled(mContext) && !NoticePreferences.isCloseNotice()) {
            AlivcOpenNotificationDialog.getInstance(response.text)
                .show(childFragmentManager, "MtlNotificationDialog")
        }
    }

    override fun setAppointmentStatus(appointment: Boolean) {
        // A true value disables the button and shows no_appointment; false enables it and shows
        // to_appointment.
        binding.appointmentTv.isEnabled = !appointment
        if (appointment) {
            binding.appointmentTv.text = getString(Strings.no_appointment)
        } else {
            binding.appointmentTv.text = getString(Strings.to_appointment)
        }
    }

    companion object {

        /**
         * A null act is stored as well and later leads to the error state.
         */
        fun newInstance(liveAct: LiveActRes?): PlayerEmptyFragment {
            val args = Bundle()
            val fragment = PlayerEmptyFragment()
            args.putSerializable("extra_key", liveAct)
            fragment.arguments = args
            return fragment
        }
    }
}
