package com.weltavan.apm.cloudconfig.data

import java.io.Serializable

/**
 * APM Cloud control configuration data class
 */
class ApmConfigEntity : Serializable {
    //apm sdk switch
    var isApmEnable = false
    var isDebug = false
    var timestamp = 0
    /**
     * Null by default, so read it with a null check. Every switch inside OnOff defaults to false.
     * OnOff is Serializable too, so it serializes with the entity.
     */
    var taskOnOff: OnOff? = null
    /**
     * These lists start empty rather than null. The default ArrayList keeps a fresh instance
     * serializable with the rest of the entity.
     */
    var fileSdDirs: MutableList<String> = ArrayList()
    var fileDataDirs: MutableList<String> = ArrayList()
    var anrFilters: MutableList<String> = ArrayList()
    var hostsInclude: MutableList<String> = ArrayList()
    //data upload interval, unit ms
    var uploadInterval = (3600 * 1000).toLong()
    //cloud data sync interval, unit ms
    var cloudInterval = (3600 * 1000).toLong()

    //block log collection specific
    //block duration to determine whether to collect
    var blockMinTime = 1000

    // system monitor specific
    //system monitor collecting delay, unit ms
    var systemDelayTime = 10 * 1000

    //system monitor collecting interval, unit ms
    var systemIntervalTime = 360 * 1000

    //ANR monitor collecting interval, unit ms
    var anrIntervalTime = 7200 * 1000

    //directory collecting depth
    var fileDirDepth = 4

    //size threshold for all files to be collected, unit byte
    var minAllFileSize = 150 * 1024 * 1024

    //size threshold for folders to be collected, unit byte
    var minFileDirSize = 100 * 1024 * 1024

    //size threshold for files to be collected, unit byte
    var minFileSize = 10 * 1024 * 1024

    //expiry of stored data for cleaning
    var cleanExp = 7

    //data cleaning interval, unit ms
    var cleanInterval = (3600 * 1000 * 2).toLong()

    //子开关
    class OnOff : Serializable {
        //app launch log collection switch
        var enableLauncherMonitor = false

        //system monitor
        var enableSystemMonitor = false

        //file info collection
        var enableFileMonitor = false

        //ANR monitor
        var enableAnrMonitor = false

        //Block monitor
        var enableBlockMonitor = false

        //network request collection
        var enableNetworkMonitor = false
    }
}
