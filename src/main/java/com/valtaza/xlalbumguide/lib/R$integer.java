/*
 * Empty final class for integer resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$integer {}
