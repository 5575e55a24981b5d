/*
 * Feedback screen where the user types up to MAX_NUM characters, attaches one displayed image and
 * submits. The activity only renders and forwards: choosing, deleting, activity results and the
 * commit go to FeedbackPresenter, which calls back through updateImages, deleteImage and
 * commitSuccess. initView reads the lateinit binding, so it works only after onCreate has inflated
 * it. A text watcher truncates overlong input and recolors the remaining-count label near the
 * limit.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.presenter.FeedbackPresenter
import com.welrazo.piaoxingqiu.other.contract.FeedbackView
import com.welrazo.piaoxingqiu.other.databinding.FeedbackActivityFeedbackBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

@NBSInstrumented
class FeedbackActivity :
    NMWActivity<FeedbackPresenter>(),
    FeedbackView {
    companion object {
        /**
         * Remaining-character threshold at or below which the counter switches to the price color.
         */
        const val REMAIN_NUM = 10
        /**
         * Hard character cap for the input; it is also the count shown before any typing.
         */
        const val MAX_NUM = 1000
    }

    lateinit var binding: FeedbackActivityFeedbackBinding
    override fun createPresenter(): FeedbackPresenter = FeedbackPresenter(this)

    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.FEEDBACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.titleBar.setOnLeftListener { onBackPressed() }
        binding.tvRemainCount.text = getString(R.string.feedback_remain_word_count, MAX_NUM)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: 1005 characters give -5, which is cut to 1000 and shown as 0. 995
                // characters give 5, which is at or below 10 and so uses the price color. 989
                // characters give 11 and keep color_text_2.
                var remainCount = MAX_NUM - s.length
                // Cut input that exceeds the maximum length
                if (remainCount < 0) {
                    // setText inside onTextChanged fires this watcher again with exactly MAX_NUM
                    // characters, which then computes 0 and writes the same label. setSelection
                    // keeps the cursor at the end of the cut text.
                    binding.etInput.setText(s.subSequence(0, MAX_NUM))
                    binding.etInput.setSelection(MAX_NUM)
                    remainCount = 0
                }
                if (remainCount <= REMAIN_NUM)
                    binding.tvRemainCount.setTextColor(resources.getColor(R.color.color_text_price))
                else
                    binding.tvRemainCount.setTextColor(resources.getColor(R.color.color_text_2))
                binding.tvRemainCount.text = getString(R.string.feedback_remain_word_count, remainCount)
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        binding.tvChooseImage.clickWithTrigger {
            chooseImageWithPermission()
        }
        binding.ivImageDelete.clickWithTrigger {
            nmwPresenter.deleteImage()
        }
        binding.tvSubmit.clickWithTrigger {
            // Text is trimmed before it goes to the presenter.
            nmwPresenter.commit(binding.etInput.text.toString().trim())
        }
    }

    private fun chooseImageWithPermission() {
        // Asks for storage and camera together. RxPermissions' request emits a single boolean that
        // is true only when every requested permission is granted.
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean)
                        nmwPresenter.chooseImage()
                    else ToastUtils.show(getString(R.string.no_permission))
                }

                // Permission errors are ignored, so nothing is shown to the user.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the presenter with its codes, without filtering.
        nmwPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the first URL is displayed. An empty list leaves the image views as they are rather
     * than hiding them.
     */
    override fun updateImages(imgUrls: ArrayList<String>) {
        if (ArrayUtils.isNotEmpty(imgUrls)) {
            binding.ivChooseImage.visibility = View.VISIBLE
            binding.ivImageDelete.visibility = View.VISIBLE
            binding.ivChooseImage.setImageURI(imgUrls[0])
        }
    }

    override fun deleteImage() {
        binding.ivChooseImage.visibility = View.GONE
        binding.ivImageDelete.visibility = View.GONE
    }

    override fun commitSuccess() {
        // This string comes from the app module's R, not this module's R.
        ToastUtils.show(com.welrazo.piaoxingqiu.app.R.string.feedback_commit_success)
        // After the success toast the screen closes through the normal back path.
        onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

}
