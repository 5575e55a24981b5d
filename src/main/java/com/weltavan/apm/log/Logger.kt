package com.weltavan.apm.log

/** The same APM log under the package name some files import it from. */
typealias Logger = com.weltavan.apm.util.Logger
