/*
 * Empty final class for style resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$style {}
