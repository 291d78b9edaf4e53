/*
 * Empty final class for layout resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$layout {}
