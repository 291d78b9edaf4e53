/*
 * Empty final class for view id resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$id {}
