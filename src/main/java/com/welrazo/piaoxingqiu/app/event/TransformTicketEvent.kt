package com.welrazo.piaoxingqiu.app.event

/** Posted on the EventBus when tickets were transferred (given away or received). */
class TransformTicketEvent
