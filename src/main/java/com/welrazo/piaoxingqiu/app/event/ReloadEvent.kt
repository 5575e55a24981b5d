package com.welrazo.piaoxingqiu.app.event

/**
 * Posted on the EventBus to ask open screens to load their data again.
 */
class ReloadEvent
