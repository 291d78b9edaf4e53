/*
 * Empty final class for animation resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$anim {}
