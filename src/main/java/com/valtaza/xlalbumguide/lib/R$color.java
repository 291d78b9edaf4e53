/*
 * Empty final class for color resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$color {}
