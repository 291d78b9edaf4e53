/*
 * Empty final class for drawable resources; it declares no ids.
 */
package com.valtaza.xlalbumguide.lib;

public final class R$drawable {}
