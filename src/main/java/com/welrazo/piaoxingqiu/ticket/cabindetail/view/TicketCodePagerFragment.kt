/*
 * Shows one page of a ticket-code pager. The page holds a single code and seat entry drawn by the
 * layout's qrCodeView. getInstance packs the page position, the code count, the seat info and the
 * cabin into the fragment arguments. onViewCreated unpacks them and passes them to bindSeatCode,
 * together with the view's lifecycle owner. If the seat info is missing, nothing is bound. The
 * other overrides only wrap their super calls with NBS and Sensors tracking, in the order shown.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.entity.api.TicketCodeAndSeatInfoVO
import com.welrazo.piaoxingqiu.ticket.databinding.FragmentQrCodeBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

/**
 * These argument keys are shared by getInstance and onViewCreated. Renaming a key on only one side
 * makes its lookup return null or 0.
 */
const val TICKET_CODE = "ticketCode"
const val CODE_POSITION = "codePos"
const val CODE_COUNT = "codeCount"
const val TICKET_CABIN = "ticketCabin"

@NBSInstrumented
class TicketCodePagerFragment : Fragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set in onCreateView. Reading it earlier throws.
     */
    private lateinit var binding: FragmentQrCodeBinding

    companion object {
        /**
         * The Int named ticketCode is stored under CODE_COUNT, and seatPlanSeatCodeInfo is stored
         * under TICKET_CODE. For example, getInstance(2, 5, info, cabin) gives codePos=2 and
         * codeCount=5. Null info or a null cabin is stored as null.
         */
        fun getInstance(position: Int, ticketCode: Int, seatPlanSeatCodeInfo: TicketCodeAndSeatInfoVO?, ticketCabin: TicketCabinEn?): TicketCodePagerFragment {
            val fragment = TicketCodePagerFragment()
            val bundle = Bundle()
            bundle.putSerializable(TICKET_CODE, seatPlanSeatCodeInfo)
            bundle.putInt(CODE_POSITION, position)
            bundle.putInt(CODE_COUNT, ticketCode)
            bundle.putSerializable(TICKET_CABIN, ticketCabin)
            // The values go through arguments, not fields, so the fragment manager can restore
            // them when it recreates the fragment.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(TicketCodePagerFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(TicketCodePagerFragment::class.java.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(TicketCodePagerFragment::class.java.name,
            "com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment", container)
        // attachToRoot is false because the container adds the returned root itself.
        binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        val root = binding.getRoot()
        NBSFragmentSession.fragmentOnCreateViewEnd(TicketCodePagerFragment::class.java.name,
            "com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment")
        return root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments is null, position and codeCount are null, and bindSeatCode turns them
        // into 0.
        val position = arguments?.getInt(CODE_POSITION, 0)
        val codeCount = arguments?.getInt(CODE_COUNT, 0)
        // The as? cast gives null instead of throwing when the stored value is missing or of
        // another type.
        val ticketCode = arguments?.getSerializable(TICKET_CODE) as? TicketCodeAndSeatInfoVO
        // This is the owner tied to the view's lifetime, not the fragment's. It is handed to the
        // code view with the data.
        val id = viewLifecycleOwner
        val ticketCabin = arguments?.getSerializable(TICKET_CABIN) as? TicketCabinEn
        bindSeatCode(position, codeCount, ticketCode, id, ticketCabin)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun bindSeatCode(position: Int?, codeCount: Int?, ticketCode: TicketCodeAndSeatInfoVO?, id: LifecycleOwner, ticketCabin: TicketCabinEn?){
        // A null ticketCode skips binding, so the code view stays as it was inflated.
        ticketCode?.let {
            // A missing position or count falls back to 0. For example, codeCount null becomes 0.
            binding.qrCodeView.setOrderSeatCode(position ?: 0, codeCount ?:0,  ticketCode, id, ticketCabin)
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        // The NBS pause is recorded before super.onPause, and the Sensors pause is tracked after
        // it.
        NBSFragmentSession.getInstance().fragmentSessionPause(TicketCodePagerFragment::class.java.name, this)
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        // The NBS resume begin and end calls bracket both super.onResume and the Sensors resume
        // tracking.
        NBSFragmentSession.fragmentSessionResumeBegin(TicketCodePagerFragment::class.java.name,
            "com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment")
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
        NBSFragmentSession.fragmentSessionResumeEnd(TicketCodePagerFragment::class.java.name,
            "com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment")
    }

    override fun onStart() {
        // The NBS session start is reported before super.onStart, and the start end is reported
        // after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(TicketCodePagerFragment::class.java.name,
            "com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(TicketCodePagerFragment::class.java.name,
            "com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment")
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The hint is reported to NBS before the superclass stores it, and to Sensors after.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, TicketCodePagerFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
