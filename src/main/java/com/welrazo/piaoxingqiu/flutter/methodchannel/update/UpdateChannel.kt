package com.welrazo.piaoxingqiu.flutter.methodchannel.update

import android.content.Context
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.flutterlibrary.plugin.ChannelPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Serves getUpdate on "flutter.channel.update": {"url": the version file's path on the API server}
 * fetches it through ApiService and replies VersionUpdateEn.toJsonMap(); a failed fetch replies
 * error "-1" with the failure's message.
 */
class UpdateChannel : ChannelPlugin {
    private var channel: MethodChannel? = null
    private val disposables = CompositeDisposable()

    override fun getChannelName(): String = "flutter.channel.update"

    override fun initMethodChannel(context: Context, binaryMessenger: BinaryMessenger) {
        channel = MethodChannel(binaryMessenger, getChannelName()).apply {
            setMethodCallHandler { call, result ->
                val url = call.argument<String>("url")
                when {
                    call.method != "getUpdate" -> result.notImplemented()
                    url.isNullOrEmpty() -> result.error("400", "url is empty", null)
                    else -> getUpdate(url, result)
                }
            }
        }
    }

    private fun getUpdate(url: String, result: MethodChannel.Result) {
        // The time parameter keeps a cache from answering with an old version file.
        disposables.add(HttpClient.instance.create(ApiService::class.java)
            .getUpdate(url, System.currentTimeMillis().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.success(it.toJsonMap()) }, { result.error("-1", it.message, null) }))
    }

    override fun onDestroy() {
        disposables.clear()
        channel?.setMethodCallHandler(null)
        channel = null
    }
}
