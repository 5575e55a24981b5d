/*
 * Marker interface with no members, for request parameter types.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

interface RequestParam
