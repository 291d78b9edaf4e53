/*
 * Empty final class for animator resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$animator {}
