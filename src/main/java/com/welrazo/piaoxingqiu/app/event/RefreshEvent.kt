package com.welrazo.piaoxingqiu.app.event

/**
 * Posted on the EventBus when lists of the user's orders may have changed (an order paid,
 * cancelled or left unpaid); their screens load again.
 */
class RefreshEvent
