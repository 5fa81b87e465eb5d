/*
 * Route names parsed from navigation call JSON; every field may be null.
 */
package com.evretra.bls.flutter.channels

data class Route(
    val route: String?,
    val previousRoute: String?,
    val newRoute: String?,
    val oldRoute: String?
)
