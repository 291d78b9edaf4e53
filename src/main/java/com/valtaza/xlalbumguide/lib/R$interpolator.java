/*
 * Empty final class for interpolator resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$interpolator {}
