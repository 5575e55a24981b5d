package com.welrazo.piaoxingqiu.app.event.bus

/** EventBus event: the screens that subscribe to it reload their data. */
class RefreshEvent
