/*
 * Empty final class for plural resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$plurals {}
