package com.welrazo.piaoxingqiu.app.event

/** Asks the open React page to put a reminder in the calendar: start time (epoch millis), title, place. */
class CalendarRemindEvent(var remindStartTime: Long, var remindTitle: String?, var remindLocation: String?)
